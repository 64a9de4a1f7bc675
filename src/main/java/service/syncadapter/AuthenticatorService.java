/*
 * Android service that creates a SyncAuthenticator in onCreate and returns that authenticator's
 * binder from onBind.
 */
package service.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

import sync.adapter.SyncAuthenticator;

public final class AuthenticatorService extends Service {
   public SyncAuthenticator mAuthenticator;

   @Override
   public IBinder onBind(final Intent intent) {
      // Relies on onCreate having run first, as the platform does before binding; before that,
      // mAuthenticator is null.
      IBinder binder = mAuthenticator.getIBinder();
      Intrinsics.checkExpressionValueIsNotNull(binder, "mAuthenticator.iBinder");
      return binder;
   }

   @Override
   public void onCreate() {
      mAuthenticator = new SyncAuthenticator(this);
   }
}
