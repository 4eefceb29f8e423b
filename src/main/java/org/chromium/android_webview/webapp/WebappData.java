package org.chromium.android_webview.webapp;

import android.content.Context;
import android.content.SharedPreferences;

import org.chromium.base.ContextUtils;

/**
 * One webapp's stored data: its own preferences file, "webapp_" followed by the id.
 */
final class WebappData {
    final SharedPreferences preferences;

    private WebappData(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    static WebappData load(String webappId) {
        Context context = ContextUtils.getApplicationContext();
        // Each id maps to one fixed file name, so loading the same id twice reads the same data.
        // For example, id "abc" reads "webapp_abc".
        return new WebappData(context.getSharedPreferences("webapp_" + webappId, Context.MODE_PRIVATE));
    }
}
