/*
 * Checks that markUiShown sets a record's "ui" flag only when a splash icon has been stored for
 * that webapp, and never creates a record for an unknown id. ui() parses the stored record as
 * JSON. With the "" default, JSONObject would throw, so it is only used on recorded ids.
 */
package org.chromium.android_webview.webapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.chromium.base.ContextUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AwShortcutInfoStorageTest {
    private static boolean ui(String webappId) throws Exception {
        return new JSONObject(AwShortcutInfoStorage.getPreferences().getString(webappId, "")).getBoolean("ui");
    }

    @Test
    public void markUiShownSetsUiOnlyOnceSplashIconMadeTheRecordType1() throws Exception {
        ContextUtils.initApplicationContext(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Both ids are recorded, but only "splash" has a splash icon stored before markUiShown is
        // called.
        AwShortcutInfoStorage.record("plain", "https://c.test/");
        AwShortcutInfoStorage.record("splash", "https://d.test/");
        AwShortcutHelper.storeSplashIcon("splash", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        // Lets the splash icon write finish first, so markUiShown sees it.
        ShadowLooper.idleMainLooper();
        AwShortcutInfoStorage.markUiShown("plain");
        AwShortcutInfoStorage.markUiShown("splash");
        // An unknown id must be ignored rather than added, as the last assert checks.
        AwShortcutInfoStorage.markUiShown("missing");
        ShadowLooper.idleMainLooper();
        assertFalse(ui("plain"));
        assertTrue(ui("splash"));
        assertFalse(AwShortcutInfoStorage.contains("missing"));
    }
}
