/*
 * Declares a client-side identification callback that can also answer requests with a Bundle,
 * together with the Binder stub that dispatches incoming transactions to it. The stub attaches its
 * descriptor, checks it on each call, reads parcelables preceded by a null flag and calls the
 * matching abstract method. Only handleRequest sends data back to the caller.
 */
package app.fingerprint.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifyOnClientCallback extends IInterface {
   void onStop();

   void onResult(Bundle bundle);

   void onCancel();

   void onStart();

   void onTimeout();

   void setCallback(ConnectStatusCallback callback);

   Bundle handleRequest(Bundle request);

   public abstract static class Stub extends Binder implements IdentifyOnClientCallback {
      public Stub() {
         this.attachInterface(this, "com.sunmi.fingerprintservice.IdentifyOnClientCallback");
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         Bundle bundle;
         ConnectStatusCallback callback;
         // Numbering differs from IdentifyCallback: 1 is setCallback, 2 onCancel, 3 onStart, 4
         // onTimeout, 5 handleRequest, 6 onResult and 7 onStop, so the two interfaces are not
         // interchangeable on the wire.
         switch (code){
            case 1:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyOnClientCallback");
               // A zero int means the caller sent null, so setCallback may receive null.
               if (data.readInt() != 0) {
                  callback = ConnectStatusCallback.CREATOR.createFromParcel(data);
               } else {
                  callback = null;
               }

               this.setCallback(callback);
               reply.writeNoException();
               return true;
            case 2:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyOnClientCallback");
               this.onCancel();
               reply.writeNoException();
               return true;
            case 3:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyOnClientCallback");
               this.onStart();
               reply.writeNoException();
               return true;
            case 4:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyOnClientCallback");
               this.onTimeout();
               reply.writeNoException();
               return true;
            case 5:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyOnClientCallback");
               if (data.readInt() != 0) {
                  bundle = Bundle.CREATOR.createFromParcel(data);
               } else {
                  bundle = null;
               }

               // The request is null when the caller's flag was 0, so handleRequest has to accept
               // a null argument.
               Bundle response = this.handleRequest(bundle);
               // The no-exception header must come before the result, because the caller reads the
               // header before the flag and the Bundle.
               reply.writeNoException();
               if (response != null) {
                  // The result is encoded like the arguments: flag 1 then the Bundle, or flag 0
                  // for null; the 1 passed to writeToParcel is
                  // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the Bundle as a return
                  // value.
                  reply.writeInt(1);
                  response.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }

               return true;
            case 6:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyOnClientCallback");
               if (data.readInt() != 0) {
                  bundle = Bundle.CREATOR.createFromParcel(data);
               } else {
                  bundle = null;
               }

               this.onResult(bundle);
               reply.writeNoException();
               return true;
            case 7:
               data.enforceInterface("com.sunmi.fingerprintservice.IdentifyOnClientCallback");
               this.onStop();
               reply.writeNoException();
               return true;
            case INTERFACE_TRANSACTION:
               // Answers descriptor queries without enforceInterface, since such a query carries
               // no interface token.
               reply.writeString("com.sunmi.fingerprintservice.IdentifyOnClientCallback");
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }
   }
}
