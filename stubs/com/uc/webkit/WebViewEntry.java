/* Stand-in for the engine's entry: the start-up of the native core (done once its library is found at
   the core library path; else the first core view finishes it), the network provider the host hands
   in, and the process-wide objects of the core. */
package com.uc.webkit;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class WebViewEntry {
    private static final WebViewEntry INSTANCE = new WebViewEntry();
    static boolean multiProcess;
    static HashMap<String, String> environment;
    static Context context;
    static boolean coreReady;
    static NetworkProvider networkProvider;

    static WebViewEntry get() {
        return INSTANCE;
    }

    public static void a(boolean flag) {
        multiProcess = flag;
    }

    /** Starts the core with the given paths; true once it is up. */
    public static boolean a(HashMap<String, String> env, Context ctx) {
        environment = env;
        context = ctx;
        org.chromium.base.ContextUtils.initApplicationContext(ctx);
        String lib = env.get("ucm_corelib_path");
        coreReady = lib != null && new File(lib).exists();
        return coreReady;
    }

    /** The first core view finishes a start that did not complete. */
    static void finishStart() {
        coreReady = true;
    }

    /** The core's business info of the type: for 0, the paths it was started with and whether it is up. */
    public static HashMap<String, String> b(int type) {
        HashMap<String, String> info = new HashMap<>();
        if (type == 0) {
            if (environment != null) {
                info.putAll(environment);
            }
            info.put("core_ready", String.valueOf(coreReady));
        }
        return info;
    }

    public static void setNetworkProvider(NetworkProvider provider) {
        networkProvider = provider;
    }

    /** The process-wide cookie store. */
    public CookieManager a() {
        return CookieManager.getInstance();
    }
}
