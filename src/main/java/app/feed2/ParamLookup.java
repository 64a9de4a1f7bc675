/*
 * Lambda over a Unit receiver that holds a params string; each invoke returns
 * MediaInfoFetcher.INSTANCE.getMediaInfo(params), using the receiver only for the null check.
 */
package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.MediaInfoFetcher;

public final class ParamLookup extends Lambda implements Function1 {
   public final String $params;

   public ParamLookup(String params) {
      super(1);
      this.$params = params;
   }

   @Override
   public Object invoke(Object o) {
      // A null receiver makes the Kotlin check throw, so the throw null below is not reached.
      if((Unit) o == null) {
         Intrinsics.checkParameterIsNotNull(o, "$receiver");
         throw null;
      }
      return MediaInfoFetcher.INSTANCE.getMediaInfo(this.$params);
   }
}
