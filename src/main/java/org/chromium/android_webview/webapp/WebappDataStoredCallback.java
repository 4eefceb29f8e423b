/*
 * Runs once WebappLoadTask has loaded a webapp's WebappData. It fills that webapp's preferences
 * from the intent built by ShortcutIntentTask, then calls
 * AwShortcutHelper.nativeOnWebappDataStored with the task's nativePtr. Url and scope are written
 * only when nothing is stored for them yet. The other fields are rewritten together whenever the
 * stored version is not 2, and the version becomes 2 in the same batch. All writes share one
 * editor, applied once and only when something changed.
 */
package org.chromium.android_webview.webapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class WebappDataStoredCallback implements WebappRegistry.WebappLoadCallback {

    final ShortcutIntentTask owner;
    final Intent intent;

    WebappDataStoredCallback(ShortcutIntentTask task, Intent intent) {
        this.owner = task;
        this.intent = intent;
    }

    @Override
    public final void onWebappLoaded(WebappData webappData) {
        Intent intent = this.intent;
        if(this.intent != null) {
            boolean changed = false;
            SharedPreferences sharedPreferences = webappData.preferences;
            Editor editor = sharedPreferences.edit();
            String url = webappData.preferences.getString("url", "");
            if(url.equals("")) {
                url = IntentExtras.getStringExtra(intent, "com.uc.browser.webapp_url");
                // If the extra is missing too, null is stored. putString with null removes the
                // key, so the next load reads "" and tries again.
                editor.putString("url", url);
                changed = true;
            }
            String scope = webappData.preferences.getString("scope", "");
            if(scope.equals("")) {
                scope = IntentExtras.getStringExtra(intent, "com.uc.browser.webapp_scope");
                // A scope extra that is absent or unreadable is derived from url, meaning the
                // stored value or the one just read.
                if(scope == null) {
                    scope = AwShortcutHelper.getScopeFromUrl(url);
                }

                editor.putString("scope", scope);
                changed = true;
            }

            int version = webappData.preferences.getInt("version", 0);
            // Example: data first stored with version 0 gets every field below and is marked 2.
            // Later loads skip this block, so these values are never refreshed from newer intents.
            if(version != 2) {
                String name = IntentExtras.getStringExtra(intent, "com.uc.browser.webapp_name");
                editor.putString("name", name);
                String shortName = IntentExtras.getStringExtra(intent, "com.uc.browser.webapp_short_name");
                editor.putString("short_name", shortName);
                String icon = IntentExtras.getStringExtra(intent, "com.uc.browser.webapp_icon");
                editor.putString("icon", icon);
                editor.putInt("version", 2);
                // Fallbacks when an extra is absent: display mode 3, orientation 0 and source 0.
                // The colors fall back to IntentExtras' long default.
                int displayMode = IntentExtras.getIntExtra(intent, "com.uc.browser.webapp_display_mode", 3);
                editor.putInt("display_mode", displayMode);
                int orientation = IntentExtras.getIntExtra(intent, "org.chromium.content_public.common.orientation", 0);
                editor.putInt("orientation", orientation);
                long themeColor = IntentExtras.getLongExtra(intent, "com.uc.browser.theme_color");
                editor.putLong("theme_color", themeColor);
                long backgroundColor = IntentExtras.getLongExtra(intent, "com.uc.browser.background_color");
                editor.putLong("background_color", backgroundColor);
                boolean isIconGenerated = IntentExtras.getBooleanExtra(intent, "com.uc.browser.is_icon_generated");
                editor.putBoolean("is_icon_generated", isIconGenerated);
                // getAction is null when no action was set, and storing null removes the key.
                String action = intent.getAction();
                editor.putString("action", action);
                int source = IntentExtras.getIntExtra(intent, "com.uc.browser.webapp_source", 0);
                editor.putInt("source", source);
                String webapkPackageName = IntentExtras.getStringExtra(intent, "com.uc.browser.webapk_package_name");
                editor.putString("webapk_package_name", webapkPackageName);
                changed = true;
            }

            if(changed) {
                // Skipping apply when nothing changed avoids a write for data that is already
                // current.
                editor.apply();
            }
        }

        // Reached even when the intent is null, so the native call happens whether or not anything
        // was written.
        AwShortcutHelper.nativeOnWebappDataStored(owner.nativePtr);
    }
}
