/*
 * Exercises the settings objects that initSDK makes available: the settings of a WebView, the
 * per-view and global browser settings, and the service-worker settings. The tests check storage
 * defaults and enum round trips, whether the user-agent setter takes effect depending on the
 * IsRunningInWebViewSdk flag, the split between proxy and cookie values kept globally and other
 * values kept per view, and service-worker values read back through the controller. Each call to
 * view() builds a new WebView, so per-view values start fresh while global values carry over.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.interfaces.BrowserSettings;
import com.uc.webview.browser.internal.interfaces.IBrowserGlobalSettings;
import com.uc.webview.export.ServiceWorkerWebSettings;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Builds a new WebView on the application context each time, so two calls never share per-view
     * settings.
     */
    private WebView view() {
        return new WebView(RuntimeEnvironment.getApplication());
    }

    @Before
    public void setUp() {
        CoreFactoryImpl.initSDK(RuntimeEnvironment.getApplication());
    }

    @Test
    public void webSettingsStartWithStorageOnAndMapEnumsByName() {
        WebSettings s = view().getSettings();
        // DOM storage and database storage both start enabled. Each enum constant that is set
        // reads back as the same constant.
        assertTrue(s.getDomStorageEnabled());
        assertTrue(s.getDatabaseEnabled());
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        s.setTextSize(WebSettings.TextSize.LARGEST);
        s.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        s.setPluginState(WebSettings.PluginState.ON_DEMAND);
        assertEquals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN, s.getLayoutAlgorithm());
        assertEquals(WebSettings.TextSize.LARGEST, s.getTextSize());
        assertEquals(WebSettings.ZoomDensity.CLOSE, s.getDefaultZoom());
        assertEquals(WebSettings.PluginState.ON_DEMAND, s.getPluginState());
    }

    @Test
    public void userAgentStringIsTakenOnlyInSdkMode() {
        WebSettings s = view().getSettings();
        // With the flag as the test finds it, the setter takes effect.
        s.setUserAgentString("ua-sdk");
        assertEquals("ua-sdk", s.getUserAgentString());
        // Once the flag is false, a later setUserAgentString is ignored and the earlier string
        // remains. The flag stays false in the singleton after this test.
        SdkFlags.getInstance().setBoolValue("IsRunningInWebViewSdk", false);
        s.setUserAgentString("ua-app");
        assertEquals("ua-sdk", s.getUserAgentString());
    }

    @Test
    public void browserSettingsKeepProxyAndCookieTypeGloballyAndTheRestPerView() {
        BrowserSettings a = view().getUCSettings();
        BrowserSettings b = view().getUCSettings();
        IBrowserGlobalSettings globals = CoreFactoryImpl.getGlobalSettings();
        // Proxy and cookie-type values set through view a land in the global settings under the
        // keys shown, and view b reads them back.
        a.setEnableUCProxy(false);
        a.setForceUCProxy(true);
        a.setUCCookieType(2);
        assertFalse(globals.getBoolValue("enable_ucproxy"));
        assertTrue(globals.getBoolValue("force_ucproxy"));
        assertEquals(2, globals.getIntValue("uc_cookie_type"));
        assertFalse(b.getEnableUCProxy());
        assertTrue(b.getForceUCProxy());
        assertEquals(2, b.getUCCookieType());
        // Auto font size and the fast scroller stay with view a, so view b still reads false for
        // both.
        a.setAutoFontSizeEnabled(true);
        a.setEnableFastScroller(true);
        assertTrue(a.getAutoFontSizeEnabled());
        assertTrue(a.enableFastScroller());
        assertFalse(b.getAutoFontSizeEnabled());
        assertFalse(b.enableFastScroller());
    }

    @Test
    public void serviceWorkerSettingsReachTheCoreAndReadBack() {
        ServiceWorkerWebSettings s = CoreFactoryImpl.getServiceWorkerController().getServiceWorkerWebSettings();
        s.setCacheMode(2);
        s.setBlockNetworkLoads(true);
        s.setAllowFileAccess(false);
        s.setAllowContentAccess(false);
        // A second getServiceWorkerWebSettings call reads back every value set through the first,
        // so the values outlive that single settings object.
        ServiceWorkerWebSettings again = CoreFactoryImpl.getServiceWorkerController().getServiceWorkerWebSettings();
        assertEquals(2, again.getCacheMode());
        assertTrue(again.getBlockNetworkLoads());
        assertFalse(again.getAllowFileAccess());
        assertFalse(again.getAllowContentAccess());
    }
}
