/* Stand-in for the engine's UI-thread helper: tasks go to the main looper. */
package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static Handler sUiThreadHandler;

    private static synchronized Handler getUiThreadHandler() {
        if (sUiThreadHandler == null) {
            sUiThreadHandler = new Handler(Looper.getMainLooper());
        }
        return sUiThreadHandler;
    }

    public static Looper getUiThreadLooper() {
        return getUiThreadHandler().getLooper();
    }

    /** Runs the task now when called on the UI thread, else posts it there. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == getUiThreadLooper()) {
            r.run();
        } else {
            getUiThreadHandler().post(r);
        }
    }

    public static void postOnUiThreadDelayed(Runnable task, long delayMillis) {
        getUiThreadHandler().postDelayed(task, delayMillis);
    }
}
