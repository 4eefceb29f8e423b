/*
 * Drives WebView through its bridge in SDK mode and checks loading, POST, history, JavaScript,
 * snapshots, image and page saving, view overrides, numbered invoke calls and static core state.
 * setUp clears the network provider and forces IsRunningInWebViewSdk to true. tearDown restores
 * the flag and unregisters internal URLs, so this state does not leak into other tests. Client
 * callbacks and ValueCallback results all append to the shared events list, and because they are
 * delivered through the main looper, tests idle it, sometimes for a set time, before they assert.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.uc.webkit.CookieManager;
import com.uc.webkit.CoreStats;
import com.uc.webkit.NetworkProvider;
import com.uc.webkit.WebViewEntry;
import com.uc.webkit.bb;
import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.interfaces.BrowserExtension;
import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Ordered log of client callbacks, as strings and progress integers, together with callback
     * values. Tests clear it before the part they check.
     */
    private final ArrayList<Object> events = new ArrayList<>();

    /**
     * The flag value from before the test, put back in tearDown.
     */
    private boolean sdkMode;

    @Before
    public void setUp() {
        // Each test starts without any provider that an earlier test may have installed.
        WebViewEntry.setNetworkProvider(null);
        sdkMode = SdkFlags.getInstance().getBoolValue("IsRunningInWebViewSdk");
        SdkFlags.getInstance().setBoolValue("IsRunningInWebViewSdk", true);
    }

    @After
    public void tearDown() {
        WebViewBridge.unRegisterInternalWebUrls();
        SdkFlags.getInstance().setBoolValue("IsRunningInWebViewSdk", sdkMode);
    }

    /**
     * Moves the main looper clock forward by ms and runs whatever falls due, which lets tests
     * reach delayed retries.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Page events are logged as "start"/"finish" plus the URL, errors by their code, progress as
     * an Integer, and titles with a "title" prefix.
     */
    private WebView view() {
        WebView v = new WebView(ctx);
        v.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView w, String url, Bitmap icon) {
                events.add("start " + url);
            }

            public void onPageFinished(WebView w, String url) {
                events.add("finish " + url);
            }

            public void onReceivedError(WebView w, int code, String d, String url) {
                events.add("error " + code);
            }
        });
        v.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView w, int p) {
                events.add(p);
            }

            public void onReceivedTitle(WebView w, String title) {
                events.add("title " + title);
            }
        });
        return v;
    }

    private static WebViewBridge bridge(WebView v) {
        // A WebView's extension object is the bridge itself, so the cast exposes its methods and
        // fields.
        return (WebViewBridge) v.getUCExtension();
    }

    private <T> ValueCallback<T> keep() {
        return value -> events.add(value);
    }

    @Test
    public void loadsReportToTheClientsAndReadBack() {
        WebView v = view();
        v.loadUrl("127.0.0.1/a");
        assertEquals("http://127.0.0.1/a", v.getUrl());
        assertEquals(10, v.getProgress());
        idle(0);
        assertEquals(Arrays.asList("start http://127.0.0.1/a", 10, "title http://127.0.0.1/a", 100, "finish http://127.0.0.1/a"), events);
        // about: URLs, and data: URLs whose scheme has upper-case letters, are kept exactly as
        // given.
        v.loadUrl("about:blank");
        assertEquals("about:blank", v.getUrl());
        v.loadUrl("Data:text/html,x");
        assertEquals("Data:text/html,x", v.getUrl());
        // loadData takes its title from the <title> tag and sets the URL to "data:text/html,"
        // followed by the content.
        v.loadData("<title>One</title>body", "text/html", null);
        idle(0);
        assertEquals("One", v.getTitle());
        assertEquals("data:text/html,<title>One</title>body", v.getUrl());
        v.loadDataWithBaseURL("http://127.0.0.1/base", "<title>Two</title>", "text/html", "utf-8", null);
        idle(0);
        assertEquals("Two", v.getTitle());
        assertEquals(100, v.getProgress());
        events.clear();
        // reload repeats the base-URL load and reports the same sequence, with title Two.
        v.reload();
        idle(0);
        assertEquals(Arrays.asList("start http://127.0.0.1/base", 10, "title Two", 100, "finish http://127.0.0.1/base"), events);
        events.clear();
        // A missing file stopped straight away still reports the full sequence.
        v.loadUrl("file:///no/engine-page.html");
        v.stopLoading();
        idle(0);
        assertEquals(Arrays.asList("start file:///no/engine-page.html", 10, "title file:///no/engine-page.html", 100,
                "finish file:///no/engine-page.html"), events);
        events.clear();
        // Loaded again without stopLoading, the missing file gives an error of -14,
        // WebViewClient's file-not-found code.
        v.loadUrl("file:///no/engine-page.html");
        idle(0);
        assertTrue(events.contains("error -14"));
    }

    @Test
    public void postSendsItsDataOnlyForUrlsTheCoreAccepts() {
        final ArrayList<String> sent = new ArrayList<>();
        // The provider records the method, the URL and the "body" upload, feeds back a page with a
        // title, ends the data and returns a request that does nothing.
        WebViewEntry.setNetworkProvider(new NetworkProvider() {
            public Request startRequest(RequestListener l, String url, String method, Map<String, String> headers,
                                        Map<String, String> extra, Map<String, byte[]> upload, long size, int type) {
                sent.add(method + " " + url + " " + new String(upload.get("body")));
                byte[] page = "<title>Posted</title>".getBytes();
                l.onData(page, page.length);
                l.onEndData();
                return () -> { };
            }

            public int getNetworkType() {
                return 1;
            }
        });
        WebView v = view();
        // The http URL is sent, but ext:form is never sent, so sent holds one entry. The view's
        // URL still becomes ext:form.
        v.postUrl("http://127.0.0.1/form", "a=1".getBytes());
        idle(0);
        assertEquals("Posted", v.getTitle());
        v.postUrl("ext:form", "a=2".getBytes());
        idle(0);
        assertEquals(Arrays.asList("POST http://127.0.0.1/form a=1"), sent);
        assertEquals("ext:form", v.getUrl());
    }

    @Test
    public void historyMovesAndSurvivesSaveAndRestore() {
        WebView v = view();
        // Saving a view with no history returns a list whose size and current index are both -1
        // and whose current item is null.
        WebBackForwardList none = v.saveState(new Bundle());
        assertEquals(-1, none.getSize());
        assertEquals(-1, none.getCurrentIndex());
        assertNull(none.getCurrentItem());
        // Each load is idled before the next one, so all three end up in history.
        for (String u : new String[]{"ext:a", "ext:b", "ext:c"}) {
            v.loadUrl(u);
            idle(0);
        }
        assertFalse(v.canGoForward());
        // goBack and goBackOrForward(-1) change the URL without idling. Going back from ext:b
        // reaches the start of history.
        v.goBack();
        assertEquals("ext:b", v.getUrl());
        assertTrue(v.canGoForward());
        v.goBackOrForward(-1);
        assertEquals("ext:a", v.getUrl());
        assertFalse(v.canGoBack());
        v.goForward();
        idle(0);
        // After goForward the current index is 1. An ext page with no <title> uses its URL as its
        // title.
        WebBackForwardList list = v.copyBackForwardList();
        assertEquals(3, list.getSize());
        assertEquals(1, list.getCurrentIndex());
        assertEquals("ext:b", list.getCurrentItem().getTitle());
        assertEquals("ext:c", list.getItemAtIndex(2).getUrl());
        Bundle state = new Bundle();
        // Restoring into a new view gives the same index, URL and both directions. Restoring an
        // empty bundle gives a list with no item at index 0.
        v.saveState(state);
        WebView w = view();
        assertEquals(1, w.restoreState(state).getCurrentIndex());
        assertEquals("ext:b", w.getUrl());
        assertTrue(w.canGoBack() && w.canGoForward());
        assertNull(w.restoreState(new Bundle()).getItemAtIndex(0));
    }

    /**
     * Exposed to JavaScript. hi('x', 2) returns "x2".
     */
    public static class Greeter {
        @JavascriptInterface
        public String hi(String name, int n) {
            return name + n;
        }
    }

    @Test
    public void javascriptEvaluatesAndReachesInterfacesUntilRemoved() {
        WebView v = view();
        v.loadData("<title>Doc</title>", "text/html", null);
        idle(0);
        events.clear();
        v.addJavascriptInterface(new Greeter(), "app");
        // Results arrive after idling, in call order: the title and the interface result as JSON
        // strings, then "null" for the isolated-context call, for an unknown object, and for the
        // interface once it has been removed.
        v.evaluateJavascript("document.title", keep());
        v.evaluateJavascript("app.hi('x', 2);", keep());
        bridge(v).evaluateJavascriptInIsolateContext("app.hi('x', 2)", keep());
        v.evaluateJavascript("nothing.known()", keep());
        v.removeJavascriptInterface("app");
        v.evaluateJavascript("app.hi('x', 2)", keep());
        idle(0);
        assertEquals(Arrays.asList("\"Doc\"", "\"x2\"", "null", "null", "null"), events);
    }

    @Test
    public void snapshotReachesTheCallbackUnlessCancelled() {
        WebViewBridge b = bridge(view());
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The first request succeeds and later delivers a bundle with succeed=true and the same
        // bitmap. The cancelled request delivers nothing, and a request with a null callback
        // reports failure, so events ends with one entry.
        assertTrue(b.requestSnapshot(0, false, false, null, bmp, keep()).requestSucceed());
        BrowserExtension.SnapshotRequestResult cancelled = b.requestSnapshot(0, false, false, null, bmp, keep());
        cancelled.cancel();
        assertFalse(b.requestSnapshot(0, false, false, null, bmp, null).requestSucceed());
        idle(0);
        assertEquals(1, events.size());
        assertTrue(((Bundle) events.get(0)).getBoolean("succeed"));
        assertSame(bmp, ((Bundle) events.get(0)).getParcelable("bitmap"));
    }

    @Test
    public void saveAllImageAnswersAndRetriesWhileTheResultIsNotReady() throws Exception {
        File dir = Files.createTempDirectory("imgs").toFile();
        WebView v = view();
        String img = "data:image/png;base64," + Base64.encodeToString(new byte[]{1, 2}, Base64.NO_WRAP);
        v.loadData("<img src='" + img + "'><img src='" + img + "'>", "text/html", null);
        idle(0);
        events.clear();
        WebViewBridge b = bridge(v);
        // The two data: images are written as two files, and the callback receives the count 2
        // within 200 ms.
        b.saveAllImage(dir.getPath(), keep());
        idle(200);
        assertEquals(Arrays.asList(2), events);
        assertEquals(2, dir.list().length);
        // Message 1001 is sent straight to the bridge's handler, without a save in progress.
        // Nothing arrives within 3000 ms and -1 arrives within the next 1000 ms.
        b.handler.sendMessage(b.handler.obtainMessage(1001, keep()));
        idle(3000);
        assertEquals(1, events.size());
        idle(1000);
        assertEquals(Arrays.asList(2, -1), events);
    }

    @Test
    public void savedPictureBundleCarriesTheResult() throws Exception {
        File dir = Files.createTempDirectory("pics").toFile();
        WebViewBridge b = bridge(view());
        String img = "data:image/png;base64," + Base64.encodeToString(new byte[]{7, 8, 9}, Base64.NO_WRAP);
        // Arguments are image URL, directory, file name, a flag and the callback. The 3-byte image
        // is written and a bundle with the URL and file name is returned.
        b.invoke(10, new Object[]{img, dir.getPath(), "p.png", false, keep()});
        idle(100);
        Bundle ok = (Bundle) events.get(0);
        assertTrue(ok.getBoolean("succeed"));
        assertEquals(img, ok.getString("image_url"));
        assertEquals("p.png", ok.getString("saved_file_name"));
        assertEquals(3, new File(dir, "p.png").length());
        // An ext: URL that cannot be fetched gives no result within 2000 ms. Within the next 1000
        // ms it reports failure with an empty file name.
        b.invoke(10, new Object[]{"ext:none", dir.getPath(), "q.png", false, keep()});
        idle(2000);
        assertEquals(1, events.size());
        idle(1000);
        Bundle failed = (Bundle) events.get(1);
        assertFalse(failed.getBoolean("succeed"));
        assertEquals("", failed.getString("saved_file_name"));
    }

    @Test
    public void pagesAreSavedAsArchives() throws Exception {
        File dir = Files.createTempDirectory("pages").toFile();
        WebView v = view();
        v.loadData("<title>Kept</title>text", "text/html", null);
        idle(0);
        events.clear();
        WebViewBridge b = bridge(v);
        // savePage reports true for an existing directory and false for a missing one.
        // saveWebArchive with a file path reports that path, and with a directory and true it
        // names the archive after the page title. The overload without a callback writes the raw
        // content to b.mht.
        b.savePage(dir.getPath(), "page", 0, keep());
        b.savePage(new File(dir, "missing").getPath(), "page", 0, keep());
        b.saveWebArchive(new File(dir, "a.mht").getPath(), false, keep());
        b.saveWebArchive(dir.getPath(), true, keep());
        b.saveWebArchive(new File(dir, "b.mht").getPath());
        idle(0);
        assertEquals(Arrays.asList(true, false, new File(dir, "a.mht").getPath(), new File(dir, "Kept.mht").getPath()), events);
        assertEquals("<title>Kept</title>text", new String(Files.readAllBytes(new File(dir, "b.mht").toPath())));
    }

    @Test
    public void overrideObjectGetsViewCallsAndItsSuperCallsReachTheBase() {
        final int[] calls = new int[1];
        // The subclass hook runs once when the core view's visibility is set, and its super call
        // applies the change.
        WebView host = new WebView(ctx) {
            public void coreSetVisibility(int visibility) {
                calls[0]++;
                super.coreSetVisibility(visibility);
            }
        };
        View core = host.getCoreView();
        core.setVisibility(View.INVISIBLE);
        assertEquals(1, calls[0]);
        assertEquals(View.INVISIBLE, core.getVisibility());
        WebViewBridge b = bridge(host);
        final List<String> moves = new ArrayList<>();
        b.setTopControlsListener(new BrowserExtension.TopControlsListener() {
            public void coreOnTopControlsOffsetChanged(float offset, int viewId) {
                moves.add("offset " + offset);
            }

            public void coreOnContentViewCoreDestroyed(int viewId) {
                moves.add("gone");
            }

            public void coreOnUpdateTitleBarPositionY(int from, int to) {
                moves.add(from + "->" + to);
            }
        });
        // With an embedded title bar and controls 100 high, a scroll to 30 moves the offset and
        // the title bar to -30. A scroll to 500 stops at -100. A forced update repeats -100
        // without a bar move, and destroy reports "gone" and makes the bridge ignore touches.
        b.setEmbeddedTitleBar(new View(ctx));
        b.setTopControlsHeight(100);
        core.scrollTo(0, 30);
        core.scrollTo(0, 500);
        b.forceUpdateTopControlsOffset(true);
        host.destroy();
        assertEquals(Arrays.asList("offset -30.0", "-1->-30", "offset -100.0", "-30->-100", "offset -100.0", "gone"), moves);
        assertTrue(host.isDestroied());
        assertTrue(b.ignoreTouchEvent());
    }

    @Test
    public void invokeIdsReachTheCore() {
        WebView v = view();
        WebViewBridge b = bridge(v);
        v.loadData("<meta name='k' content='v'>", "text/html", null);
        // Id 4 returns true right after loadData and false once the looper has run.
        assertEquals(true, b.invoke(4, null));
        idle(0);
        assertEquals(false, b.invoke(4, null));
        // Id 7 sets the scale. 0.001 and 101 are rejected with IllegalArgumentException.
        b.invoke(7, new Object[]{2f});
        assertEquals(2f, b.getScale(), 0f);
        for (float bad : new float[]{0.001f, 101f}) {
            try {
                b.invoke(7, new Object[]{bad});
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        // Id 9 installs the extension client. The last lines show that this happens only in SDK
        // mode.
        assertNull(b.webView.extensionClient);
        b.invoke(9, null);
        assertNotNull(b.webView.extensionClient);
        assertEquals(true, b.invoke(11, new Object[]{v.getUrl()}));
        assertEquals(false, b.invoke(11, new Object[]{"ext:other"}));
        b.invoke(13, new Object[]{new String[]{"ext"}});
        assertArrayEquals(new String[]{"ext"}, b.webView.c.schemes);
        CookieManager.getInstance().setCookie("ext://h/", "a=1");
        assertEquals("a=1", CookieManager.getInstance().getCookie("ext://h/"));
        events.clear();
        // Id 15 sends the content of the meta tag "k" to the callback. id is the size of
        // bb.jsObjects before "g" is added, and id 17 reports true for it while "g" is present and
        // false after removal.
        b.invoke(15, new Object[]{"k", keep()});
        int id = bb.jsObjects.size();
        v.addJavascriptInterface(new Greeter(), "g");
        assertEquals(true, b.invoke(17, new Object[]{id}));
        v.removeJavascriptInterface("g");
        assertEquals(false, b.invoke(17, new Object[]{id}));
        // Id 23 passes a bundle with the name and the current URL to the callback, and returns
        // false when given no arguments.
        assertEquals(true, b.invoke(23, new Object[]{"Home", keep()}));
        idle(0);
        assertEquals("v", events.get(0));
        assertEquals("Home", ((Bundle) events.get(1)).getString("name"));
        assertEquals(v.getUrl(), ((Bundle) events.get(1)).getString("url"));
        final List<Float> offsets = new ArrayList<>();
        b.setTopControlsListener(new BrowserExtension.TopControlsListener() {
            public void coreOnTopControlsOffsetChanged(float offset, int viewId) {
                offsets.add(offset);
            }

            public void coreOnContentViewCoreDestroyed(int viewId) {
            }

            public void coreOnUpdateTitleBarPositionY(int from, int to) {
            }
        });
        // Id 21 with 0 triggers exactly one offset callback.
        b.invoke(21, new Object[]{0});
        assertEquals(1, offsets.size());
        final long[] done = {0};
        b.postVisualStateCallback(7, new WebView.b() {
            public void onComplete(long requestId) {
                done[0] = requestId;
            }
        });
        // Id 24 completes visual-state request 7 once. A second attempt returns false.
        assertEquals(true, b.invoke(24, new Object[]{7L, 1L}));
        assertEquals(7, done[0]);
        assertEquals(false, b.invoke(24, new Object[]{7L, 1L}));
        assertEquals(false, b.invoke(23, null));
        assertNull(b.invoke(15, new Object[0]));
        // Outside SDK mode, a bridge from createWebView ignores id 9.
        SdkFlags.getInstance().setBoolValue("IsRunningInWebViewSdk", false);
        WebViewBridge outside = (WebViewBridge) CoreFactoryImpl.createWebView(ctx);
        outside.invoke(9, null);
        assertNull(outside.webView.extensionClient);
    }

    @Test
    public void staticCoreCallsKeepTheCoreState() {
        // invokeCoreStatic(0, key) reads back the option set under that key, and clearCoreState
        // removes it.
        WebViewBridge.setCoreOption("opt", 5);
        assertEquals(5, WebViewBridge.invokeCoreStatic(0, "opt"));
        WebViewBridge.clearCoreState("", 0);
        assertNull(WebViewBridge.invokeCoreStatic(0, "opt"));
        // Ticks count up while the task runs, reaching at least 1000 after 1000 ms, and stopping
        // the task resets them to 0.
        WebViewBridge.startCoreTask();
        idle(1000);
        assertTrue(WebViewBridge.getCoreTickCount() >= 1000);
        WebViewBridge.stopCoreTask();
        assertEquals(0, WebViewBridge.getCoreTickCount());
        // A stat recorded while the statics are paused is not counted, so the serialized string
        // shows a count of 1.
        WebViewBridge.pauseCoreStatics();
        CoreStats.getInstance().stat("paused_probe");
        WebViewBridge.resumeCoreStatics();
        CoreStats.getInstance().stat("paused_probe");
        assertTrue(CoreStats.getInstance().getSerializeString().contains("paused_probe=1"));
        WebView v = view();
        // Loading a missing file registers an internal response for that URL, and
        // unRegisterInternalWebUrls removes it.
        v.loadUrl("file:///no/page");
        idle(0);
        assertNotNull(WebViewBridge.getInternalResponse("file:///no/page"));
        WebViewBridge.unRegisterInternalWebUrls();
        assertNull(WebViewBridge.getInternalResponse("file:///no/page"));
        // Of the status requests with 0 and 1, only one delivers a Map.
        bridge(v).getCoreStatus(0, keep());
        bridge(v).getCoreStatus(1, keep());
        idle(0);
        assertEquals(1, events.stream().filter(e -> e instanceof Map).count());
    }
}
