/*
 * Declares the callback that a remote fingerprint service calls during identification, plus the
 * Binder stub that turns incoming transactions into those calls. Stub registers its descriptor
 * with attachInterface. For each call, onTransact checks that descriptor, unpacks any argument and
 * invokes the matching abstract method, and a concrete subclass supplies the behaviour.
 */
package app.fingerprint.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifyCallback extends IInterface {
   void onFinish();

   void onResult(Bundle bundle);

   void onTimeout();

   void onCancel();

   void onStart();

   void setCallback(ConnectStatusCallback callback);

   /**
    * Subclasses implement the six callback methods, and the stub itself is the binder handed
    * across processes, as asBinder shows.
    */
   public abstract static class Stub extends Binder implements IdentifyCallback {
      public Stub() {
         this.attachInterface(this, "com.sunmi.fingerprintservice.IdentifyCallback");
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         Bundle bundle;
         ConnectStatusCallback connectStatusCallback;
         // Codes do not follow declaration order: 1 is onResult, 2 setCallback, 3 onCancel, 4
         // onFinish, 5 onStart and 6 onTimeout; the sender must use the same numbers or calls land
         // on the wrong method.
         switch (code){
            case 1:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyCallback");
               // The sender writes an int flag before a parcelable argument: 0 means null, and any
               // other value means the Bundle follows.
               if (data.readInt() != 0) {
                  bundle = Bundle.CREATOR.createFromParcel(data);
               } else {
                  bundle = null;
               }

               this.onResult(bundle);
               // Each handled code writes only the no-exception header, since none of these
               // methods returns a value.
               reply.writeNoException();
               return true;
            case 2:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyCallback");
               if (data.readInt() != 0) {
                  connectStatusCallback = ConnectStatusCallback.CREATOR.createFromParcel(data);
               } else {
                  connectStatusCallback = null;
               }

               this.setCallback(connectStatusCallback);
               reply.writeNoException();
               return true;
            case 3:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyCallback");
               this.onCancel();
               reply.writeNoException();
               return true;
            case 4:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyCallback");
               this.onFinish();
               reply.writeNoException();
               return true;
            case 5:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyCallback");
               this.onStart();
               reply.writeNoException();
               return true;
            case 6:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyCallback");
               this.onTimeout();
               reply.writeNoException();
               return true;
            case INTERFACE_TRANSACTION:
               reply.writeString("com.sunmi.fingerprintservice.IdentifyCallback");
               return true;
            default:
               // Unknown codes go to Binder's default handling.
               return super.onTransact(code, data, reply, flags);
         }

      }

      @Override
      public IBinder asBinder() {
         return this;
      }
   }
}
