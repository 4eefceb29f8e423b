/*
 * Robolectric tests for the adapters between the SDK-facing API and the core: message ports,
 * find-in-page, accessibility actions through the bridge, cookie and web storage clearing, and
 * picture viewer tab events. Each test uses a fresh view and bridge and records callback results
 * in events. It drains the main looper with idle, since most results arrive through posted tasks.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.interfaces.PictureViewer;
import com.uc.webview.browser.internal.interfaces.IBrowserCookieManager;
import com.uc.webview.browser.internal.interfaces.IPictureViewer;
import com.uc.webview.export.WebMessage;
import com.uc.webview.export.WebMessagePort;
import com.uc.webview.export.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GlueAdaptersTest {
    private final WebView view = new WebView(RuntimeEnvironment.getApplication());
    private final WebViewBridge bridge = (WebViewBridge) view.getUCExtension();
    private final ArrayList<Object> events = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMessagePostedOnOnePortReachesTheOthersCallback() {
        // A message posted on the first port is delivered to the second port's callback once the
        // looper runs.
        WebMessagePort[] ports = view.createWebMessageChannel();
        ports[1].setWebMessageCallback(new WebMessagePort.WebMessageCallback() {
            public void onMessage(WebMessagePort port, WebMessage message) {
                events.add(message.getData());
            }
        });
        ports[0].postMessage(new WebMessage("hello", null));
        idle();
        assertEquals(Arrays.asList("hello"), events);
    }

    @Test
    public void findResultsGiveOrdinalThenCount() {
        view.loadData("<p>cat dog cat cat</p>", "text/html", null);
        idle();
        // Each result reports ordinal, match count and whether the search is done.
        view.setFindListener((ordinal, count, done) -> events.add(ordinal + "/" + count + "/" + done));
        view.findAllAsync("cat");
        idle();
        view.findNext(true);
        idle();
        view.findAllAsync("cow");
        idle();
        // Cat occurs three times: the first search selects match 0 of 3, findNext moves to 1 of 3,
        // and a word not on the page gives 0 of 0.
        assertEquals(Arrays.asList("0/3/true", "1/3/true", "0/0/true"), events);
    }

    @Test
    public void invokeThreeAnswersTheActionResult() {
        bridge.getView().setOnClickListener(v -> events.add("click"));
        // Called with 3, invoke performs the array's first element as an accessibility action on
        // the bridge's view: a click runs the click listener and answers true, while scroll
        // forward on a plain view answers false.
        assertEquals(true, bridge.invoke(3, new Object[]{AccessibilityNodeInfo.ACTION_CLICK, null}));
        assertEquals(false, bridge.invoke(3, new Object[]{AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null}));
        assertEquals(Arrays.asList("click"), events);
    }

    @Test
    public void cookiesOfTwoDomainsGoAndTheCallbackAnswers() {
        IBrowserCookieManager cookies = CoreFactoryImpl.getCookieManager();
        cookies.setCookie("http://one.test/", "a=1");
        cookies.setCookie("http://two.test/", "b=2");
        cookies.setCookie("http://three.test/", "c=3");
        // Only the listed domains lose their cookies; the callback gets true after the looper
        // runs, and the third domain keeps its cookie.
        cookies.getExtension().removeCookiesForDomains(new String[]{"one.test", "two.test"}, v -> events.add(v));
        idle();
        assertEquals(Arrays.asList(true), events);
        assertNull(cookies.getCookie("http://one.test/"));
        assertNull(cookies.getCookie("http://two.test/"));
        assertEquals("c=3", cookies.getCookie("http://three.test/"));
    }

    @Test
    public void hucClearDropsTheDomainsCookiesAndWebStorage() {
        view.getSettings();
        view.loadDataWithBaseURL("http://huc.test/", "<p>x</p>", "text/html", "utf-8", null);
        CoreFactoryImpl.getCookieManager().setCookie("http://huc.test/", "h=1");
        idle();
        // Loading with a base URL leaves web storage under that origin, so the first origin query
        // reports true.
        CoreFactoryImpl.getWebStorage().getOrigins(v -> events.add(v.containsKey("http://huc.test")));
        idle();
        // Setting the clear list for the domain drops its web storage, so the second query reports
        // false, and drops its cookie as well.
        CoreFactoryImpl.getUserAgent().setHUCList("clearhuclist", "huc.test");
        CoreFactoryImpl.getWebStorage().getOrigins(v -> events.add(v.containsKey("http://huc.test")));
        idle();
        assertEquals(Arrays.asList(true, false), events);
        assertNull(CoreFactoryImpl.getCookieManager().getCookie("http://huc.test/"));
    }

    @Test
    public void tabChangeListenerStartsFromNoPreviousTab() {
        final PictureViewer.OnTabChangeListener tabs = new PictureViewer.OnTabChangeListener() {
            public void onTabChanged(int oldIndex, int newIndex) {
                events.add(oldIndex + "->" + newIndex);
            }

            public void onTabCountChanged(int count) {
                events.add(count);
            }
        };
        bridge.setPictureViewerListener(new PictureViewer.Listener() {
            // The tab listener is attached when the viewer opens, so it sees the first tab
            // selection.
            public void onPictureViewerOpened(PictureViewer viewer) {
                ((IPictureViewer) viewer).setPictureViewerOnTabChangeListener(tabs);
            }

            public void onPictureViewerClosed(PictureViewer viewer) {
            }

            public void onPictureViewerEnable(boolean enabled, int tabId) {
            }

            public void onPictureViewerInitConfig(HashMap<String, Boolean> config) {
            }

            public void onOpenImageDoc(String path) {
            }
        });
        view.loadData("<img src='data:,x'>", "text/html", null);
        idle();
        assertTrue(bridge.openPictureViewer());
        // With one image the viewer starts from no previous tab, index -1, moves to tab 0 and
        // reports a count of 1.
        assertEquals(Arrays.asList("-1->0", 1), events);
    }
}
