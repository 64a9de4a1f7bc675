/*
 * Maps a non-null Throwable to a MediaCollection constructed from null and zero arguments plus
 * 127, so an Rx error path yields a value instead of failing.
 */
package app.feed2;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.model.MediaCollection;

public final class EmptyStoryMapper<T, R> implements Function {
   public static final EmptyStoryMapper INSTANCE = new EmptyStoryMapper();

   @Override
   public Object apply(Object o) {
      Throwable it = (Throwable) o;
      Intrinsics.checkParameterIsNotNull(it, "it");
      return new MediaCollection(null, 0L, null, null, 0L, 0L, null, 127);
   }
}
