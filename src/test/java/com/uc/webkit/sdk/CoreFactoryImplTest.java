/*
 * Checks CoreFactoryImpl's static entry points under Robolectric. initSDK writes default settings
 * that getGlobalSettings reads back, sets the network type from the active connection, and
 * installs the default user agent. Other tests check when initUCMobileWebkitCoreSo marks the core
 * setup step done and records the library path. They also check that getResponseByUrl returns the
 * core's error page only for a URL whose load failed. Settings are process-wide, so each test
 * calls initSDK itself before reading them.
 */
package com.uc.webkit.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.uc.sdk_glue.UCMobileWebKitAdapter;
import com.uc.webview.browser.internal.interfaces.IBrowserGlobalSettings;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import org.chromium.base.global_settings.GlobalSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CoreFactoryImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initSdkWritesTheDefaultsThatTheGlobalSettingsReadBack() {
        CoreFactoryImpl.initSDK(app);
        IBrowserGlobalSettings settings = CoreFactoryImpl.getGlobalSettings();
        assertTrue(settings.getBoolValue("enable_ucproxy"));
        assertEquals(-1, settings.getIntValue("CachePageNumber"));
        assertEquals(1.5f, settings.getFloatValue("ZoomMultiplier"), 0f);
        assertEquals("u3sdk_client", settings.getStringValue("UBISiPrd"));
        String dataDir = app.getApplicationInfo().dataDir;
        // Paths derive from the app's data directory: PageOnROMPath with a trailing slash,
        // PageSharePath as its files subfolder.
        assertEquals(dataDir + "/", settings.getStringValue("PageOnROMPath"));
        assertEquals(dataDir + "/files", settings.getStringValue("PageSharePath"));
        assertEquals(app.getPackageName(), settings.getStringValue("UBISiPkg"));
        assertEquals("", settings.getStringValue("UBIMiImei"));
        // ImageQuality is read from the engine-side GlobalSettings rather than the SDK settings
        // object.
        assertEquals(3, GlobalSettings.getInstance().getIntValue("ImageQuality"));
    }

    @Test
    public void initSdkClassifiesTheConnection() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each row is connection type, mobile subtype and expected UBIMiNetwork. An unknown
        // subtype 99 and no active network both give "0".
        Object[][] cases = {
                {ConnectivityManager.TYPE_WIFI, 0, "WIFI"},
                {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "4G"},
                {ConnectivityManager.TYPE_MOBILE, 99, "0"},
                {null, 0, "0"}};
        for (Object[] c : cases) {
            shadowOf(cm).setActiveNetworkInfo(c[0] == null ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, (Integer) c[0], (Integer) c[1], true, NetworkInfo.State.CONNECTED));
            CoreFactoryImpl.initSDK(app);
            assertEquals(c[2], CoreFactoryImpl.getGlobalSettings().getStringValue("UBIMiNetwork"));
        }
    }

    @Test
    public void theUserAgentIsTheDefaultThatInitSdkInstalled() {
        CoreFactoryImpl.initSDK(app);
        assertEquals(DefaultUserAgent.get(), CoreFactoryImpl.getUserAgent().getUserAgent("www.example.com"));
    }

    @Test
    public void theCoreIsMarkedUpOnlyWhenTheEngineReportsItsSetupDone() throws Exception {
        // The step flag is static, so it is reset in case an earlier test marked it.
        UCMobileWebKitAdapter.SetupStep.WEBCORE_UC.done = false;
        // A library path that does not exist still returns true but leaves the step undone; an
        // existing file marks it done.
        assertTrue(CoreFactoryImpl.initUCMobileWebkitCoreSo(app, "dex", "odex", "/no/such/lib"));
        assertFalse(UCMobileWebKitAdapter.SetupStep.WEBCORE_UC.done);
        File lib = File.createTempFile("core", ".so");
        lib.deleteOnExit();
        assertTrue(CoreFactoryImpl.initUCMobileWebkitCoreSo(app, "dex", "odex", lib.getPath()));
        assertTrue(UCMobileWebKitAdapter.SetupStep.WEBCORE_UC.done);
        // The library path given is then reported back under ucm_corelib_path.
        HashMap<String, String> info = CoreFactoryImpl.getBusinessInfo(0);
        assertEquals(lib.getPath(), info.get("ucm_corelib_path"));
    }

    @Test
    public void theResponseByUrlIsTheCoresErrorPageForAFailedLoad() throws Exception {
        CoreFactoryImpl.initSDK(app);
        String url = "file:///no/such/page.html";
        // Before any load, the URL has no response.
        assertNull(CoreFactoryImpl.getResponseByUrl(url));
        WebView view = new WebView(app);
        view.setWebViewClient(new WebViewClient());
        // A default WebViewClient is set before loading the missing file, and the idle lets the
        // failed load finish.
        view.loadUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
        WebResourceResponse response = CoreFactoryImpl.getResponseByUrl(url);
        assertNotNull(response);
        assertEquals("text/html", response.getMimeType());
        // The error page body contains the failed URL, while a URL that was never loaded still
        // gets null.
        assertTrue(new String(response.getData().readAllBytes(), StandardCharsets.UTF_8).contains(url));
        assertNull(CoreFactoryImpl.getResponseByUrl("file:///other.html"));
    }
}
