/*
 * Checks the cookie manager and web storage that initSDK makes available. Callback results go into
 * the one-slot got array and show up only after the main looper is idled, so each asynchronous
 * call is followed by idle() before its assertion.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.internal.interfaces.IBrowserCookieManager;
import com.uc.webview.export.WebView;
import com.uc.webview.export.internal.interfaces.IWebStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /**
     * One slot shared by the lambdas, because a captured local variable cannot be reassigned.
     */
    private final Object[] got = new Object[1];

    @Before
    public void setUp() {
        CoreFactoryImpl.initSDK(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cookiesReachTheCoreStoreAndReadBack() {
        IBrowserCookieManager cookies = CoreFactoryImpl.getCookieManager();
        // The store is cleared first so that the cookie string read later holds only the two
        // cookies set here.
        cookies.removeAllCookie();
        // s=1 has no lifetime, while p=2 carries max-age=600. Both are returned for the origin in
        // the order they were set.
        cookies.setCookie("http://a.example/x", "s=1");
        cookies.setCookie("http://a.example/y", "p=2; max-age=600", v -> got[0] = v);
        idle();
        assertEquals(true, got[0]);
        assertEquals("s=1; p=2", cookies.getCookie("http://a.example/"));
        // removeSessionCookie drops s=1 and keeps p=2, which has a max-age.
        cookies.removeSessionCookie();
        assertEquals("p=2", cookies.getCookie("http://a.example/"));
        cookies.removeAllCookies(v -> got[0] = v);
        idle();
        assertEquals(true, got[0]);
        assertFalse(cookies.hasCookies());
        assertNull(cookies.getCookie("http://a.example/"));
        // Accepting third-party cookies is a per-view setting, so a fresh view reports false.
        cookies.setAcceptFileSchemeCookiesImpl(true);
        assertTrue(cookies.allowFileSchemeCookiesImpl());
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        cookies.setAcceptThirdPartyCookies(view, true);
        assertTrue(cookies.acceptThirdPartyCookies(view));
        assertFalse(cookies.acceptThirdPartyCookies(new WebView(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void webStorageKeepsTheOriginsOfLoadedPages() {
        IWebStorage storage = CoreFactoryImpl.getWebStorage();
        // The origin is deleted first so that its usage reflects only the page loaded below.
        storage.deleteOrigin("http://store.example");
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.getSettings().setDomStorageEnabled(true);
        // With DOM storage enabled, loading a page under this base URL records the origin. The
        // usage of 12 equals the length of the 12-character body.
        view.loadDataWithBaseURL("http://store.example/a", "<p>hello</p>", "text/html", "utf-8", null);
        idle();
        storage.getUsageForOrigin("http://store.example", v -> got[0] = v);
        idle();
        assertEquals(12L, got[0]);
        storage.deleteOrigin("http://store.example");
        storage.getOrigins(v -> got[0] = v);
        idle();
        // Once deleted, the origin is absent from the map that getOrigins returns.
        assertFalse(((Map) got[0]).containsKey("http://store.example"));
    }
}
