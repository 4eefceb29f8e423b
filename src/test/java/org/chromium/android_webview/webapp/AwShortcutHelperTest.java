/*
 * Checks AwShortcutHelper.addWebapp from start to finish: the pinned shortcut's intent extras, the
 * WebappRegistry and AwShortcutInfoStorage entries, the stored WebappData preferences, and the
 * native pointers that GEN_JNI records. add() keeps id "w1" and URL fixed, varies scope, name and
 * pointer, then idles the main looper so posted work completes. AsyncTasks run inline. A second
 * test checks that storeSplashIcon puts the encoded bitmap into that webapp's preferences.
 */
package org.chromium.android_webview.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;

import org.chromium.base.ContextUtils;
import org.chromium.base.natives.GEN_JNI;
import org.chromium.content.browser.ContentViewCore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AwShortcutHelperTest {
    private static final String URL = "https://b.test/app/index.html?x=1#top";
    private final Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ContextUtils.initApplicationContext(context);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The asserts show where the fixed numbers end up: 4 becomes display_mode, 5 becomes the
     * source extra and 20L becomes background_color.
     */
    private void add(String scope, String name, long nativePtr) {
        AwShortcutHelper.addWebapp("w1", URL, scope, name, "N", "", icon, 4, 1, 5, 10L, 20L, "Label", nativePtr, new ContentViewCore());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addWebappBuildsIntentAddsShortcutStoresDataOnceAndTellsEngine() {
        add("", "Name", 41L);
        Intent intent = context.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(URL, intent.getStringExtra("com.uc.browser.webapp_url"));
        assertEquals("https://b.test/app/", intent.getStringExtra("com.uc.browser.webapp_scope"));
        assertEquals("Name", intent.getStringExtra("com.uc.browser.webapp_name"));
        String mac = intent.getStringExtra("com.uc.browser.webapp_mac");
        // The MAC must equal getMac for this URL and differ from the one for another URL, which
        // ties it to the URL.
        assertEquals(AwShortcutHelper.getMac(context, URL), mac);
        assertFalse(mac.equals(AwShortcutHelper.getMac(context, "https://b.test/other")));
        assertEquals(5, intent.getIntExtra("com.uc.browser.webapp_source", 0));
        // The intent is limited to this app's own package.
        assertEquals(context.getPackageName(), intent.getPackage());
        assertTrue(WebappRegistry.getInstance().preferences.getStringSet("webapp_set", null).contains("w1"));
        assertTrue(AwShortcutInfoStorage.contains("w1"));

        // A second add under the same id leaves the first scope, name and other values in place.
        // The engine is still told both times, as the recorded pointers 41 and 42 show.
        add("https://b.test/", "Renamed", 42L);
        SharedPreferences data = WebappData.load("w1").preferences;
        assertEquals("https://b.test/app/", data.getString("scope", null));
        assertEquals("Name", data.getString("name", null));
        assertEquals(2, data.getInt("version", 0));
        assertEquals(4, data.getInt("display_mode", 0));
        assertEquals(20L, data.getLong("background_color", 0));
        assertTrue(GEN_JNI.webappDataStored.contains(41L) && GEN_JNI.webappDataStored.contains(42L));
    }

    @Test
    public void splashIconLandsInWebappPreferences() {
        // Idling lets the posted write finish. The stored string must match encodeBitmap output
        // exactly.
        AwShortcutHelper.storeSplashIcon("w2", icon);
        ShadowLooper.idleMainLooper();
        String stored = WebappData.load("w2").preferences.getString("splash_icon", null);
        assertNotNull(stored);
        assertEquals(AwShortcutHelper.encodeBitmap(icon), stored);
    }
}
