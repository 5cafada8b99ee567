/*
 * Writes the message to the Android log at info level, under the caller's tag.
 */
package app.fingerprint.aidl;

import android.util.Log;

public class LogUtil {
    public static void print(String tag, String message) {
        Log.i(tag, message);
    }
}
