/*
 * Defines a two-event connection callback that can cross process boundaries over Binder. A
 * receiver subclasses Stub, whose onTransact decodes each incoming code and calls onConnected or
 * onDisconnected on itself. A sender gets a Proxy from asInterface, and the Proxy's send writes
 * the interface token and transacts the matching code. Both sides must use the same descriptor,
 * since Proxy writes it and Stub checks it. CREATOR rebuilds a callback from a parcel by passing
 * the binder it reads through asInterface.
 */
package app.fingerprint.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ConnectStatusCallback extends IInterface {
    public abstract void onConnected();

    public abstract void onDisconnected();

    /**
     * Reads a callback that the sender wrote with writeStrongBinder.
     */
    public static final Parcelable.Creator<ConnectStatusCallback> CREATOR = new Parcelable.Creator<ConnectStatusCallback>() {
        public ConnectStatusCallback createFromParcel(Parcel in) {
            return Stub.asInterface(in.readStrongBinder());
        }

        public ConnectStatusCallback[] newArray(int size) {
            return new ConnectStatusCallback[size];
        }
    };

    public static abstract class Stub extends Binder implements ConnectStatusCallback {
        private static final String DESCRIPTOR = "com.sunmi.fingerprintservice.ConnectStatusCallback";
        /**
         * Proxy.send transmits these same constants, so sender and receiver must agree on them.
         */
        static final int TRANSACTION_onConnected = 1;
        static final int TRANSACTION_onDisconnected = 2;

        public Stub() {
            // Registering the descriptor lets asInterface in this process find this object through
            // queryLocalInterface and call it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder in this process yields the local object; any other goes through a Proxy.
         */
        public static ConnectStatusCallback asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ConnectStatusCallback))
                return new ConnectStatusCallback.Stub.Proxy(obj);
            return (ConnectStatusCallback) iin;
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onConnected:
                    // enforceInterface throws SecurityException when the sender's token differs
                    // from DESCRIPTOR, so the callback never runs for a foreign interface.
                    data.enforceInterface(DESCRIPTOR);
                    onConnected();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDisconnected:
                    data.enforceInterface(DESCRIPTOR);
                    onDisconnected();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sender side: each call is one transaction carrying only the descriptor token.
         */
        private static class Proxy implements ConnectStatusCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public void onConnected() {
                send(TRANSACTION_onConnected);
            }

            public void onDisconnected() {
                send(TRANSACTION_onDisconnected);
            }

            private void send(int code) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call two-way: the sender blocks until the receiver's
                    // onTransact has run the callback.
                    mRemote.transact(code, _data, _reply, 0);
                    // Rethrows an exception the receiver wrote into the reply; after
                    // writeNoException it returns normally.
                    _reply.readException();
                } catch (RemoteException e) {
                    // The interface declares no RemoteException; a failed call is only reported.
                    e.printStackTrace();
                } finally {
                    // Both pooled parcels are recycled on every path, including after a caught
                    // RemoteException.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
