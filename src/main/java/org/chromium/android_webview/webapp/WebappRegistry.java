package org.chromium.android_webview.webapp;

import android.content.Context;
import android.content.SharedPreferences;

import org.chromium.base.ContextUtils;

import java.util.Collections;
import java.util.Hashtable;

/**
 * The webapps known by id; the ids are kept in the "webapp_set" of the registry's preferences.
 */
final class WebappRegistry {
    /**
     * Set only after every stored id has been loaded into the table.
     */
    static boolean initialized;
    private static WebappRegistry sInstance;

    final Hashtable<String, WebappData> webapps = new Hashtable<String, WebappData>();
    final SharedPreferences preferences;

    interface WebappLoadCallback {
        void onWebappLoaded(WebappData webappData);
    }

    private WebappRegistry() {
        preferences = ContextUtils.getApplicationContext().getSharedPreferences("webapp_registry", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling it first still share one instance.
     */
    static synchronized WebappRegistry getInstance() {
        if (sInstance == null) {
            sInstance = new WebappRegistry();
        }
        return sInstance;
    }

    /**
     * Loads every stored id, so that a later write of the set keeps them.
     */
    static void initialize() {
        WebappRegistry registry = getInstance();
        // A missing set reads as empty, so a first run loads nothing but still ends initialized.
        // Putting the same id again replaces its entry, so running this twice still leaves one
        // entry per id.
        for (String webappId : registry.preferences.getStringSet("webapp_set", Collections.<String>emptySet())) {
            registry.webapps.put(webappId, WebappData.load(webappId));
        }
        initialized = true;
    }
}
