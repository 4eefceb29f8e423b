package org.chromium.android_webview.webapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import org.chromium.base.ContextUtils;
import org.chromium.base.annotations.JNINamespace;
import org.chromium.base.natives.GEN_JNI;
import org.chromium.content.browser.ContentViewCore;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Adds webapp shortcuts to the home screen and builds their launch intents.
 */
@JNINamespace("android_webview::uc")
public final class AwShortcutHelper {
    static Delegate delegate = new Delegate();

    private AwShortcutHelper() {
    }

    static class Delegate {
        static String getShortcutAction() {
            return "com.uc.browser.webapp.ACTION_START_WEBAPP";
        }

        /**
         * Pins the shortcut through ShortcutManager from API 26; older launchers take the install
         * broadcast.
         */
        static void addShortcut(String label, Bitmap icon, Intent intent) {
            Context context = ContextUtils.getApplicationContext();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The webapp id extra becomes the shortcut id, so the intent must carry it
                // non-empty, as the builder requires.
                ShortcutInfo info = new ShortcutInfo.Builder(context, intent.getStringExtra("com.uc.browser.webapp_id"))
                        .setShortLabel(label).setIcon(Icon.createWithBitmap(icon)).setIntent(intent).build();
                // No result intent is given, so whether the user accepts the pin is never reported
                // here.
                context.getSystemService(ShortcutManager.class).requestPinShortcut(info, null);
                return;
            }
            // Before API 26 the launcher decides, and nothing confirms that the shortcut was
            // added.
            Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            install.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
            install.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
            context.sendBroadcast(install);
        }
    }

    /**
     * The engine's call to add a webapp: builds the intent off the UI thread, adds the shortcut,
     * stores the webapp's data and then calls back nativePtr. An empty scope is derived from url.
     */
    public static void addWebapp(String webappId, String url, String scope, String name, String shortName, String iconUrl, Bitmap icon, int displayMode, int orientation, int source, long themeColor, long backgroundColor, String pageUrl, long nativePtr, ContentViewCore contentView) {
        // Returns at once; the task does the work, and the native callback follows later.
        new ShortcutIntentTask(scope, url, webappId, name, shortName, icon, displayMode, orientation, themeColor, backgroundColor, iconUrl, source, pageUrl, nativePtr, contentView).execute(new Void[0]);
    }

    /**
     * The engine's call to store a webapp's splash icon in its preferences.
     */
    public static void storeSplashIcon(String webappId, Bitmap splashIcon) {
        // The stored data is loaded here, on the calling thread, before the task runs.
        new SplashIconSaveTask(splashIcon, WebappData.load(webappId), webappId).execute(new Void[0]);
    }

    /**
     * Drops the query, the fragment and the last path segment unless the path ends with a slash.
     */
    static String getScopeFromUrl(String url) {
        // Null in, null out.
        if(url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath();
        int lastSlash = path == null ? -1 : path.lastIndexOf('/');
        path = lastSlash < 0 ? "/" : path.substring(0, lastSlash + 1);
        // Query and fragment are dropped even when the path is kept whole.
        return uri.buildUpon().encodedPath(path).encodedQuery(null).encodedFragment(null).build().toString();
    }

    static Intent createShortcutIntent(String webappId, String action, String url, String scope, String name, String shortName, Bitmap icon, int displayMode, int orientation, long themeColor, long backgroundColor, boolean isIconGenerated) {
        Intent intent = new Intent(action);
        // Shortcuts already on the home screen carry these extra keys, so renaming any of them
        // breaks those shortcuts.
        intent.putExtra("com.uc.browser.webapp_id", webappId);
        intent.putExtra("com.uc.browser.webapp_url", url);
        intent.putExtra("com.uc.browser.webapp_scope", scope);
        intent.putExtra("com.uc.browser.webapp_name", name);
        intent.putExtra("com.uc.browser.webapp_short_name", shortName);
        // The icon travels as Base64 PNG text; an empty string means no icon.
        intent.putExtra("com.uc.browser.webapp_icon", encodeBitmap(icon));
        intent.putExtra("com.uc.browser.webapp_display_mode", displayMode);
        // This key has a different prefix from the others; keep it exactly as it is.
        intent.putExtra("org.chromium.content_public.common.orientation", orientation);
        intent.putExtra("com.uc.browser.theme_color", themeColor);
        intent.putExtra("com.uc.browser.background_color", backgroundColor);
        intent.putExtra("com.uc.browser.is_icon_generated", isIconGenerated);
        return intent;
    }

    /**
     * Base64 HMAC-SHA256 of the url under a key made once and kept in the app's preferences, so a
     * launch intent can be checked as one this app built.
     */
    static synchronized String getMac(Context context, String url) {
        // The method is synchronized, so two first calls cannot each make and store a different
        // key. Clearing app data makes a new key, after which earlier macs no longer match.
        SharedPreferences prefs = context.getSharedPreferences("webapp_authenticator", Context.MODE_PRIVATE);
        String key = prefs.getString("key", null);
        if(key == null) {
            // 32 random bytes, stored as Base64 without line breaks, which the decode below
            // expects.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // commit, not apply, so the key is on disk before any mac made with it is returned.
            prefs.edit().putString("key", key).commit();
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "HmacSHA256"));
            // url must not be null. The output is Base64 without line breaks, 44 characters for
            // the 32-byte digest.
            return Base64.encodeToString(mac.doFinal(url.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }
        catch(GeneralSecurityException e) {
            // Null when the platform lacks HmacSHA256 or rejects the key.
            return null;
        }
    }

    /**
     * PNG in Base64; an empty string for no bitmap.
     */
    static String encodeBitmap(Bitmap bitmap) {
        if(bitmap == null) {
            return "";
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The quality of 100 is ignored for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // DEFAULT inserts line breaks, unlike the NO_WRAP used for the mac, so decoders must
        // accept them.
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
    }

    static String buildAddedNotice(String pageUrl) {
        return "Added to home screen: " + pageUrl;
    }

    static void nativeOnWebappDataStored(long nativePtr) {
        GEN_JNI.AwShortcutHelper_onWebappDataStored(nativePtr);
    }
}
