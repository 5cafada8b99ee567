/*
 * Receives seven detection events from another process over Binder. A receiver subclasses Stub and
 * implements the callbacks, and onTransact maps each incoming transaction code to one of them. Two
 * events carry data: onDetectInfo gets a Bundle and onDetectImage gets a FingerprintData. In the
 * parcel, each is preceded by an int flag that is 0 for null. Every handled call first checks the
 * descriptor token and then writes a no-exception reply.
 */
package app.fingerprint.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import parcels.FingerprintData;

public interface DetectCallback extends IInterface {
    public abstract void onDetectCancel();

    public abstract void onDetectError();

    public abstract void onDetectImage(FingerprintData image);

    public abstract void onDetectInfo(Bundle data);

    public abstract void onDetectStart();

    public abstract void onDetectStop();

    public abstract void onDetectTimeout();

    public static abstract class Stub extends Binder implements DetectCallback {
        private static final String DESCRIPTOR = "com.sunmi.fingerprintservice.DetectCallback";
        /**
         * These codes are the wire contract with the sender and are dispatched by number, not by
         * declaration order; start is 1 and error is 7.
         */
        static final int TRANSACTION_onDetectCancel = 6;
        static final int TRANSACTION_onDetectError = 7;
        static final int TRANSACTION_onDetectImage = 3;
        static final int TRANSACTION_onDetectInfo = 2;
        static final int TRANSACTION_onDetectStart = 1;
        static final int TRANSACTION_onDetectStop = 4;
        static final int TRANSACTION_onDetectTimeout = 5;

        public Stub() {
            // attachInterface lets queryLocalInterface return this object for same-process
            // callers, which then call it directly without parcelling.
            attachInterface(this, DESCRIPTOR);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            FingerprintData image;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onDetectStart:
                    data.enforceInterface(DESCRIPTOR);
                    onDetectStart();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDetectInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // A nonzero int means a Bundle follows in the same parcel; 0 delivers null, so
                    // implementations must accept a null Bundle.
                    onDetectInfo(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDetectImage:
                    data.enforceInterface(DESCRIPTOR);
                    // Same null flag as onDetectInfo; when nonzero, the parcel must hold a
                    // FingerprintData in the layout its CREATOR reads.
                    if (data.readInt() != 0) {
                        image = FingerprintData.CREATOR.createFromParcel(data);
                    } else {
                        image = null;
                    }
                    onDetectImage(image);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDetectStop:
                    data.enforceInterface(DESCRIPTOR);
                    onDetectStop();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDetectTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    onDetectTimeout();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDetectCancel:
                    data.enforceInterface(DESCRIPTOR);
                    onDetectCancel();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDetectError:
                    data.enforceInterface(DESCRIPTOR);
                    onDetectError();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 1 to 7 go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
