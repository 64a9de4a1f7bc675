package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

/**
 * A Kotlin function reference. getName, getOwner and getSignature describe Timber's e(Throwable)
 * for reflection. invoke passes the throwable to Timber.e and returns Unit.
 */
public final class ThrowableLogger extends FunctionReference implements Function1 {
   public static final ThrowableLogger INSTANCE = new ThrowableLogger();

   public ThrowableLogger() {
      super(1);
   }

   @Override
   public final String getName() {
      return "e";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Timber.class);
   }

   @Override
   public final String getSignature() {
      return "e(Ljava/lang/Throwable;)V";
   }

   @Override
   public Object invoke(Object o) {
      Throwable throwable = (Throwable) o;
      Timber.e(throwable);
      return Unit.INSTANCE;
   }
}
