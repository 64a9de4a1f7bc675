package service.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import e0.m.c.j;

import sync.adapter.SyncAuthenticator;

public final class AuthenticatorService extends Service {
   public SyncAuthenticator mAuthenticator;

   @Override
   public IBinder onBind(final Intent intent) {
      // mAuthenticator is set in onCreate, which the platform runs before onBind.
      IBinder binder = mAuthenticator.getIBinder();
      j.a(binder, "mAuthenticator.iBinder");
      return binder;
   }

   @Override
   public void onCreate() {
      mAuthenticator = new SyncAuthenticator(this);
   }
}
