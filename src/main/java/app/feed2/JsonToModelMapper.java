/*
 * RxJava map step: apply casts each element to JSONObject, rejects null through the Kotlin check,
 * and returns whatever MediaItemParser.instance.parseItem produces for it.
 */
package app.feed2;

import org.json.JSONObject;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class JsonToModelMapper<T, R> implements Function<T, R> {
   public static final JsonToModelMapper INSTANCE = new JsonToModelMapper();

   @Override
   public Object apply(Object o) {
      JSONObject object = (JSONObject) o;
      Intrinsics.checkParameterIsNotNull(object, "it");
      return MediaItemParser.instance.parseItem(object);
   }
}
