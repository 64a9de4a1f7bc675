/*
 * Binder interface for passing notification calls between processes, with an optional static
 * default implementation behind it. Stub.asInterface wraps a remote IBinder in a Proxy, whose
 * notify writes its arguments into a Parcel under the interface token and sends them as a
 * transaction with code 1 and flag 1, expecting no reply.
 */
package app.notify.channel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {

   public abstract static class Stub extends Binder implements NotificationSideChannel {

      public static NotificationSideChannel getDefaultImpl() {
         return NotificationSideChannel.Stub.Proxy.sDefaultImpl;
      }

      public static NotificationSideChannel asInterface(IBinder binder) {
         // A null binder yields null; a same-process binder returns its local implementation
         // directly, skipping any parceling.
         if(binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            return local != null && local instanceof NotificationSideChannel?(NotificationSideChannel)local:new NotificationSideChannel.Stub.Proxy(binder);
         }
      }

      public static class Proxy implements NotificationSideChannel {
         public static NotificationSideChannel sDefaultImpl;
         public IBinder remote;


         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public void notify(String name, int id, String label, Notification notification) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               // Write order is token, name, id, label, presence flag, notification; the receiving
               // side must read in exactly this order.
               data.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
               data.writeString(name);
               data.writeInt(id);
               data.writeString(label);
               // The 1 or 0 flag lets a null notification be told apart from one that was written.
               if(notification != null) {
                  data.writeInt(1);
                  notification.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Falls back to the default implementation when the one-way transaction fails.
               if(!this.remote.transact(1, data, (Parcel)null, 1) && NotificationSideChannel.Stub.getDefaultImpl() != null) {
                  ((NotificationSideChannel.Stub.Proxy)NotificationSideChannel.Stub.getDefaultImpl()).notify(name, id, label, notification);
                  return;
               }
            } finally {
               // Runs on the fallback return and on exceptions too, so the obtained Parcel always
               // goes back to the pool.
               data.recycle();
            }

         }
      }
   }
}
