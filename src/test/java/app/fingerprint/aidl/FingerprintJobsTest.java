/*
 * Drives FingerprintServiceConnector, and the FingerprintOpt it hands out, against an in-process
 * service that is registered with Robolectric before each test. Every callback built here appends
 * a word to the shared events list. The service calls the callbacks inside the same transaction,
 * so the list is complete when a start method returns. placeFinger decides the path: with a finger
 * set, an operation runs to its end at once. Without one, the operation waits until timeOut or
 * cancelOperation ends it, and a second start meanwhile is refused.
 */
package app.fingerprint.aidl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import parcels.FingerprintData;
import standin.FingerprintServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class FingerprintJobsTest {
    /**
     * Five bytes, so every length that the callbacks record below reads 5.
     */
    private static final byte[] FINGER = {3, 1, 4, 1, 5};

    /**
     * Callback events in arrival order, shared by every callback of a test; the assertions compare
     * the list as a whole.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Only the ConnectionListener writes here, so this list shows the connector's own view of the
     * binding, kept apart from events.
     */
    private final List<String> connection = new ArrayList<>();
    private final FingerprintServiceConnector.ConnectionListener listener =
            new FingerprintServiceConnector.ConnectionListener() {
                public void onConnected() {
                    connection.add("connected");
                }

                public void onDisconnected() {
                    connection.add("disconnected");
                }
            };
    private Application app;
    private FingerprintServiceStandIn service;
    private FingerprintOpt fingerprint;

    /**
     * Runs before each test: installs the service, binds, and lets the main looper deliver the
     * connection. After this, fingerprint is set and connection already holds "connected".
     */
    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        service = FingerprintServiceStandIn.install(app);
        assertTrue(FingerprintServiceConnector.getInstance().bind(app, listener));
        // The service connection is posted to the main looper; idling runs it before
        // fingerprintService is read.
        shadowOf(Looper.getMainLooper()).idle();
        fingerprint = FingerprintServiceConnector.getInstance().fingerprintService;
    }

    private DetectCallback detect() {
        return new DetectCallback.Stub() {
            public void onDetectCancel() { events.add("cancel"); }
            public void onDetectError() { events.add("error"); }
            public void onDetectImage(FingerprintData image) { events.add("image " + image.getData().length); }
            public void onDetectInfo(Bundle data) { events.add("info " + data.getInt("length")); }
            public void onDetectStart() { events.add("start"); }
            public void onDetectStop() { events.add("stop"); }
            public void onDetectTimeout() { events.add("timeout"); }
        };
    }

    private EnrollCallback enroll() {
        return new EnrollCallback.Stub() {
            public void onEnrollFail() { events.add("fail"); }
            // Compares the whole byte array with FINGER before recording, unlike the other
            // callbacks, which record only lengths.
            public void onEnrollInfo(FingerprintData data) { assertArrayEquals(FINGER, data.getData()); events.add("info"); }
            public void onEnrollProgress() { events.add("progress"); }
            public void onEnrollStop() { events.add("stop"); }
            public void onEnrollStart() { events.add("start"); }
            public void onEnrollSuccess() { events.add("success"); }
        };
    }

    /**
     * The status list receives the ConnectStatusCallback that the service passes in, so a test can
     * call it and see the calls arrive in service.statusEvents.
     */
    private IdentifyCallback capture(List<ConnectStatusCallback> status) {
        return new IdentifyCallback.Stub() {
            public void onFinish() { events.add("finish"); }
            public void onResult(Bundle bundle) { events.add("result " + bundle.getInt("matched")); }
            public void onTimeout() { events.add("timeout"); }
            public void onCancel() { events.add("cancel"); }
            public void onStart() { events.add("start"); }
            public void setCallback(ConnectStatusCallback callback) { status.add(callback); events.add("setCallback"); }
        };
    }

    private IdentifyOnClientCallback identifyOnClient(List<ConnectStatusCallback> status) {
        return new IdentifyOnClientCallback.Stub() {
            public void onStop() { events.add("stop"); }
            public void onResult(Bundle bundle) { events.add("result " + bundle.getString("match")); }
            public void onCancel() { events.add("cancel"); }
            public void onStart() { events.add("start"); }
            public void onTimeout() { events.add("timeout"); }
            public void setCallback(ConnectStatusCallback callback) { status.add(callback); events.add("setCallback"); }

            // The service echoes the Bundle returned here back to onResult, which is why the
            // expected events hold "result thumb".
            public Bundle handleRequest(Bundle request) {
                events.add("handleRequest " + request.getByteArray("data").length);
                Bundle answer = new Bundle();
                answer.putString("match", "thumb");
                return answer;
            }
        };
    }

    /**
     * stop() tells every bound connection that the service went away; the connector must then
     * clear fingerprintService and call onDisconnected.
     */
    @Test
    public void bindConnectsAndHandsOverTheToken() throws RemoteException {
        assertNotNull(fingerprint);
        // The service sets lastToken only in cancelOperation, so a non-null value means binding
        // already sent a token that way.
        assertNotNull(service.lastToken);
        assertEquals(asList("connected"), connection);
        service.stop();
        assertEquals(asList("connected", "disconnected"), connection);
        assertNull(FingerprintServiceConnector.getInstance().fingerprintService);
    }

    @Test
    public void bindAnswersFalseWhenTheServiceIsNotInstalled() {
        // With the component gone, bind must answer false and show a toast rather than wait for a
        // connection.
        shadowOf(app.getPackageManager()).removeService(
                new android.content.ComponentName("com.sunmi.fingerprintservice", "com.sunmi.fingerprintservice.FingerprintService"));
        assertFalse(FingerprintServiceConnector.getInstance().bind(app, listener));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("service not found"));
    }

    @Test
    public void refusedTokenIsLoggedAndTheListenerNeverTold() {
        service.refuseTokens = true;
        // Cleared because the bind in setup already added "connected".
        connection.clear();
        FingerprintServiceConnector.getInstance().bind(app, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // A negative answer to the token keeps onConnected from being called, and the refusal is
        // logged under tag "i" instead.
        assertEquals(asList(), connection);
        assertTrue(ShadowLog.getLogsForTag("i").stream().anyMatch(log -> log.msg.contains("death callback failed")));
    }

    @Test
    public void readsTheSensorState() throws RemoteException {
        service.sensorType = 2;
        service.capability = 3;
        service.authState = 4;
        service.fingerprintState = 5;
        assertEquals(2, fingerprint.getSensorType());
        assertEquals(3, fingerprint.getCapability());
        assertEquals(4, fingerprint.getAuthState());
        assertEquals(5, fingerprint.getFingerprintState());
        // No finger is enrolled yet, and the count comes from the service's enrolled list rather
        // than from a settable field.
        assertEquals(0, fingerprint.getFingerCount());
    }

    @Test
    public void watchesTheConnectionStatus() throws RemoteException {
        // The service calls onConnected at registration and onDisconnected from stop, giving both
        // events in that order.
        fingerprint.registerConnectStatus(new Bundle(), new ConnectStatusCallback.Stub() {
            public void onConnected() { events.add("onConnected"); }
            public void onDisconnected() { events.add("onDisconnected"); }
        });
        service.stop();
        assertEquals(asList("onConnected", "onDisconnected"), events);
    }

    @Test
    public void detectsAFinger() throws RemoteException {
        service.placeFinger(FINGER);
        // With a finger placed, detect runs to its end inside this call; 0 is the return for an
        // accepted start.
        assertEquals(0, fingerprint.startDetect(null, detect()));
        assertEquals(asList("start", "info 5", "image 5", "stop"), events);
    }

    @Test
    public void enrollsAFingerOnce() throws RemoteException {
        service.placeFinger(FINGER);
        fingerprint.startEnroll(new Bundle(), enroll());
        assertEquals(asList("start", "progress", "info", "success", "stop"), events);
        assertEquals(1, fingerprint.getFingerCount());
        events.clear();
        // The same bytes now match enrolled finger 0, so the second enroll goes from start to fail
        // without progress, and the count stays 1.
        fingerprint.startEnroll(new Bundle(), enroll());
        assertEquals(asList("start", "fail", "stop"), events);
    }

    @Test
    public void enrollsOnTheClient() throws RemoteException {
        service.placeFinger(FINGER);
        fingerprint.startEnrollOnClient(new Bundle(), new EnrollOnClientCallback.Stub() {
            public void onClientEnd() { events.add("end"); }
            public void onClientEvent(Bundle bundle) { events.add("event " + bundle.getInt("length")); }
            public void onClientInfo(FingerprintData data) { events.add("info " + data.getData().length); }
            public void onClientProgress() { events.add("progress"); }
            public void onClientStart() { events.add("start"); }
            public void onClientStop() { events.add("stop"); }
        });
        // Client enrollment reports in a different order: info before progress, then the length
        // event, stop and a final end.
        assertEquals(asList("start", "info 5", "progress", "event 5", "stop", "end"), events);
    }

    @Test
    public void capturesAndIdentifiesAnEnrolledFinger() throws RemoteException {
        service.placeFinger(FINGER);
        // Enrolling first puts FINGER at index 0 of the enrolled list, which capture then reports
        // as "result 0"; clearing events leaves only capture's events.
        fingerprint.startEnroll(null, enroll());
        events.clear();
        List<ConnectStatusCallback> status = new ArrayList<>();
        fingerprint.startCapture(null, capture(status));
        assertEquals(asList("start", "setCallback", "result 0", "finish"), events);
        // Calls through the handed-over callback go back to the service, which records them by
        // name.
        status.get(0).onConnected();
        status.get(0).onDisconnected();
        assertEquals(asList("onConnected", "onDisconnected"), service.statusEvents);
    }

    @Test
    public void identifiesOnTheClient() throws RemoteException {
        service.placeFinger(FINGER);
        List<ConnectStatusCallback> status = new ArrayList<>();
        fingerprint.startClientEnroll(null, identifyOnClient(status));
        // Unlike capture, this operation hands over the status callback before start.
        assertEquals(asList("setCallback", "start", "handleRequest 5", "result thumb", "stop"), events);
        status.get(0).onConnected();
        assertEquals(asList("onConnected"), service.statusEvents);
    }

    @Test
    public void cancelsARunningOperation() throws RemoteException {
        // No finger is placed, so detect waits after "start" until the cancel below ends it with
        // "cancel".
        fingerprint.startDetect(null, detect());
        assertTrue(fingerprint.cancelOperation(new Binder()) >= 0);
        assertEquals(asList("start", "cancel"), events);
    }

    @Test
    public void withoutAFingerOperationsEndByTimeoutOrCancel() throws RemoteException {
        // Each start waits for lack of a finger and is ended before the next start, so none is
        // refused. The events run as follows: detect gives start then timeout. Enroll gives start,
        // then fail and stop on timeout. The first capture gives start then timeout, and the
        // second gives start then cancel. The first client identify gives setCallback, start then
        // timeout, and the second gives the same ending in cancel.
        fingerprint.startDetect(null, detect());
        service.timeOut();
        fingerprint.startEnroll(null, enroll());
        service.timeOut();
        fingerprint.startCapture(null, capture(new ArrayList<>()));
        service.timeOut();
        fingerprint.startCapture(null, capture(new ArrayList<>()));
        fingerprint.cancelOperation(new Binder());
        fingerprint.startClientEnroll(null, identifyOnClient(new ArrayList<>()));
        service.timeOut();
        fingerprint.startClientEnroll(null, identifyOnClient(new ArrayList<>()));
        fingerprint.cancelOperation(new Binder());
        assertEquals(asList("start", "timeout", "start", "fail", "stop", "start", "timeout", "start", "cancel",
                "setCallback", "start", "timeout", "setCallback", "start", "cancel"), events);
    }

    /**
     * Detect is left waiting, so both later starts get a negative answer. The refused enroll still
     * hears "fail" and the refused detect hears "error", and neither sees "start".
     */
    @Test
    public void aStartWhileAnotherWaitsIsRefused() throws RemoteException {
        fingerprint.startDetect(null, detect());
        assertTrue(fingerprint.startEnroll(null, enroll()) < 0);
        assertTrue(fingerprint.startDetect(null, detect()) < 0);
        assertEquals(asList("start", "fail", "error"), events);
    }
}
