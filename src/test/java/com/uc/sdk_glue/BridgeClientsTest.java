/*
 * Robolectric tests checking that callbacks raised on the core side reach the SDK-facing clients
 * and listeners, and that their answers flow back. Each test builds on a fresh WebView, its bridge
 * and its core view, and records what listeners receive in events. It then compares that list with
 * the expected order. Callbacks posted to the main looper only run when idle drains it, so tests
 * call idle after loads and before asserting.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslCertificate;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.uc.webkit.CoreEmbedViewContainer;
import com.uc.webkit.CoreHttpAuthHandler;
import com.uc.webkit.CoreWebResourceRequest;
import com.uc.webkit.ServiceWorkerController;
import com.uc.webkit.WebResourceResponse;
import com.uc.webkit.bb;
import com.uc.webkit.i;
import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.export.HttpAuthHandler;
import com.uc.webview.export.ServiceWorkerClient;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;
import com.uc.webview.export.extension.EmbedViewConfig;
import com.uc.webview.export.extension.IEmbedView;
import com.uc.webview.export.extension.IEmbedViewContainer;
import com.uc.webview.export.extension.UCClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class BridgeClientsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own view, bridge, core view
     * and event list.
     */
    private final WebView view = new WebView(RuntimeEnvironment.getApplication());
    private final WebViewBridge bridge = (WebViewBridge) view.getUCExtension();
    private final bb core = (bb) view.getCoreView();
    private final ArrayList<Object> events = new ArrayList<>();

    /**
     * Exposed to page script as probe; the injected script calls hit with the page URL, and that
     * call is recorded as the first event.
     */
    public class Probe {
        @JavascriptInterface
        public void hit(String url) {
            events.add("injected " + url);
        }
    }

    /**
     * Runs the main looper's pending tasks; without it, loads and posted callbacks would not yet
     * have happened when the assertions run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void httpAuthAnswersReachTheCoreHandler() {
        WebViewClientAdapter adapter = new WebViewClientAdapter(view, new WebViewClient() {
            public void onReceivedHttpAuthRequest(WebView v, HttpAuthHandler handler, String host, String realm) {
                if (realm.equals("ok")) {
                    handler.proceed("user", "pw");
                } else {
                    handler.cancel();
                }
            }
        });
        // Each core handler records what the adapter's wrapped handler passes through: proceed
        // fills in user name and password and leaves cancelled false, while cancel sets cancelled
        // and leaves the user name null.
        CoreHttpAuthHandler ok = new CoreHttpAuthHandler();
        CoreHttpAuthHandler no = new CoreHttpAuthHandler();
        adapter.onReceivedHttpAuthRequest(ok, "127.0.0.1", "ok");
        adapter.onReceivedHttpAuthRequest(no, "127.0.0.1", "no");
        assertEquals(Arrays.asList("user", "pw", false), Arrays.asList(ok.userName, ok.password, ok.cancelled));
        assertTrue(no.cancelled);
        assertNull(no.userName);
    }

    /**
     * Shared response for the interception tests: body hi, status 404 with its reason phrase, and
     * one header X-A set to 1, so each field can be checked after conversion to the core's
     * response type.
     */
    private static com.uc.webview.export.WebResourceResponse notFound() {
        com.uc.webview.export.WebResourceResponse r = new com.uc.webview.export.WebResourceResponse("text/plain", "utf-8",
                new ByteArrayInputStream("hi".getBytes()));
        r.setStatusCodeAndReasonPhrase(404, "Not Found");
        r.setResponseHeaders(java.util.Collections.singletonMap("X-A", "1"));
        return r;
    }

    @Test
    public void interceptedRequestKeepsTheClientsStatusAndHeaders() {
        WebViewClientAdapter adapter = new WebViewClientAdapter(view, new WebViewClient() {
            public com.uc.webview.export.WebResourceResponse shouldInterceptRequest(WebView v, WebResourceRequest r) {
                return notFound();
            }
        });
        // The client's response is converted to the core's type; the test fails if the status,
        // reason phrase or headers are lost on the way.
        WebResourceResponse r = adapter.shouldInterceptResourceRequest(
                new CoreWebResourceRequest("http://127.0.0.1/x", "GET", new HashMap<>(), true, false, false));
        assertEquals(Arrays.asList(404, "Not Found", "1"), Arrays.asList(r.statusCode, r.reasonPhrase, r.responseHeaders.get("X-A")));
    }

    @Test
    public void remoteCertificateOnlyForTheCurrentPage() {
        // Loading data gives the view a current URL, which the certificate lookup below is checked
        // against.
        view.loadData("x", "text/html", null);
        idle();
        core.certificate = new SslCertificate("CN=site,O=Org", "CN=Root,O=CA,C=US",
                new GregorianCalendar(2020, 0, 2).getTime(), new GregorianCalendar(2021, 11, 31).getTime());
        // Fields come out in a fixed order separated by bars, with unknown for each name part the
        // certificate lacks, such as both departments and the subject's country, and the validity
        // period written as start and end joined by a dash.
        assertEquals("issuerCountry=US|issuerInstitution=CA|issuerDepartment=unknown|issuerName=Root|subjectCountry=unknown"
                        + "|subjectInstitution=Org|subjectDepartment=unknown|subjectName=site|certificateState=-2|validDate=2020/01/02-2021/12/31",
                bridge.getHttpsRemoteCertificate(view.getUrl()));
        // A URL other than the current page's is not answered with the certificate; it makes the
        // call throw.
        assertThrows(RuntimeException.class, () -> bridge.getHttpsRemoteCertificate("http://127.0.0.1/other"));
    }

    @Test
    public void extensionCallbacksReachTheirListeners() {
        bridge.setClient(new UCClient());
        bridge.setSoftKeyboardListener((v, visible) -> events.add("keyboard " + visible + " " + (v == view)));
        // The provider builds a script from the page URL; it runs during the load, so its probe
        // call is recorded before any of the direct callbacks below.
        bridge.setInjectJSProvider(url -> "probe.hit('" + url + "')", 1);
        view.addJavascriptInterface(new Probe(), "probe");
        bridge.setBackForwardListListener(list -> events.add("list " + list.getSize() + " " + list.getCurrentItem().getUrl()));
        view.setWebChromeClient(new WebChromeClient() {
            public void onCloseWindow(WebView w) {
                events.add("close " + (w == view));
            }
        });
        // The base URL becomes the only back-forward entry, which is why the list event reports
        // size 1 with that URL.
        view.loadDataWithBaseURL("http://127.0.0.1/p", "a", "text/html", "utf-8", "http://127.0.0.1/p");
        idle();
        // The callbacks below are invoked directly on the core's extension client, so each
        // listener must receive them synchronously; the v == view and w == view checks confirm
        // listeners are handed the outer WebView.
        i ext = core.extensionClient;
        ext.onSoftKeyboardVisibilityChanged(true);
        ext.onBackForwardListChanged(core.n());
        ext.onCloseWindow(core);
        assertEquals(Arrays.asList("injected http://127.0.0.1/p", "keyboard true true", "list 1 http://127.0.0.1/p", "close true"), events);
    }

    @Test
    public void embedViewRequestReachesTheClient() {
        final View embedded = new View(RuntimeEnvironment.getApplication());
        EmbedViewConfig config = new EmbedViewConfig();
        bridge.setClient(new UCClient() {
            public IEmbedView getEmbedView(EmbedViewConfig c, IEmbedViewContainer container) {
                events.add(c);
                return () -> embedded;
            }
        });
        // The client receives the very config object passed to the core, and the container hands
        // back the view that the returned embed view supplies.
        CoreEmbedViewContainer container = core.extensionClient.getEmbedView(config);
        assertEquals(Arrays.asList(config), events);
        assertSame(embedded, container.getView());
    }

    @Test
    public void imageListenersGetTheCoreEvents() {
        // Three listeners record into one list; the count listener fires during the load with 2
        // for the two img tags, so its event comes before the other two.
        bridge.setListener((url, image) -> events.add(url + " " + ((BitmapDrawable) image).getBitmap().getWidth()));
        bridge.setImageInfoListener((url, w, h) -> events.add(url + " " + w + "x" + h), 10, 10);
        bridge.setImageCountListener(count -> events.add(count), 10, 10, 0);
        view.loadData("<img src='data:,a'><img src='data:,b'>", "text/html", null);
        idle();
        // A 3 by 2 PNG encoded as a data URL; requesting it reports the decoded drawable, whose
        // bitmap width 3 is what the listener records.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        bridge.requestImageByUrl(url);
        // The info listener is fed straight from the core's listener field, and its width and
        // height arrive unchanged as 30x20.
        core.imageInfoListener.onImageInfo("b.png", 30, 20);
        assertEquals(Arrays.asList(2, url + " 3", "b.png 30x20"), events);
    }

    @Test
    public void visualStateCallbackHearsItsRequestId() {
        // The request id 7 must come back to the callback once the main looper has run.
        view.postVisualStateCallback(7L, new WebView.b() {
            public void onComplete(long requestId) {
                events.add(requestId);
            }
        });
        idle();
        assertEquals(Arrays.asList(7L), events);
    }

    @Test
    public void serviceWorkerInterceptionReachesTheClient() throws Exception {
        // The client is set through the SDK factory's controller while the requests below enter
        // through the core controller's static instance, so the test spans both sides.
        CoreFactoryImpl.getServiceWorkerController().setServiceWorkerClient(new ServiceWorkerClient() {
            public com.uc.webview.export.WebResourceResponse shouldInterceptRequest(WebResourceRequest r) {
                events.add(r.getMethod() + " " + r.getUrl() + " " + r.getRequestHeaders().get("a"));
                // Returning null for the no path checks that a missing response passes through as
                // null.
                return r.getUrl().endsWith("/no") ? null : notFound();
            }
        });
        HashMap<String, String> headers = new HashMap<>();
        headers.put("a", "1");
        WebResourceResponse r = ServiceWorkerController.getInstance().shouldInterceptRequest(
                new CoreWebResourceRequest("http://127.0.0.1/sw", "GET", headers, true, false, false));
        // Mime type, body stream, status and headers of the client's response all survive
        // conversion.
        assertEquals("text/plain", r.mimeType);
        assertEquals("hi", new String(r.data.readAllBytes()));
        assertEquals(Arrays.asList(404, "1"), Arrays.asList(r.statusCode, r.responseHeaders.get("X-A")));
        assertNull(ServiceWorkerController.getInstance().shouldInterceptRequest(
                new CoreWebResourceRequest("http://127.0.0.1/no", "POST", headers, true, false, false)));
        // Both requests reached the client with their method, URL and the header a set to 1, in
        // call order.
        assertEquals(Arrays.asList("GET http://127.0.0.1/sw 1", "POST http://127.0.0.1/no 1"), events);
    }
}
