package com.uc.webkit.sdk;

import android.os.Build;

public class DefaultUserAgent {
    /**
     * The default user agent: the device's release, model and build id, then the SDK version.
     */
    public static String get() {
        // Built anew on every call; only the Core/ suffix comes from this SDK, the rest from the
        // device's Build values.
        return "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Mobile Safari/537.36 Core/"
                + com.uc.webview.export.Build.Version.NAME;
    }
}
