/*
 * Connects the app to a fingerprint service through a bound Android service, using one shared
 * instance. bind records a listener, checks that the target package offers a matching service and
 * starts the bind. The shared ServiceConnection then turns the binder into a FingerprintOpt proxy,
 * hands the service a client token, and only after that reports onConnected. fingerprintService is
 * the shared state that callers read: it is null before the first connection and again after a
 * disconnect.
 */
package app.fingerprint.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

public class FingerprintServiceConnector {
   private static final String TAG = "i";
   /**
    * Public and mutable, and written only from the ServiceConnection callbacks below.
    */
   public FingerprintOpt fingerprintService = null;
   /**
    * Created eagerly when the class loads, and the private constructor keeps it the only instance.
    */
   private static final FingerprintServiceConnector INSTANCE = new FingerprintServiceConnector();
   /**
    * Replaced on every call to bind, so only the most recent listener gets connection events.
    */
   private ConnectionListener listener;

   private FingerprintServiceConnector() {
   }

   public static FingerprintServiceConnector getInstance() {
      return INSTANCE;
   }

   // Hands the service a binder token of this client; a negative result means it was refused.
   private boolean registerDeathCallback(FingerprintOpt fingerprintOpt) {
      try {
         IBinder client = new Binder();
         return fingerprintOpt.cancelOperation(client) >= 0;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   private final ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
         try {
            fingerprintService = FingerprintOpt.Stub.asInterface(service);
            // When the token is refused, onConnected is skipped, though fingerprintService keeps
            // the new proxy.
            if (!registerDeathCallback(fingerprintService)) {
               LogUtil.print(TAG, "client set death callback failed, please reboot client");
               return;
            }

            if (listener != null) {
               listener.onConnected();
            }
         } catch (Exception e) {
            e.printStackTrace();
            LogUtil.print(TAG, "bind server exception: " + e.toString());
         }

      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
         // The dead binder is dropped, so callers see no service until the next connection.
         fingerprintService = null;
         if (listener != null) {
            listener.onDisconnected();
         }
      }
   };
   public boolean bind(Context context, ConnectionListener listener) {
      this.listener = listener;
      Intent intent = new Intent("com.sunmi.fingerprint.service");
      intent.setPackage("com.sunmi.fingerprintservice");
      Context applicationContext = context.getApplicationContext();
      PackageManager pm = applicationContext.getPackageManager();
      // Resolving the intent first lets a missing service be reported with a log and a toast
      // before any bind is tried.
      List<ResolveInfo> list = pm.queryIntentServices(intent, 0);
      boolean success = false;
      if (!list.isEmpty()) {
         success = applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
      } else {
         Log.e(TAG, "bind SunmiFingerprintService failed: service not found");
         Toast.makeText(context, "bind SunmiFingerprintService failed: service not found", Toast.LENGTH_SHORT).show();
      }

      // False when no service matched or bindService refused; true only means binding has started,
      // not that onConnected has already run.
      return success;
   }

   public interface ConnectionListener {
      void onConnected();

      void onDisconnected();
   }
}
