/*
 * Loads one webapp's WebappData off the UI thread. Back on the UI thread, it first makes sure
 * WebappRegistry is initialized. It then puts the data into the registry's table under the id and
 * saves the table's ids as "webapp_set" in the registry preferences. Next it stamps "last_used"
 * with the current time in the webapp's own preferences, and finally calls the callback if there
 * is one.
 */
package org.chromium.android_webview.webapp;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;

import java.util.Hashtable;

final class WebappLoadTask extends AsyncTask<Void, Void, WebappData> {

    final String webappId;
    final WebappRegistry registry;
    final WebappRegistry.WebappLoadCallback callback;

    WebappLoadTask(WebappRegistry webappRegistry, String webappId, WebappRegistry.WebappLoadCallback webappLoadCallback) {
        this.registry = webappRegistry;
        this.webappId = webappId;
        this.callback = webappLoadCallback;
    }

    @Override
    protected WebappData doInBackground(Void[] voids) {
        return WebappData.load(webappId);
    }

    @Override
    protected void onPostExecute(WebappData webappData) {
        if(!WebappRegistry.initialized) {
            WebappRegistry.initialize();
        }

        registry.webapps.put(webappId, webappData);
        // Taking the keys from a clone gives putStringSet a set that later puts into the live
        // table cannot change.
        Hashtable taskWebapps = (Hashtable)registry.webapps.clone();
        SharedPreferences sharedPreferences = registry.preferences;
        Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("webapp_set", taskWebapps.keySet());
        prefsEditor.apply();
        sharedPreferences = webappData.preferences;
        prefsEditor = sharedPreferences.edit();
        prefsEditor.putLong("last_used", System.currentTimeMillis());
        prefsEditor.apply();
        if(callback != null) {
            callback.onWebappLoaded(webappData);
        }
    }
}
