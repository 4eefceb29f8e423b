/*
 * Prints each result to standard output instead of asserting. initSDK and the core library call
 * come first, then one WebView loads a local page with logging clients, and its URL, title,
 * settings, cookies, user agent and resources are read back. The engine-side half goes from
 * prefetch rules through a deferring client and the picture-set loader to image-set statistics,
 * the add-to-home-screen banner and web-app storage. It ends with a dump of what was stored and
 * committed. The main looper is idled after steps that post work, so the next print sees their
 * effects.
 */
package com.uc.webkit.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Pair;
import android.widget.FrameLayout;

import com.uc.core.stat.base.StatManager;
import com.uc.sdk_glue.CoreRegistry;
import com.uc.webkit.WebViewDelegate;
import com.uc.webkit.WebViewImpl;
import com.uc.webkit.impl.BaseContentsClient;
import com.uc.webkit.impl.DeferringContentsClient;
import com.uc.webkit.impl.PrefetchConfigObserver;
import com.uc.webkit.picture.ImageSetStats;
import com.uc.webkit.picture.PictureSetLoader;
import com.uc.webkit.picture.au;
import com.uc.webview.browser.interfaces.IWebResources;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import org.chromium.android_webview.webapp.AwBannerInfoBarDelegate;
import org.chromium.android_webview.webapp.AwShortcutHelper;
import org.chromium.android_webview.webapp.AwShortcutInfoStorage;
import org.chromium.base.natives.GEN_JNI;
import org.chromium.content.browser.ContentViewCore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.AbstractQueue;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The start: plays the SDK's part once (it loads this core and uses it as an app would), then makes
 * the engine's own calls once each, printing what comes back. Not part of the test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context app = activity.getApplicationContext();
        File dir = app.getFilesDir();

        // The SDK's part.
        CoreFactoryImpl.initSDK(app);
        // The files directory is given for the dex, odex and library paths alike, and the boolean
        // result is printed.
        System.out.println("core so ready: " + CoreFactoryImpl.initUCMobileWebkitCoreSo(app, dir.getPath(), dir.getPath(), dir.getPath()));
        CoreFactoryImpl.initUCMobileWebKit(app, false, false);
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("page finished: " + url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("title: " + title);
            }
        });
        File page = new File(dir, "index.html");
        Files.write(page.toPath(), "<html><head><title>Example page</title></head><body>Hello</body></html>".getBytes("UTF-8"));
        // A file URL keeps the load local; the idle lets the load and title callbacks run before
        // URL, title and progress are read.
        webView.loadUrl("file://" + page.getPath());
        idle();
        System.out.println("url: " + webView.getUrl() + ", title: " + webView.getTitle() + ", progress: " + webView.getProgress());
        System.out.println("JavaScript enabled: " + webView.getSettings().getJavaScriptEnabled());
        CoreFactoryImpl.getCookieManager().setCookie("http://example.test/", "session=1");
        System.out.println("cookie: " + CoreFactoryImpl.getCookieManager().getCookie("http://example.test/"));
        System.out.println("user agent: " + CoreFactoryImpl.getUserAgent().getUserAgent("example.test"));
        IWebResources resources = CoreFactoryImpl.getUCMobileWebKit().getWebResources();
        System.out.println("resource text copy: " + resources.getText("copy") + ", colour webviewBg: " + resources.getColor("webviewBg"));
        // The listener only prints the requested name; the idle after it gives any posted request
        // time to arrive.
        CoreFactoryImpl.getUCMobileWebKit().setWebResourcesListener((name, type) -> System.out.println("resources listener asked for: " + name));
        idle();

        // The engine's calls. Its prefetch bridge listens for the prefetch settings that the SDK pushes.
        PrefetchConfigObserver.setListener(new PrefetchConfigObserver.PrefetchBridge() {
            public void prefetch(String type, String urls) {
                System.out.println("bridge asked to prefetch (" + type + "): " + urls);
            }

            public void prefetchVideo(String type, String params) {
            }

            public void delete(String type, String urls) {
            }

            // Posted work runs inline, so a prefetch request prints as soon as the rule is added.
            public void post(Runnable r) {
                r.run();
            }

            // Hands over an empty queue, leaving nothing to drain when the listener is set.
            public AbstractQueue<Pair<Integer, Object>> takeQueue() {
                return new ConcurrentLinkedQueue<>();
            }
        });
        ((com.uc.sdk_glue.SdkFlags) CoreFactoryImpl.getGlobalSettings()).addRule(2, 1, "sir_prefetch", "http://example.test/next.html");
        // A prefetched page's client defers callbacks until the page is shown; the
        // page's own client starts from the client that a released prefetch leaves on its web view.
        WebViewDelegate released = new WebViewDelegate();
        // Cancelling a fresh prefetch state leaves a NoopContentsClient on released.contents.p,
        // which becomes the inner client of the page client below.
        new BaseContentsClient(null, released).prefetchState().cancel();
        // Only a(String) is overridden, so only that callback prints anything.
        BaseContentsClient pageClient = new BaseContentsClient(released.contents.p, null) {
            @Override
            public void a(String url) {
                System.out.println("prefetched page's client told: " + url);
            }
        };
        WebViewDelegate prefetched = new WebViewDelegate();
        DeferringContentsClient deferring = new DeferringContentsClient(pageClient, prefetched);
        prefetched.setContentsClient(deferring);
        // Made before the page is shown, so the wrapper holds it instead of printing.
        deferring.a("http://example.test/next.html");
        System.out.println("deferred while paused; now shown:");
        deferring.a();
        // After the "shown" call, drainDeferred replays the held URL through pageClient, which
        // prints it.
        deferring.drainDeferred();

        // The picture-set loader over the core view, fed by the view's picture scan.
        WebViewImpl coreView = (WebViewImpl) webView.getCoreView();
        au viewer = new au(activity);
        viewer.open(new PictureSetLoader(coreView, null, 0, 0));
        File picture = new File(dir, "a.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // The picture is a three-byte file; only its addition is counted.
        coreView.pictureScanListener.onPictureAdded(picture.toURI().toString(), null, 1, 10, 10);
        System.out.println("pictures collected: " + viewer.getPictureCount());

        // Image-set statistics: an enter and a close.
        ImageSetStats.reportEvent(ImageSetStats.EventType.Enter, false, ImageSetStats.EnterType.values()[0].ordinal());
        ImageSetStats.reportEvent(ImageSetStats.EventType.Exit, false, ImageSetStats.ExitType.Close.ordinal());

        // The add-to-home-screen banner, then adding the web app, its splash icon and its UI shown.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        AwBannerInfoBarDelegate.show(parent, "app1", "https://example.test/app/start.html", "", "Example", "Ex",
                "https://example.test/icon.png", icon, 3, 0, 2, 2147483648L, 2147483648L, "Example", 1L, new ContentViewCore());
        System.out.println("banner views shown: " + parent.getChildCount());
        AwShortcutHelper.addWebapp("app1", "https://example.test/app/start.html", "", "Example", "Ex",
                "https://example.test/icon.png", icon, 3, 0, 2, 2147483648L, 2147483648L, "Example", 1L, new ContentViewCore());
        // Each idle lets the web-app step finish its posted work before the next step starts.
        idle();
        AwShortcutHelper.storeSplashIcon("app1", icon);
        idle();
        AwShortcutInfoStorage.markUiShown("app1");
        idle();
        // Reads back the pinned shortcut count and the webapp_registry and aw_shortcut_info
        // preference files written by the steps above.
        System.out.println("pinned shortcuts: " + app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
        System.out.println("web app registry: " + app.getSharedPreferences("webapp_registry", 0).getAll());
        System.out.println("web app record: " + app.getSharedPreferences("aw_shortcut_info", 0).getAll());
        System.out.println("engine told of stored data: " + GEN_JNI.webappDataStored);
        System.out.println("statistics records committed: " + StatManager.getInstance().committed.size());
        HashMap<String, String> info = CoreFactoryImpl.getBusinessInfo(0);
        System.out.println("business info: " + info);
        HashMap<String, String> errorPage = new HashMap<>();
        // The map key has a leading underscore and holds a code and a message, while
        // transformErrorPageParams is given the key without it.
        errorPage.put("_u3jz_err_page", "Code:404;Msg:Not Found");
        System.out.println("error page params: " + CoreRegistry.transformErrorPageParams("u3jz_err_page", errorPage));
    }
}
