/* Stand-in for the engine's holder of the application context: the host sets it once at start,
   the engine's code reads it back. */
package org.chromium.base;

import android.content.Context;

public class ContextUtils {
    private static Context sApplicationContext;

    public static void initApplicationContext(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
