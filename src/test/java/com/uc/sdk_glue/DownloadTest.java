/*
 * Tests that download starts from the core reach the listener the app set, first through a real
 * load from a local HTTP server, then by calling the core's download listener directly. The second
 * test checks which listener and which overload each call reaches, depending on the recovery flag
 * and on what the extension listener's own class declares.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.uc.webkit.CoreDownloadListener;
import com.uc.webkit.CoreWebView;
import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.interfaces.DownloadListener;
import com.uc.webview.export.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final List<String> got = new ArrayList<>();

    /**
     * Records the user agent argument, the recovery flag and the header list, so the test can tell
     * which arguments this overload was given.
     */
    private class Old implements DownloadListener {
        public void onDownloadStartEx(String url, String userAgent, String disposition, String mimetype, String extra,
                long length, boolean fromRecovery, boolean needSelect, String filename, ArrayList<String> headers) {
            got.add("old " + url + " " + userAgent + " " + fromRecovery + " " + headers);
        }
    }

    /**
     * Declares the overload with a referer URL; only a listener whose own class declares it gets
     * this call.
     */
    private class WithReferer extends Old {
        public void onDownloadStartEx(String url, String userAgent, String disposition, String mimetype, String extra,
                long length, boolean fromRecovery, boolean needSelect, String filename, String refererUrl, ArrayList<String> headers) {
            got.add("new " + url + " " + refererUrl);
        }
    }

    @Test
    public void anAttachmentLoadedByTheViewReachesTheSdkListener() throws Exception {
        CoreFactoryImpl.initSDK(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port; the handler answers with an attachment
        // disposition and a one byte body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/f", ex -> {
            ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=a.bin");
            ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, 1);
            ex.getResponseBody().write('x');
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f";
        try {
            WebView view = new WebView(RuntimeEnvironment.getApplication());
            view.setDownloadListener((u, ua, disposition, mime, length) -> got.add(u + " " + disposition + " " + mime + " " + length));
            view.loadUrl(url);
            // Polls for up to 500 rounds of 20 ms, about ten seconds, draining the main looper
            // each time so the listener callback can run.
            for (int i = 0; i < 500 && got.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopped in finally so a failed load does not leave the server running.
            server.stop(0);
        }
        assertEquals(Arrays.asList(url + " attachment; filename=a.bin application/octet-stream 1"), got);
    }

    @Test
    public void recoverySkipsTheSdkListenerAndTheRefererCallNeedsTheListenersOwnDeclaration() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.setDownloadListener((u, ua, disposition, mime, length) -> got.add("sdk " + u));
        CoreDownloadListener core = ((CoreWebView) view.getCoreView()).provider.downloadListener;
        String[] headers = {"a", "b"};
        // With the recovery flag true the SDK listener is skipped, so only u2 is recorded.
        core.onDownloadStart("u1", "ua", "cd", "m", 1, true, false, "exua", "f", "ref", headers);
        core.onDownloadStart("u2", "ua", "cd", "m", 1, false, false, "exua", "f", "ref", headers);
        DownloadListener[] listeners = {new Old(), new WithReferer(), new WithReferer() { }};
        for (int i = 0; i < 3; i++) {
            view.getUCExtension().setDownloadListener(listeners[i]);
            // The core listener is fetched again after each set, so each call goes to the listener
            // now installed; the SDK listener hears none of these.
            core = ((CoreWebView) view.getCoreView()).provider.downloadListener;
            core.onDownloadStart("u" + (i + 3), "ua", "cd", "m", 1, i == 0, false, "exua", "f", "ref", headers);
        }
        // The anonymous subclass inherits the referer overload without declaring it, so u5 goes to
        // the older call, which receives the extra user agent in place of the plain one and the
        // header array as a list.
        assertEquals(Arrays.asList("sdk u2", "old u3 exua true [a, b]", "new u4 ref", "old u5 exua false [a, b]"), got);
    }
}
