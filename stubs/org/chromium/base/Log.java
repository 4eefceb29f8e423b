/* Stand-in for the engine's logging helper: it writes to the Android log. */
package org.chromium.base;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
