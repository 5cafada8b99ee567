/*
 * Receives client-side enrollment events over Binder through six callbacks. A receiver subclasses
 * Stub, and onTransact decodes each transaction code and calls the matching method on itself.
 * onClientInfo receives a FingerprintData and onClientEvent a Bundle. Each is read only when a
 * preceding int flag is nonzero and is otherwise passed as null. Every handled call validates the
 * descriptor token first and ends with a no-exception reply.
 */
package app.fingerprint.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import parcels.FingerprintData;

public interface EnrollOnClientCallback extends IInterface {
    public abstract void onClientEnd();

    public abstract void onClientEvent(Bundle event);

    public abstract void onClientInfo(FingerprintData info);

    public abstract void onClientProgress();

    public abstract void onClientStart();

    public abstract void onClientStop();

    public static abstract class Stub extends Binder implements EnrollOnClientCallback {
        private static final String DESCRIPTOR = "com.sunmi.fingerprintservice.EnrollOnClientCallback";
        /**
         * Numbering differs from EnrollCallback: here info is 1 and start is 2, so the two
         * callbacks' codes are not interchangeable.
         */
        static final int TRANSACTION_onClientEnd = 6;
        static final int TRANSACTION_onClientEvent = 5;
        static final int TRANSACTION_onClientInfo = 1;
        static final int TRANSACTION_onClientProgress = 3;
        static final int TRANSACTION_onClientStart = 2;
        static final int TRANSACTION_onClientStop = 4;

        public Stub() {
            // attachInterface registers this object under the descriptor so that same-process
            // queryLocalInterface lookups return it.
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            FingerprintData info;
            Bundle event;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onClientInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // The int flag is read before the object because the sender writes it first; 0
                    // yields a null info.
                    if (data.readInt() != 0) {
                        info = FingerprintData.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    onClientInfo(info);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onClientStart:
                    data.enforceInterface(DESCRIPTOR);
                    onClientStart();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onClientProgress:
                    data.enforceInterface(DESCRIPTOR);
                    onClientProgress();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onClientStop:
                    data.enforceInterface(DESCRIPTOR);
                    onClientStop();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onClientEvent:
                    data.enforceInterface(DESCRIPTOR);
                    // The same convention applies to the Bundle: nonzero means one follows, and 0
                    // delivers null to onClientEvent.
                    if (data.readInt() != 0) {
                        event = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        event = null;
                    }
                    onClientEvent(event);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onClientEnd:
                    data.enforceInterface(DESCRIPTOR);
                    onClientEnd();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes other than 1 to 6 go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
