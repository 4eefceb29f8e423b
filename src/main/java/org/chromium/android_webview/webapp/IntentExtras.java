/*
 * Static wrappers around Intent's extra getters. Each catches any Throwable, logs it under the tag
 * AwIntentUtils with the intent's string form, and returns a fallback instead. A null intent
 * therefore also yields the fallback. The fallbacks are the caller's default for ints, false for
 * booleans, null for strings and 2147483648 for longs.
 */
package org.chromium.android_webview.webapp;

import android.content.Intent;

import org.chromium.base.Log;
import org.chromium.base.annotations.JNINamespace;

@JNINamespace("android_webview::uc")
public final class IntentExtras {
    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        int value = defaultValue;
        try {
            value = intent.getIntExtra(key, defaultValue);
        }
        catch(Throwable t) {
            Log.e("AwIntentUtils", "getIntExtra failed on intent " + intent);
        }
        return value;
    }

    public static boolean getBooleanExtra(Intent intent, String key) {
        boolean result = false;
        try {
            result = intent.getBooleanExtra(key, false);
        }
        catch (Throwable t) {
            Log.e("AwIntentUtils", "getBooleanExtra failed on intent " + intent);
        }
        return result;
    }

    public static long getLongExtra(Intent intent, String key) {
        // The same value comes back for an absent key and for a failed read, so callers can't tell
        // the two apart.
        long value = 2147483648L;
        try {
            value = intent.getLongExtra(key, value);
        }
        catch(Throwable t) {
            Log.e("AwIntentUtils", "getLongExtra failed on intent " + intent);
        }
        return value;
    }

    public static String getStringExtra(Intent intent, String key) {
        String value = null;
        try {
            value = intent.getStringExtra(key);
        }
        catch(Throwable t) {
            Log.e("AwIntentUtils", "getStringExtra failed on intent " + intent);
        }
        return value;
    }
}
