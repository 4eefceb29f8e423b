/*
 * Background task that sets "ui" to true in the JSON object stored under one webapp id in the
 * shortcut-info preferences. It writes only when "tp" is 1 and "ui" is not already true, so
 * {"tp":1} becomes {"tp":1,"ui":true} while {"tp":2} is left alone. Missing or empty entries and
 * unparsable JSON are skipped without a write.
 */
package org.chromium.android_webview.webapp;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class MarkUiShownTask extends AsyncTask<Void, Void, Void> {

    final String webappId;

    MarkUiShownTask(String webappId) {
        this.webappId = webappId;
    }

    private Void markUiShown() {
        SharedPreferences storage = AwShortcutInfoStorage.getPreferences();
        String info = storage.getString(webappId, "");
        if(!TextUtils.isEmpty(info)) {
            try {
                JSONObject jsonInfo = new JSONObject(info);
                int type = jsonInfo.optInt("tp", 0);
                boolean ui = jsonInfo.optBoolean("ui", false);
                if(type != 1) {
                    return null;
                }
                if(ui) {
                    return null;
                }
                jsonInfo.put("ui", true);
                SharedPreferences prefs = AwShortcutInfoStorage.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                // apply() updates the in-memory preferences at once and persists to disk
                // asynchronously.
                editor.putString(webappId, jsonInfo.toString()).apply();
            }
            catch(JSONException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void[] voids) {
        return markUiShown();
    }
}
