/*
 * Receives enrollment events over Binder. A receiver subclasses Stub and implements the six
 * callbacks, and onTransact turns each transaction code into one call. Only onEnrollInfo takes an
 * argument: a FingerprintData preceded by an int flag, where 0 means null. Each handled code
 * checks the descriptor token, runs the callback and replies with the no-exception marker.
 */
package app.fingerprint.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import parcels.FingerprintData;

public interface EnrollCallback extends IInterface {
    public abstract void onEnrollFail();

    public abstract void onEnrollInfo(FingerprintData info);

    public abstract void onEnrollProgress();

    public abstract void onEnrollStop();

    public abstract void onEnrollStart();

    public abstract void onEnrollSuccess();

    public static abstract class Stub extends Binder implements EnrollCallback {
        private static final String DESCRIPTOR = "com.sunmi.fingerprintservice.EnrollCallback";
        /**
         * Sender and receiver must share these numbers: start is 1, info 2, progress 3, success 4,
         * fail 5 and stop 6.
         */
        static final int TRANSACTION_onEnrollFail = 5;
        static final int TRANSACTION_onEnrollInfo = 2;
        static final int TRANSACTION_onEnrollProgress = 3;
        static final int TRANSACTION_onEnrollStart = 1;
        static final int TRANSACTION_onEnrollStop = 6;
        static final int TRANSACTION_onEnrollSuccess = 4;

        public Stub() {
            // Registering the descriptor lets same-process lookups by descriptor find this object.
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onEnrollStart:
                    // enforceInterface rejects a parcel whose token differs from DESCRIPTOR with a
                    // SecurityException before the callback runs.
                    data.enforceInterface(DESCRIPTOR);
                    onEnrollStart();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onEnrollInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // A nonzero flag means the FingerprintData follows in the parcel; a zero flag
                    // means onEnrollInfo receives null.
                    onEnrollInfo(data.readInt() != 0 ? FingerprintData.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onEnrollProgress:
                    data.enforceInterface(DESCRIPTOR);
                    onEnrollProgress();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onEnrollSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    onEnrollSuccess();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onEnrollFail:
                    data.enforceInterface(DESCRIPTOR);
                    onEnrollFail();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onEnrollStop:
                    data.enforceInterface(DESCRIPTOR);
                    onEnrollStop();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes are left to Binder, which returns false for codes it does not
                    // handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
