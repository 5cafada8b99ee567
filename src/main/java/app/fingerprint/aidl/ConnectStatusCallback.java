package app.fingerprint.aidl;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConnectStatusCallback extends IInterface {
    public abstract void onConnected();

    public abstract void onDisconnected();

    /**
     * Binder-side receiver: incoming transactions are dispatched to onConnected or onDisconnected
     * on the implementing object.
     */
    public static abstract class Stub extends Binder implements ConnectStatusCallback {
        /**
         * Must match the descriptor written by the calling side exactly, or enforceInterface
         * rejects the call.
         */
        private static final String DESCRIPTOR = "com.sunmi.fingerprintservice.ConnectStatusCallback";
        static final int TRANSACTION_onConnected = 1;
        /**
         * Codes are part of the wire contract with the peer, and renumbering breaks it.
         */
        static final int TRANSACTION_onDisconnected = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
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
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
