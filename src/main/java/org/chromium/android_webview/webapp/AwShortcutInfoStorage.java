package org.chromium.android_webview.webapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.chromium.base.ContextUtils;
import org.chromium.base.annotations.JNINamespace;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON record per added webapp id: "url", the type "tp" (0 when added, 1 once its splash icon
 * is saved) and "ui" (whether its UI has been shown).
 */
@JNINamespace("android_webview::uc")
public final class AwShortcutInfoStorage {
    private AwShortcutInfoStorage() {
    }

    static SharedPreferences getPreferences() {
        return ContextUtils.getApplicationContext().getSharedPreferences("aw_shortcut_info", Context.MODE_PRIVATE);
    }

    static boolean contains(String webappId) {
        return getPreferences().contains(webappId);
    }

    static void record(String webappId, String url) {
        try {
            // Overwrites any earlier record for the same id, so "tp" goes back to 0 and "ui" to
            // false. If building the JSON fails, nothing is written.
            JSONObject info = new JSONObject().put("url", url).put("tp", 0).put("ui", false);
            getPreferences().edit().putString(webappId, info.toString()).apply();
        }
        catch(JSONException e) {
        }
    }

    static void onSplashIconSaved(String webappId) {
        // An id never recorded reads as empty and is skipped, so saving an icon never creates a
        // record.
        String info = getPreferences().getString(webappId, "");
        if(TextUtils.isEmpty(info)) {
            return;
        }
        try {
            // Only "tp" changes; "url" and "ui" keep their stored values. A stored string that
            // does not parse stays as it is.
            getPreferences().edit().putString(webappId, new JSONObject(info).put("tp", 1).toString()).apply();
        }
        catch(JSONException e) {
        }
    }

    /**
     * The engine's call once a webapp's UI has been shown.
     */
    public static void markUiShown(String webappId) {
        new MarkUiShownTask(webappId).execute(new Void[0]);
    }
}
