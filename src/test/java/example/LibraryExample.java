/*
 * Walks the library's public calls in order and prints what comes back. It installs the
 * fingerprint service and binds, reads the sensor state, enrolls a finger and captures it. It then
 * compares two model keys, counts width combinations, lists a DecodeResult's segment points, and
 * builds an a_2.b_2 to pass to g and j of an anonymous a_2. Only the fingerprint steps depend on
 * each other: the capture matches because the enroll just added that finger.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import app.fingerprint.aidl.ConnectStatusCallback;
import app.fingerprint.aidl.EnrollCallback;
import app.fingerprint.aidl.FingerprintOpt;
import app.fingerprint.aidl.FingerprintServiceConnector;
import app.fingerprint.aidl.IdentifyCallback;
import app.model.RemoteModelKey;
import app.scoring.Combinatorics;
import app.scoring.DecodeResult;
import basemodel.BaseModel;
import com.google.zxing.ResultPoint;
import modeltype.ModelType;
import parcels.FingerprintData;
import standin.FingerprintServiceStandIn;
import w8.a_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library used as an app uses it, with Robolectric as the Android host. It prints; it asserts
 * nothing, and the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() throws RemoteException {
        Application app = RuntimeEnvironment.getApplication();

        // The host's part: a fingerprint device (the stand-in) with a sensor.
        FingerprintServiceStandIn device = FingerprintServiceStandIn.install(app);
        // These two values come back unchanged from the getters printed below; auth state and
        // fingerprint state stay 0.
        device.sensorType = 1;
        device.capability = 3;

        FingerprintServiceConnector connector = FingerprintServiceConnector.getInstance();
        connector.bind(app, new FingerprintServiceConnector.ConnectionListener() {
            public void onConnected() { System.out.println("fingerprint service: connected"); }
            public void onDisconnected() { System.out.println("fingerprint service: disconnected"); }
        });
        // The connection arrives through the main looper; without idling, fingerprintService is
        // still unset on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        FingerprintOpt fingerprint = connector.fingerprintService;
        System.out.println("sensor type " + fingerprint.getSensorType() + ", capability " + fingerprint.getCapability()
                + ", auth state " + fingerprint.getAuthState() + ", fingerprint state " + fingerprint.getFingerprintState()
                + ", fingers " + fingerprint.getFingerCount());

        // Placing a finger first lets enroll finish inside its call, so the count printed after it
        // is 1.
        device.placeFinger(new byte[]{7, 2, 9, 4});
        fingerprint.startEnroll(new Bundle(), new EnrollCallback.Stub() {
            public void onEnrollFail() { System.out.println("enroll: fail"); }
            public void onEnrollInfo(FingerprintData data) { System.out.println("enroll: info, " + data.getData().length + " bytes"); }
            public void onEnrollProgress() { System.out.println("enroll: progress"); }
            public void onEnrollStop() { System.out.println("enroll: stop"); }
            public void onEnrollStart() { System.out.println("enroll: start"); }
            public void onEnrollSuccess() { System.out.println("enroll: success"); }
        });
        System.out.println("fingers " + fingerprint.getFingerCount());
        // The finger enrolled above is first in the enrolled list, so the result prints matched
        // finger 0.
        fingerprint.startCapture(new Bundle(), new IdentifyCallback.Stub() {
            public void onFinish() { System.out.println("capture: finish"); }
            public void onResult(Bundle bundle) { System.out.println("capture: result, matched finger " + bundle.getInt("matched")); }
            public void onTimeout() { System.out.println("capture: timeout"); }
            public void onCancel() { System.out.println("capture: cancel"); }
            public void onStart() { System.out.println("capture: start"); }
            public void setCallback(ConnectStatusCallback callback) { System.out.println("capture: setCallback"); }
        });

        RemoteModelKey first = new RemoteModelKey("digits", BaseModel.TEXT, ModelType.FULL) {};
        RemoteModelKey second = new RemoteModelKey("digits", BaseModel.TEXT, ModelType.COMPRESSED) {};
        // Only the model type differs, so this prints false.
        System.out.println(first + " equals " + second + ": " + first.equals(second));

        int[] widths = {2, 1, 3, 2};
        // 17 by the rank the tests check: 15 patterns of total 8 start with 1, then 2,1,1,4 and
        // 2,1,2,3 come before it.
        System.out.println("combinations before " + Arrays.toString(widths) + ": "
                + Combinatorics.countCombinations(widths, 8, false));
        // Prints (10.0, 12.0) and (58.0, 12.0): the third and fourth arguments become x, and the
        // fifth becomes y.
        for (ResultPoint point : new DecodeResult(42, widths, 10, 58, 12).getSegments()) {
            System.out.println("segment point (" + point.getX() + ", " + point.getY() + ")");
        }

        // The engine's part: it builds the binding and hands it to the plug-in.
        a_2.b_2 binding = new a_2.b_2(app, new io.flutter.embedding.engine.a_2(), new e9.c_2() {},
                new io.flutter.view.TextureRegistry() {}, new io.flutter.plugin.platform.l_2() {},
                new a_2.a_3() {}, new io.flutter.embedding.engine.d_2());
        // The override of g prints the package name from b.a() and whether b.b(), b.c() and b.d()
        // are non-null; j prints only that it ran.
        a_2 plugin = new a_2() {
            public void g(b_2 b) {
                System.out.println("plug-in attached: context " + b.a().getPackageName() + ", messenger " + (b.b() != null)
                        + ", platform views " + (b.c() != null) + ", textures " + (b.d() != null));
            }

            public void j(b_2 b) {
                System.out.println("plug-in detached");
            }
        };
        plugin.g(binding);
        plugin.j(binding);
    }
}
