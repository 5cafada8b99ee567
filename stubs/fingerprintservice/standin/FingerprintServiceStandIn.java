// Stand-in for the fingerprint device service, which is a device and not rebuilt here. It speaks the
// Binder contract of app.fingerprint.aidl (descriptors, codes, parcel order, null flags) and is
// registered with Robolectric, so that FingerprintServiceConnector.bind finds it. Test scope.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import parcels.FingerprintData;

public class FingerprintServiceStandIn extends Binder {
    static final String PACKAGE = "com.sunmi.fingerprintservice";
    static final String ACTION = "com.sunmi.fingerprint.service";
    static final String DESCRIPTOR = PACKAGE + ".FingerprintOpt";
    static final String CONNECT_STATUS = PACKAGE + ".ConnectStatusCallback";

    /** An operation's callback: its descriptor and the codes that end it or refuse it. */
    enum Operation {
        DETECT("DetectCallback", new int[]{5}, 6, 7),
        ENROLL("EnrollCallback", new int[]{5, 6}, 6, 5),
        CAPTURE("IdentifyCallback", new int[]{6}, 3, 0),
        CLIENT_IDENTIFY("IdentifyOnClientCallback", new int[]{4}, 2, 0),
        ENROLL_ON_CLIENT("EnrollOnClientCallback", new int[]{4, 6}, 4, 0);

        final String descriptor;
        final int[] timeoutCodes;
        final int cancelCode;
        final int busyCode;

        Operation(String name, int[] timeoutCodes, int cancelCode, int busyCode) {
            this.descriptor = PACKAGE + "." + name;
            this.timeoutCodes = timeoutCodes;
            this.cancelCode = cancelCode;
            this.busyCode = busyCode;
        }
    }

    public int sensorType;
    public int capability;
    public int authState;
    public int fingerprintState;
    /** When set, cancelOperation refuses every token with a negative number. */
    public boolean refuseTokens;
    /** The last token handed to cancelOperation. */
    public IBinder lastToken;
    /** What the client did through the ConnectStatusCallback that the service hands it. */
    public final List<String> statusEvents = new ArrayList<>();

    private final List<byte[]> enrolled = new ArrayList<>();
    private final List<IBinder> statusCallbacks = new ArrayList<>();
    private final Binder statusBinder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1 && code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(CONNECT_STATUS);
            statusEvents.add(code == 1 ? "onConnected" : "onDisconnected");
            reply.writeNoException();
            return true;
        }
    };
    private Application application;
    private ComponentName component;
    private byte[] finger;
    private Operation waiting;
    private IBinder waitingCallback;

    /** Registers the service with Robolectric's package manager and bindService. */
    public static FingerprintServiceStandIn install(Context context) {
        FingerprintServiceStandIn service = new FingerprintServiceStandIn();
        service.application = (Application) context.getApplicationContext();
        service.component = new ComponentName(PACKAGE, PACKAGE + ".FingerprintService");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(service.component);
        shadowOf(context.getPackageManager()).addIntentFilterForService(service.component, new IntentFilter(ACTION));
        shadowOf(service.application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(PACKAGE), service.component, service);
        return service;
    }

    public void placeFinger(byte[] data) {
        finger = data;
    }

    /** Ends the waiting operation with its timeout events. */
    public void timeOut() throws RemoteException {
        if (waiting != null) {
            for (int code : waiting.timeoutCodes) {
                send(waitingCallback, waiting.descriptor, code);
            }
            waiting = null;
        }
    }

    /** What Android does when the service dies. */
    public void stop() throws RemoteException {
        // Unlike a service whose process has really died, this object keeps working after stop.
        // Its transact still answers calls instead of throwing DeadObjectException, and pingBinder
        // and isBinderAlive still report it alive. Only the bound ServiceConnections and the
        // registered status callbacks are told.
        for (ServiceConnection connection : shadowOf(application).getBoundServiceConnections()) {
            connection.onServiceDisconnected(component);
        }
        for (IBinder callback : statusCallbacks) {
            send(callback, CONNECT_STATUS, 2);
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 17) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int result;
        switch (code) {
            case 2:
                result = enrolled.size();
                break;
            case 5:
                result = sensorType;
                break;
            case 8:
                result = fingerprintState;
                break;
            case 11:
                result = capability;
                break;
            case 12:
                result = authState;
                break;
            case 17:
                result = cancelOperation(data.readStrongBinder());
                break;
            default:
                if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data);
                }
                result = start(code, data.readStrongBinder());
        }
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }

    private int cancelOperation(IBinder token) throws RemoteException {
        lastToken = token;
        if (refuseTokens) {
            return -1;
        }
        if (waiting != null) {
            send(waitingCallback, waiting.descriptor, waiting.cancelCode);
            waiting = null;
        }
        return 0;
    }

    private int start(int code, IBinder callback) throws RemoteException {
        if (code == 1) {
            statusCallbacks.add(callback);
            send(callback, CONNECT_STATUS, 1);
            return 0;
        }
        Operation operation = code == 4 ? Operation.DETECT : code == 6 ? Operation.ENROLL : code == 7
                ? Operation.ENROLL_ON_CLIENT : code == 9 ? Operation.CAPTURE : Operation.CLIENT_IDENTIFY;
        String descriptor = operation.descriptor;
        if (waiting != null) {
            if (operation.busyCode != 0) {
                send(callback, descriptor, operation.busyCode);
            }
            return -1;
        }
        switch (operation) {
            case DETECT:
                send(callback, descriptor, 1);
                if (waitFor(operation, callback)) {
                    send(callback, descriptor, 2, describe());
                    send(callback, descriptor, 3, new FingerprintData(finger));
                    send(callback, descriptor, 4);
                }
                break;
            case ENROLL:
                send(callback, descriptor, 1);
                if (waitFor(operation, callback)) {
                    if (matchedFinger() >= 0) {
                        send(callback, descriptor, 5);
                    } else {
                        send(callback, descriptor, 3);
                        send(callback, descriptor, 2, new FingerprintData(finger));
                        enrolled.add(finger);
                        send(callback, descriptor, 4);
                    }
                    send(callback, descriptor, 6);
                }
                break;
            case ENROLL_ON_CLIENT:
                send(callback, descriptor, 2);
                if (waitFor(operation, callback)) {
                    send(callback, descriptor, 1, new FingerprintData(finger));
                    send(callback, descriptor, 3);
                    send(callback, descriptor, 5, describe());
                    send(callback, descriptor, 4);
                    send(callback, descriptor, 6);
                }
                break;
            case CAPTURE:
                send(callback, descriptor, 5);
                if (waitFor(operation, callback)) {
                    send(callback, descriptor, 2, statusBinder);
                    Bundle result = new Bundle();
                    result.putInt("matched", matchedFinger());
                    send(callback, descriptor, 1, result);
                    send(callback, descriptor, 4);
                }
                break;
            default:
                send(callback, descriptor, 1, statusBinder);
                send(callback, descriptor, 3);
                if (waitFor(operation, callback)) {
                    Bundle request = new Bundle();
                    request.putByteArray("data", finger);
                    Bundle answer = send(callback, descriptor, 5, request);
                    send(callback, descriptor, 6, answer == null ? null : new Bundle(answer));
                    send(callback, descriptor, 7);
                }
        }
        return 0;
    }

    /** True when a finger is placed; else the operation waits for a timeout or a cancel. */
    private boolean waitFor(Operation operation, IBinder callback) {
        if (finger == null) {
            waiting = operation;
            waitingCallback = callback;
        }
        return finger != null;
    }

    private int matchedFinger() {
        for (int i = 0; i < enrolled.size(); i++) {
            if (Arrays.equals(enrolled.get(i), finger)) {
                return i;
            }
        }
        return -1;
    }

    private Bundle describe() {
        Bundle info = new Bundle();
        info.putInt("length", finger.length);
        return info;
    }

    /**
     * One transaction on a callback: the token, then for each argument its null flag and the
     * argument (a binder or a Parcelable). Returns the Bundle that a reply carries, if any.
     */
    private static Bundle send(IBinder to, String descriptor, int code, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            for (Object arg : args) {
                data.writeInt(arg == null ? 0 : 1);
                if (arg instanceof IBinder) {
                    data.writeStrongBinder((IBinder) arg);
                } else if (arg != null) {
                    ((Parcelable) arg).writeToParcel(data, 0);
                }
            }
            to.transact(code, data, reply, 0);
            reply.readException();
            return reply.dataAvail() > 0 && reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
