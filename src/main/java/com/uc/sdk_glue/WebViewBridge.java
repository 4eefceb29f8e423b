/*
 * Wraps a core web view subclass behind the IBrowserWebView interface. Most public methods forward
 * to the inner InnerWebView or to its c member, often after calling r() on it, and wrap core
 * results or caller listeners in adapter classes. Callers install clients, listeners and an
 * IWebViewOverride on the bridge. InnerWebView's overridden view methods send each call to that
 * override object when one is set and otherwise to the base class, while the matching super*
 * methods always reach the base class. Top-control scroll offsets flow from the core into
 * TitleBarPositioner, which reports title bar positions to the TopControlsListener, and image
 * saving and snapshot requests finish by posting messages to a handler built with this bridge.
 */
package com.uc.sdk_glue;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.ValueCallback;
import android.webkit.WebView.HitTestResult;

import com.uc.sdk_glue.freecopy.FreeCopyHelper;
import com.uc.sdk_glue.freecopy.FreeCopyTextSelectionAdapter;
import com.uc.webkit.WebResourceResponse;
import com.uc.webview.browser.interfaces.BrowserClient;
import com.uc.webview.browser.interfaces.BrowserExtension;
import com.uc.webview.browser.interfaces.BrowserSettings;
import com.uc.webview.browser.interfaces.DownloadListener;
import com.uc.webview.browser.interfaces.HCAdAdapterClient;
import com.uc.webview.browser.interfaces.IWebBackForwardCustomData;
import com.uc.webview.browser.interfaces.ImageViewer;
import com.uc.webview.browser.interfaces.PictureViewer;
import com.uc.webview.browser.internal.interfaces.IBrowserExtension;
import com.uc.webview.browser.internal.interfaces.IBrowserWebView;
import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebMessage;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;
import com.uc.webview.export.extension.IBackForwardListListener;
import com.uc.webview.export.extension.UCClient;
import com.uc.webview.export.extension.UCExtension;
import com.uc.webview.export.internal.interfaces.ICommonExtension;
import com.uc.webview.export.internal.interfaces.IWebViewOverride;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class WebViewBridge implements IBrowserWebView {
    /**
     * Created in either constructor before initializeCore runs and assigned nowhere else in this
     * class; every forwarding method dereferences it without a null check.
     */
    public InnerWebView webView = null;
    /**
     * Filled on first use by getSettingsInner, as ucSettings is by getUCSettings, and reused
     * afterwards.
     */
    private WebSettings settings = null;
    private BrowserSettings ucSettings = null;
    /**
     * When non-null, InnerWebView hands visibility, layout, destroy, touch, draw, scroll and
     * configuration calls to it instead of the base class. getExtensionHelper and the client
     * setters cast it to WebView, so it must be a WebView, and it should be set before those run.
     */
    private IWebViewOverride overrideObject = null;
    private WebChromeClientAdapter chromeClientAdapter = null;
    private WebViewClientAdapter webViewClientAdapter = null;
    /**
     * Created by the first getExtensionHelper call. setSoftKeyboardListener, setInjectJSProvider
     * and setBackForwardListListener store into it only if it already exists and otherwise drop
     * their argument.
     */
    private UCExtensionHelper extensionHelper = null;
    private DownloadListenerAdapter downloadListenerAdapter = null;
    private ImageViewerListenerAdapter imageViewerListenerAdapter = null;
    private ImageInfoListenerAdapter imageInfoListenerAdapter = null;
    private ImageCountListenerAdapter imageCountListenerAdapter = null;
    /**
     * Gates all top-control work in InnerWebView: while it is null, offset and destroy callbacks
     * from the core are not tracked and TitleBarPositioner sends nothing.
     */
    private BrowserExtension.TopControlsListener topControlsListener = null;
    private static String[] knownSchemes;
    private Context context = null;

    int asyncIntRetries = 0;
    int imageSaveRetries = 0;
    /**
     * Receives the messages posted by requestSnapshot (what 1000) and by InnerWebView's two save
     * overrides (what 1001 and 1002); each carries either the caller's callback or a
     * SnapshotRequestHolder in obj.
     */
    final Handler handler = new WebViewMessageHandler(this);

    static {
        // Class.forName loads and initializes both nested classes as soon as WebViewBridge itself
        // initializes; any exception from that is swallowed, so the bridge class still finishes
        // loading.
        try {
            Class.forName(InnerWebView.class.getName());
            Class.forName(HitTestResultAdapter.class.getName());
        } catch (Exception ignored) {
        }

        // Prefixes that count as a scheme in normalizeUrl even though they carry no "://"; they
        // are matched against the trimmed, lower-cased url.
        knownSchemes = new String[]{"javascript:", "data:", "ext:", "content:", "local:", "about:", "mailto:"};
    }

    /**
     * Both constructors build the inner view before calling initializeCore, because initializeCore
     * installs the text selection client on that view.
     */
    public WebViewBridge(Context context) {
        this.context = context;
        this.webView = new InnerWebView(context);
        this.initializeCore();
    }

    public WebViewBridge(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.webView = new InnerWebView(context, attributeSet);
        this.initializeCore();
    }

    // Adds an http:// prefix to urls that carry no scheme.
    private static String normalizeUrl(String url) {
        boolean hasScheme;
        if (TextUtils.isEmpty(url)) {
            hasScheme = true;
        } else {
            hasScheme = url.contains("://");
            int n = knownSchemes.length;
            String lowerUrl = url.trim().toLowerCase(Locale.ENGLISH);
            for (int i = 0; i < n; i++) {
                if (lowerUrl.startsWith(knownSchemes[i])) {
                    hasScheme = true;
                    break;
                }
            }
        }
        return !hasScheme ? ("http://" + url) : url;
    }

    /**
     * A null client is replaced by a fresh default BrowserClient, so this path always hands the
     * helper a non-null client. The helper is created on demand and then registered on the view
     * through webView.a.
     */
    private void setBrowserClientInternal(BrowserClient client) {
        BrowserClient c = client;
        if (client == null) {
            c = new BrowserClient();
        }
        getExtensionHelper().setClient(c);
        webView.a(extensionHelper);
    }

    /**
     * Unlike the browser path, a null client here unregisters: webView.a receives null instead of
     * the helper. setClient(BrowserClient) runs the browser path first and this one second. So
     * setClient((BrowserClient) null) first installs a default client and then passes null to
     * webView.a, while a null UCClient given to setClient(UCClient) only takes this branch.
     */
    private void setUCClientInternal(UCClient client) {
        if (client != null) {
            getExtensionHelper().setClient(client);
            webView.a(extensionHelper);
        } else {
            webView.a((com.uc.webkit.i) null);
        }
    }

    /**
     * Built once and then reused. It receives getOverrideObject() cast to WebView, so a
     * non-WebView override throws ClassCastException here and a null override gives the helper
     * null. Whatever override is set at first use stays in the helper even if setOverrideObject is
     * called later.
     */
    private UCExtensionHelper getExtensionHelper() {
        if (this.extensionHelper == null) {
            this.extensionHelper = new UCExtensionHelper((WebView) getOverrideObject());
        }
        return this.extensionHelper;
    }

    /**
     * Registration in the shared webViews collection is undone in destroy. The user agent copy
     * runs only while the static customUaEnabled flag is false, and the first bridge to see it
     * false sets it before copying, so later bridges skip the block. Each static map is locked
     * while it is read, so writers using the same lock cannot change it mid-iteration.
     */
    private void initializeCore() {
        if (UCMobileWebKitAdapter.hasInstance()) {
            UCMobileWebKitAdapter.getInstance().webViews.add(this);
            UserAgentAdapter adapter = UserAgentAdapter.getInstance();
            if (!UserAgentAdapter.customUaEnabled) {
                UserAgentAdapter.customUaEnabled = true;
                synchronized (UserAgentAdapter.userAgentMap) {
                    for (Map.Entry<String, String> entry : UserAgentAdapter.userAgentMap.entrySet()) {
                        adapter.putUserAgent(entry.getKey(), entry.getValue());
                    }
                }
                synchronized (UserAgentAdapter.hostUserAgentMap) {
                    for (Map.Entry<String, String> entry : UserAgentAdapter.hostUserAgentMap.entrySet()) {
                        adapter.putUserAgentHost(entry.getKey(), entry.getValue());
                    }
                }
                adapter.setUserAgentControlList("hucspecialhostlist", adapter.hucHostList);
                adapter.setUserAgentControlList("chinaspecialhostlist", adapter.chinaHostList);
                adapter.setUserAgentControlList("vodafonewhitelist", adapter.vodafoneWhitelist);
                adapter.setUserAgentControlList("interspecialhostlist", adapter.interHostList);
            }
        }
        // Every new bridge starts with a FreeCopyHelper as its text selection client. Either
        // setTextSelectionClient overload later wraps the caller's client in a new
        // FreeCopyTextSelectionAdapter and passes it to the same webView.a.
        this.setTextSelectionClient(new FreeCopyHelper(this));
    }

    /**
     * Wraps the core's hit test result, or returns null when i() gives none; getHitTestResultInner
     * returns the same thing.
     */
    public final IBrowserWebView.IHitTestResult getHitTestResult() {
        com.uc.webkit.bb.c res = this.webView.i();
        return res != null ? new HitTestResultAdapter(res) : null;
    }

    public void addJavascriptInterface(Object object, String name) {
        this.webView.a(object, name);
    }

    /**
     * webView.a() resolves to InnerWebView's override, so with an override object set, destruction
     * goes to coreDestroy instead; only superDestroy reaches the base a() directly.
     */
    public void destroy() {
        if (UCMobileWebKitAdapter.hasInstance()) {
            UCMobileWebKitAdapter.getInstance().webViews.remove(this);
        }
        this.webView.a();
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        this.webView.b(script, resultCallback);
    }

    public void flingScroll(int vx, int vy) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(vx, vy);
    }

    public String getBackUrl() {
        return this.webView.c.T();
    }

    public String getForwardUrl() {
        return this.webView.c.U();
    }

    public SslCertificate getCertificate() {
        return this.webView.e();
    }

    /**
     * Only the current page is accepted: url must equal getUrl() exactly or a RuntimeException is
     * thrown, and a null url fails with NullPointerException on equals. The certificate and c.R()
     * go to CertificateInfo.describe with "|" as the third argument.
     */
    public String getHttpsRemoteCertificate(String url) {
        if (!url.equals(getUrl())) {
            throw new RuntimeException("Only support to get the certificate of current page!!!");
        }
        SslCertificate certificate = this.webView.e();
        com.uc.webkit.bb view = this.webView;
        view.r();
        return CertificateInfo.describe(certificate, view.c.R(), "|");
    }

    public int getWebViewType() {
        return this.webView.p().X();
    }

    /**
     * The type is read and written on webView.p(), the same call the two settings wrappers are
     * built from.
     */
    public void setWebViewType(int type) {
        this.webView.p().j(type);
    }

    public boolean isMobileType() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.M();
    }

    public void stopLoading() {
        this.webView.f();
    }

    public boolean isVisible() {
        return this.webView.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        return this.webView;
    }

    /**
     * The bridge implements these interfaces itself, so the back-forward data, image viewer,
     * common extension and UC extension getters all return this same object.
     */
    public IWebBackForwardCustomData getWebBackForwardCustomData() {
        return this;
    }

    /**
     * Holds the bridge's own copy of the latest event seen by superDispatchTouchEvent while the
     * SDK flag is on. The previous copy is recycled before the new one is taken, so at most one
     * copy is held at a time.
     */
    public MotionEvent lastTouchEvent = null;

    /**
     * The copy uses obtainNoHistory, so it keeps only the current sample and not the batched
     * historical points. The listener hears ACTION_DOWN only. The event itself always goes to the
     * base dispatchTouchEvent, bypassing overrideObject, whatever the flag says.
     */
    public boolean superDispatchTouchEvent(MotionEvent event) {
        if (SdkFlags.getInstance().getBoolValue("IsRunningInWebViewSdk")) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && touchListener != null) {
                touchListener.onTouchDown();
            }
            if (lastTouchEvent != null) {
                lastTouchEvent.recycle();
            }
            lastTouchEvent = MotionEvent.obtainNoHistory(event);
        }
        return this.webView.callSuperDispatchTouchEvent(event);
    }

    /**
     * Each super* method calls the base class directly and skips InnerWebView's redirect to
     * overrideObject. Code behind the override can therefore reach the default behaviour without
     * being routed back to itself.
     */
    public void superDraw(Canvas canvas) {
        this.webView.callSuperDraw(canvas);
    }

    public void superOnScrollChanged(int left, int top, int oldLeft, int oldTop) {
        this.webView.callSuperOnScrollChanged(left, top, oldLeft, oldTop);
    }

    public void superOnConfigurationChanged(Configuration newConfig) {
        this.webView.callSuperOnConfigurationChanged(newConfig);
    }

    public void superOnVisibilityChanged(View changedView, int visibility) {
        this.webView.callSuperOnVisibilityChanged(changedView, visibility);
    }

    public boolean superOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return this.webView.callSuperOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void superComputeScroll() {
        this.webView.callSuperComputeScroll();
    }

    public void superRequestLayout() {
        this.webView.callSuperRequestLayout();
    }

    public void superDestroy() {
        this.webView.callSuperDestroy();
    }

    public void superSetVisibility(int visibility) {
        this.webView.callSuperSetVisibility(visibility);
    }

    public String getPageEncoding() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.P();
    }

    public String getTitle() {
        return this.webView.k();
    }

    public String getUrl() {
        return this.webView.j();
    }

    public void setInitialScale(int scaleInPercent) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.c(scaleInPercent);
    }

    /**
     * Runs a fresh hit test on each call and returns null when there is none, as
     * getFocusedNodeAnchorText does; getFocusedNodeLinkUrl instead returns an empty string in that
     * case.
     */
    public String getFocusedNodeImageUrl() {
        String imageUrl = null;
        com.uc.webkit.bb.c result = this.webView.i();
        if (result != null) {
            imageUrl = result.d;
        }
        return imageUrl;
    }

    public String getFocusedNodeAnchorText() {
        String anchorText = null;
        com.uc.webkit.bb.c result = this.webView.i();
        if (result != null) {
            anchorText = result.e;
        }
        return anchorText;
    }

    public String getFocusedNodeLinkUrl() {
        com.uc.webkit.bb.c result = this.webView.i();
        String out = new String("");
        if (result != null) {
            return result.c;
        }
        return out;
    }

    public void loadData(String data, String mimeType, String encoding) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        this.webView.a(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        String normalizedUrl = normalizeUrl(url);
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(normalizedUrl, headers);
    }

    public void loadUrl(String url) {
        this.webView.a(normalizeUrl(url));
    }

    /**
     * aq.b(url) picks the path. When it is true the body goes to c.a(url, postData); otherwise
     * c.a(url) loads the url and postData is not used.
     */
    public void postUrl(String url, byte[] postData) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        if (com.uc.webkit.aq.b(url)) {
            view.c.a(url, postData);
        } else {
            view.c.a(url);
        }
    }

    public void postDataWithForm(String url, String base64data, Vector<String> keys, Vector<String> values) {
    }

    public void updateVisitedLink(String url) {
    }

    public void documentHasImages(Message response) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.c(response);
    }

    public boolean ignoreTouchEvent() {
        return this.webView.c.aa();
    }

    public void requestFocusNodeHref(Message hrefMsg) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(hrefMsg);
    }

    public void requestImageRef(Message msg) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.b(msg);
    }

    public void requestImageByUrl(String url) {
        this.webView.e(url);
    }

    public void requestImageByUrl(String url, int type) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(url, type);
    }

    public void requestAllIcons(ValueCallback<HashMap> callback) {
    }

    public void goBackOrForward(int steps) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.b(steps);
    }

    public void moveCursorToTextInput(int direction) {
        this.webView.c.e(direction);
    }

    public boolean canGoForward() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.h();
    }

    public boolean canGoBackOrForward(int steps) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.a(steps);
    }

    public boolean canGoBack() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.f();
    }

    public void goBack() {
        this.webView.g();
    }

    public void goForward() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.i();
    }

    public void clearHistory() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.z();
    }

    public void clearCache(boolean includeDiskFiles) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.d(includeDiskFiles);
    }

    public void clearFormData() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.y();
    }

    public void clearMatches() {
        this.webView.o();
    }

    public void clearSslPreferences() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.A();
    }

    /**
     * Each call wraps a fresh n() result in a new BackForwardListAdapter.
     */
    public WebBackForwardList copyBackForwardListInner() {
        return new BackForwardListAdapter(this.webView.n());
    }

    /**
     * The core pause runs first; the view's e_3.a_3 is paused afterwards, and only when both e_3
     * and a_3 are non-null.
     */
    public void onPause() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.w();
        if (view.e_3 != null && view.e_3.a_3 != null) {
            view.e_3.a_3.onPause();
        }
    }

    /**
     * Mirrors onPause. When e_3 and its a_3 exist, e_3.Q.c() also runs after a_3 resumes.
     */
    public void onResume() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.x();
        if (view.e_3 != null && view.e_3.a_3 != null) {
            view.e_3.a_3.onResume();
            view.e_3.Q.c();
        }
    }

    public void clearClientCertPreferencesNoStatic(Runnable onCleared) {
    }

    public void onMultiListBoxSelected(int count, SparseBooleanArray checkArray) {
    }

    public void onSingleListBoxSelected(int position) {
    }

    public void onListBoxCancel() {
    }

    public int getActiveLayoutStyle() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.L();
    }

    public void saveSessionCookie() {
    }

    public void savePageToDiskCache() {
    }

    public boolean shouldCaptureTouchEvent() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.aj();
    }

    public void clearXhtmlCache(String baseUrl) {
    }

    public String getSelection() {
        return this.webView.c.ae();
    }

    public void notifyExitImageMode() {
        this.webView.E();
    }

    public boolean openPictureViewer() {
        return this.webView.c("");
    }

    public boolean closePictureViewer() {
        return this.webView.D();
    }

    public boolean selectText() {
        return this.webView.z();
    }

    public void notifySettingsChanged(String key) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.j(key);
    }

    public void setHttpAuthUsernamePassword(String host, String realm, String userName, String password) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(host, realm, userName, password);
    }

    public String[] getHttpAuthUsernamePassword(String host, String realm) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.a(host, realm);
    }

    public ImageViewer getImageViewer() {
        return this;
    }

    public void loadRequest(String url, String useragent, Map<String, String> headers, Map<String, String> cookieheaders, Map<String, String> attributes, byte[] postData) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(url, headers, attributes);
    }

    /**
     * Both overloads keep the newest adapter in downloadListenerAdapter and register it on the
     * view; each call builds a new adapter.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListenerAdapter = new DownloadListenerAdapter(downloadListener);
        this.webView.a(this.downloadListenerAdapter);
    }

    public void setDownloadListener(com.uc.webview.export.DownloadListener downloadListener) {
        this.downloadListenerAdapter = new DownloadListenerAdapter(downloadListener);
        this.webView.a(this.downloadListenerAdapter);
    }

    /**
     * A null client is ignored and the previous adapter stays in place. The adapter receives
     * getOverrideObject() as its WebView and is registered both with the core c and with the
     * extension helper, which is created if needed.
     */
    public void setWebChromeClient(WebChromeClient client) {
        if (client != null) {
            this.chromeClientAdapter = new WebChromeClientAdapter((WebView) getOverrideObject(), client);
            com.uc.webkit.bb view = this.webView;
            WebChromeClientAdapter webChromeClientAdapter = this.chromeClientAdapter;
            view.r();
            view.c.a(webChromeClientAdapter);
            getExtensionHelper().setWebChromeClient(this.chromeClientAdapter);
        }
    }

    /**
     * A null client is ignored here too, leaving the previous adapter registered.
     */
    public void setWebViewClient(WebViewClient client) {
        if (client != null) {
            this.webViewClientAdapter = new WebViewClientAdapter((WebView) getOverrideObject(), client);
            this.webView.a(this.webViewClientAdapter);
        }
    }

    public IWebViewOverride getOverrideObject() {
        return this.overrideObject;
    }

    /**
     * Takes effect for InnerWebView's redirects at once, but adapters and an extension helper
     * built earlier keep the override they captured.
     */
    public void setOverrideObject(IWebViewOverride overrideObject) {
        this.overrideObject = overrideObject;
    }

    public void invokeZoomPicker() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.l();
    }

    /**
     * The view's e_3 gets the first chance. When it exists with u set and a_3 non-null, O is set
     * and h() runs, and a true result ends handling. In every other case, including h() returning
     * false, c.X() decides the result.
     */
    public boolean handleBackKeyPressed() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        if (view.e_3 != null) {
            com.uc.webkit.picture.au pictureViewer = view.e_3;
            boolean handled;
            if (pictureViewer.u && pictureViewer.a_3 != null) {
                pictureViewer.O = com.uc.webkit.picture.au.f.f;
                handled = pictureViewer.h();
            } else {
                handled = false;
            }
            if (handled) {
                return true;
            }
        }
        return view.c.X();
    }

    /**
     * Only info 0 is forwarded to InnerWebView.a(callback); for any other value nothing runs and
     * the callback is never called.
     */
    public void getCoreStatus(int info, ValueCallback<Object> callback) {
        if (info == 0) {
            InnerWebView.a(callback);
        }
    }

    public static Object invokeCoreStatic(int id, Object o) {
        return InnerWebView.a(id, o);
    }

    public int getContentHeight() {
        return this.webView.m();
    }

    public Picture capturePicture() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.j();
    }

    public float getScale() {
        return this.webView.h();
    }

    /**
     * Built once from webView.p() and cached. getUCSettings does the same with its own
     * BrowserSettingsAdapter, so each wraps what p() returned at its first call.
     */
    public WebSettings getSettingsInner() {
        if (this.settings == null) {
            this.settings = new WebSettingsBridge(this.webView.p());
        }
        return this.settings;
    }

    @Override
    public BrowserSettings getUCSettings() {
        if (this.ucSettings == null) {
            this.ucSettings = new BrowserSettingsAdapter(this.webView.p());
        }
        return this.ucSettings;
    }

    public ICommonExtension getCommonExtension() {
        return this;
    }

    @Override
    public IBrowserExtension getUCExtension() {
        return this;
    }

    public boolean getCurrentPageSnapshot(Rect srcRect, Rect destRect, Bitmap dstBitmap, boolean scaleContent, int snapshotType) {
        return this.webView.c.a(dstBitmap);
    }

    /**
     * The handler message is obtained before the core call and is sent whatever the outcome. With
     * a null callback the core is not asked and the result reports failure; otherwise c.a decides
     * success and the bitmap is kept in the holder. sendMessageAtFrontOfQueue puts the holder
     * ahead of messages already queued on the handler, and the same result object is returned to
     * the caller at once.
     */
    public BrowserExtension.SnapshotRequestResult requestSnapshot(int type, boolean reserved, boolean snapshotFlag, Rect rect, Bitmap bitmap, ValueCallback<Bundle> callback) {
        BrowserExtension.SnapshotRequestResult result = new BrowserExtension.SnapshotRequestResult();
        SnapshotRequestHolder holder = new SnapshotRequestHolder();
        Message message = handler.obtainMessage(1000, holder);
        if (callback == null) {
            result.setSucceed(false);
        } else {
            result.setSucceed(this.webView.c.a(Boolean.valueOf(snapshotFlag), bitmap));
            holder.bitmap = bitmap;
        }
        holder.succeeded = result.requestSucceed();
        holder.callback = callback;
        holder.result = result;
        handler.sendMessageAtFrontOfQueue(message);
        return result;
    }

    public Object getCurrentItem() {
        return null;
    }

    public Object getPreviousItem() {
        return null;
    }

    public Object getNextItem() {
        return null;
    }

    public void setCurrentItem(Object currentItem) {
    }

    public void setPreviousItem(Object previousItem) {
    }

    public void setNextItem(Object nextItem) {
    }

    public final boolean isAdFiltered() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.ad();
    }

    public String getOriginalUrl() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.o();
    }

    public void notifyBackForwardSlideStart(boolean isForward) {
    }

    public void notifyBackForwardSlideEnd() {
    }

    public void notifyContextMenuExpanded(boolean expanded) {
    }

    public void setSmallTopControlsHeight(int height) {
        this.webView.c.J().n(height);
    }

    public void setToolbarHeight(int height) {
        this.webView.c.J().o(height);
    }

    public void setTopControlsStyle(int style) {
        this.webView.c.J().l(style);
    }

    public void setSnapScreenPainting(boolean enabled) {
    }

    /**
     * Joins folder and file name with "/": path "pages" and name "a.mht" give "pages/a.mht". The
     * core reports through a StringToBoolCallback that wraps the caller's Boolean callback.
     */
    public void savePage(String path, String name, int type, ValueCallback<Boolean> callback) {
        this.webView.a(path + "/" + name, false, new StringToBoolCallback(this, callback));
    }

    /**
     * Resolves to InnerWebView's two-argument save override, which posts the callback to the
     * handler 200 ms after the core call.
     */
    public void saveAllImage(String path, ValueCallback<Integer> callback) {
        this.webView.a(path, callback);
    }

    /**
     * Reaches InnerWebView's five-argument save override with fromFreeCopy true; its three strings
     * fill that override's url, folder and name parameters in that order.
     */
    public void savePagePicture(String path, String name, String format, ValueCallback<Bundle> callback) {
        this.webView.a(path, name, format, true, callback);
    }

    public void saveWebArchive(String filename) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.b(filename);
    }

    public void saveWebArchive(String filename, boolean autoname, ValueCallback<String> callback) {
        this.webView.a(filename, autoname, callback);
    }

    @Override
    public void notifyVisibleRectChanged() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.N();
    }

    public boolean isHorizontalScrollBarEnabled() {
        return this.webView.isHorizontalScrollBarEnabled();
    }

    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        this.webView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
    }

    public boolean isVerticalScrollBarEnabled() {
        return this.webView.isVerticalScrollBarEnabled();
    }

    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        this.webView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
    }

    public void setScrollBarStyle(int style) {
        this.webView.setScrollBarStyle(style);
    }

    public void setVerticalScrollbarOverlay(boolean overlay) {
    }

    public boolean canGoPrereadPage() {
        return this.webView.c.W();
    }

    @Override
    public IBrowserWebView.IHitTestResult getHitTestResultInner() {
        return getHitTestResult();
    }

    /**
     * Stored only if the extension helper already exists, which is the case after
     * setWebChromeClient with a client or a setClient call that reached getExtensionHelper; before
     * that, the listener is dropped.
     */
    public void setSoftKeyboardListener(UCExtension.OnSoftKeyboardListener listener) {
        if (this.extensionHelper != null) {
            this.extensionHelper.softKeyboardListener = listener;
        }
    }

    /**
     * Sizes above Integer.MAX_VALUE are reported as 0 instead of wrapping when cast: 3,000,000,000
     * gives 0, while 5,000 gives 5,000.
     */
    public int getPageSize() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        long pageSize = view.c.Q();
        return (int) (pageSize <= Integer.MAX_VALUE ? pageSize : 0L);
    }

    /**
     * Like setSoftKeyboardListener, the provider is dropped when no extension helper exists yet.
     */
    public void setInjectJSProvider(UCExtension.InjectJSProvider provider, int versionNum) {
        if (this.extensionHelper != null) {
            this.extensionHelper.injectJSProvider = provider;
        }
    }

    public void notifyForegroundChanged(boolean isForeground) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.f(isForeground);
    }

    /**
     * Each call builds a new adapter; the UCExtension overload also hands the adapter this bridge.
     */
    public void setTextSelectionClient(BrowserExtension.TextSelectionClient client) {
        FreeCopyTextSelectionAdapter adapter = new FreeCopyTextSelectionAdapter(client);
        this.webView.a(adapter);
    }

    public void setTextSelectionClient(UCExtension.TextSelectionClient client) {
        FreeCopyTextSelectionAdapter adapter = new FreeCopyTextSelectionAdapter(client, this);
        this.webView.a(adapter);
    }

    public int getProgress() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.r();
    }

    public void notifyWindowCovered() {
        Log.e("AwPlugin", "notifyWindowCovered");
    }

    public void notifyWindowUncovered() {
        Log.e("AwPlugin", "notifyWindowUncovered");
    }

    public void setLayerType(int layerType, Paint paint) {
        webView.setLayerType(layerType, paint);
    }

    public void setOnTouchListener(View.OnTouchListener l) {
        webView.setOnTouchListener(l);
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        webView.setLayoutParams(params);
    }

    public void setBackgroundColor(int color) {
        webView.setBackgroundColor(color);
    }

    public void setOnKeyListener(View.OnKeyListener l) {
        webView.setOnKeyListener(l);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return webView.dispatchKeyEvent(event);
    }

    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return webView.onCreateInputConnection(outAttrs);
    }

    public boolean overlayHorizontalScrollbar() {
        return true;
    }

    public boolean overlayVerticalScrollbar() {
        return false;
    }

    public void setOnLongClickListener(View.OnLongClickListener l) {
        webView.setOnLongClickListener(l);
    }

    /**
     * A null listener clears the stored adapter, passes null to c.a and sends false as the enable
     * flag; a non-null listener sends true. width, height and type go to the core unchanged in
     * both cases.
     */
    public void setImageCountListener(ImageViewer.ImageCountListener listener, int width, int height, int type) {
        ImageCountListenerAdapter adapter;
        if (listener != null) {
            adapter = new ImageCountListenerAdapter(listener);
        } else {
            adapter = null;
        }
        this.imageCountListenerAdapter = adapter;
        com.uc.webkit.bb view = this.webView;
        ImageCountListenerAdapter countListener = this.imageCountListenerAdapter;
        view.r();
        view.c.a(countListener);
        view.c.a(countListener != null, width, height, type);
    }

    /**
     * A null listener is passed on as a null adapter rather than ignored; the last three arguments
     * are fixed at 0, 0 and false.
     */
    public void setImageInfoListener(ImageViewer.ImageInfoListener listener, int width, int height) {
        ImageInfoListenerAdapter adapter;
        if (listener != null) {
            adapter = new ImageInfoListenerAdapter(listener);
        } else {
            adapter = null;
        }
        this.imageInfoListenerAdapter = adapter;
        this.webView.a(this.imageInfoListenerAdapter, width, height, 0, 0, false);
    }

    /**
     * Always builds a new adapter, even for a null listener; the adapter also receives the context
     * given to the constructor.
     */
    public void setListener(ImageViewer.ImageViewerListener listener) {
        this.imageViewerListenerAdapter = new ImageViewerListenerAdapter(listener, this.context);
        this.webView.a(this.imageViewerListenerAdapter);
    }

    /**
     * When the view's e_3 exists, the adapter goes to its c and the method returns; otherwise it
     * is stored in view.g. Each call therefore sets only one of the two.
     */
    public void setPictureViewerListener(PictureViewer.Listener listener) {
        com.uc.webkit.bb view = this.webView;
        PictureViewerListenerAdapter adapter = new PictureViewerListenerAdapter(listener);
        if (view.e_3 != null) {
            view.e_3.c = adapter;
            return;
        }
        view.g = adapter;
    }

    /**
     * Applies only when e_3 already exists; otherwise the new adapter is discarded.
     */
    public void setHCAdAdapterClient(HCAdAdapterClient client) {
        com.uc.webkit.bb view = this.webView;
        HCAdAdapterClientAdapter adapter = new HCAdAdapterClientAdapter(client);
        if (view.e_3 != null) {
            view.e_3.Q.a = adapter;
        }
    }

    /**
     * Wraps a core hit test result without copying it: every setter writes straight into the
     * wrapped object, and getExtension returns this same wrapper. Its private constructor makes
     * getHitTestResult the only place in this file that builds one.
     */
    static public class HitTestResultAdapter implements IBrowserWebView.IHitTestResult, IBrowserWebView.IHitTestResult.IExtension {
        private com.uc.webkit.bb.c hitTestResult;

        private HitTestResultAdapter(com.uc.webkit.bb.c hitTestResult) {
            this.hitTestResult = hitTestResult;
        }

        public int getType() {
            return this.hitTestResult.a;
        }

        public void setType(int type) {
            this.hitTestResult.a = type;
        }

        public void setExtra(String extra) {
            this.hitTestResult.b = extra;
        }

        public String getExtra() {
            return this.hitTestResult.b;
        }

        public void setLinkUrl(String url) {
            this.hitTestResult.c = url;
        }

        public void setImageUrl(String url) {
            this.hitTestResult.d = url;
        }

        public String getLinkUrl() {
            return this.hitTestResult.c;
        }

        public String getImageUrl() {
            return this.hitTestResult.d;
        }

        public boolean hasImage() {
            return this.hitTestResult.f;
        }

        public boolean imageIsVisible() {
            return this.hitTestResult.g;
        }

        public boolean imageIsLoaded() {
            return this.hitTestResult.h;
        }

        /**
         * The type is compared with Android's HitTestResult.EDIT_TEXT_TYPE; performLongClick uses
         * the same test on the raw result.
         */
        public boolean nodeIsEditText() {
            return this.hitTestResult.a == HitTestResult.EDIT_TEXT_TYPE;
        }

        public boolean nodeIsPlugin() {
            return this.hitTestResult.a == 21;
        }

        public boolean canEnterPictureMode() {
            return this.hitTestResult.i;
        }

        public boolean disableScale() {
            return this.hitTestResult.j;
        }

        public String getText() {
            return this.hitTestResult.k;
        }

        public IBrowserWebView.IHitTestResult.IExtension getExtension() {
            return this;
        }

    }

    /**
     * Turns the core's find callback into WebView.FindListener calls. setFindListener creates one
     * per call, and as an inner class it reaches this bridge's webView.
     */
    private final class FindListenerAdapter implements com.uc.webkit.bb.a {
        private WebView.FindListener listener;

        FindListenerAdapter(WebView.FindListener l) {
            this.listener = l;
        }

        @Override
        public final void a(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
            // On the final report with no matches, highlighting is cleared through the
            // same call clearMatches uses, before the listener runs.
            if (isDoneCounting && numberOfMatches <= 0) {
                WebViewBridge.this.webView.o();
            }
            this.listener.onFindResultReceived(activeMatchOrdinal, numberOfMatches, isDoneCounting);
        }
    }

    /**
     * Filled by requestSnapshot and sent as obj of the what-1000 message; bitmap stays null when
     * the request had no callback.
     */
    public static final class SnapshotRequestHolder {
        public Bitmap bitmap = null;
        public ValueCallback<Bundle> callback = null;
        public boolean succeeded = false;
        public BrowserExtension.SnapshotRequestResult result = null;
    }

    /**
     * As an inner class, each instance reads its bridge's overrideObject and topControlsListener
     * at call time, so setting either later changes how an existing view routes its calls.
     */
    public class InnerWebView extends com.uc.webkit.bb {
        /**
         * Created only when the IsRunningInWebViewSdk flag is on at construction. Every use checks
         * it for null, so without it top-control offsets still reach the listener but no title bar
         * positions are tracked.
         */
        TitleBarPositioner titleBarPositioner = null;
        /**
         * Remembers what the caller asked for, apart from the bar's actual state, which
         * awakenScrollBars may switch off.
         */
        private boolean horizontalScrollBarEnabled = true;

        InnerWebView(Context context) {
            super(context);
            this.initializeView();
        }

        InnerWebView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.initializeView();
        }

        private void initializeView() {
            // Focusable in touch mode as well, so the view can take focus from a touch and not
            // only from key navigation.
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            if (SdkFlags.getInstance().getBoolValue("IsRunningInWebViewSdk")) {
                this.titleBarPositioner = new TitleBarPositioner();
            }
        }

        @Override
        public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
            this.horizontalScrollBarEnabled = horizontalScrollBarEnabled;
            super.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
        }

        @Override
        public boolean awakenScrollBars(int startDelay, boolean invalidate) {
            // The bar is shown only when c.t() times h(), the value getScale returns, rounds to
            // more than the view width. For example, 400 at scale 2.5 gives 1000, which exceeds a
            // 720-pixel width, so the bar is on; 280 at 2.5 gives 700 and it is off.
            if (this.horizontalScrollBarEnabled) {
                boolean enabled = Math.round(this.c.t() * this.h()) > this.getWidth();
                boolean requested = this.horizontalScrollBarEnabled;
                this.setHorizontalScrollBarEnabled(enabled);
                // The bar follows the content width, the caller's setting is kept.
                this.horizontalScrollBarEnabled = requested;
            }
            // When c.d(startDelay) is false, the bars are not awakened and false is returned.
            if (!this.c.d(startDelay)) {
                return false;
            }
            return super.awakenScrollBars(startDelay, invalidate);
        }

        @Override
        public void setVisibility(int visibility) {
            // This override-or-base choice repeats in every overridden view method below. The
            // paired callSuper* method always goes to the base class, and the bridge's super*
            // methods use those.
            if (WebViewBridge.this.overrideObject != null) {
                WebViewBridge.this.overrideObject.coreSetVisibility(visibility);
            } else {
                super.setVisibility(visibility);
            }
        }

        public void callSuperSetVisibility(int visibility) {
            super.setVisibility(visibility);
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            if (WebViewBridge.this.overrideObject != null) {
                WebViewBridge.this.overrideObject.coreOnVisibilityChanged(changedView, visibility);
            } else {
                super.onVisibilityChanged(changedView, visibility);
            }
        }

        public void callSuperOnVisibilityChanged(View changedView, int visibility) {
            super.onVisibilityChanged(changedView, visibility);
        }

        @Override
        public void requestLayout() {
            if (WebViewBridge.this.overrideObject != null) {
                WebViewBridge.this.overrideObject.coreRequestLayout();
            } else {
                super.requestLayout();
            }
        }

        public void callSuperRequestLayout() {
            super.requestLayout();
        }

        /**
         * Destroy path used by the bridge's destroy; callSuperDestroy reaches the base a() for
         * superDestroy.
         */
        @Override
        public void a() {
            if (WebViewBridge.this.overrideObject != null) {
                WebViewBridge.this.overrideObject.coreDestroy();
            } else {
                super.a();
            }
        }

        public void callSuperDestroy() {
            super.a();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (WebViewBridge.this.overrideObject != null) {
                return WebViewBridge.this.overrideObject.coreDispatchTouchEvent(event);
            } else {
                return super.dispatchTouchEvent(event);
            }
        }

        public boolean callSuperDispatchTouchEvent(MotionEvent event) {
            return super.dispatchTouchEvent(event);
        }

        @Override
        public void draw(Canvas canvas) {
            if (WebViewBridge.this.overrideObject != null) {
                WebViewBridge.this.overrideObject.coreDraw(canvas);
            } else {
                super.draw(canvas);
            }
        }

        public void callSuperDraw(Canvas canvas) {
            super.draw(canvas);
        }

        /**
         * The save and restore around the base drawing keep matrix or clip changes made inside it
         * from carrying into later drawing on the same canvas.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            super.onDraw(canvas);
            canvas.restore();
        }

        @Override
        public void computeScroll() {
            if (WebViewBridge.this.overrideObject != null) {
                WebViewBridge.this.overrideObject.coreComputeScroll();
            } else {
                super.computeScroll();
            }
        }

        public void callSuperComputeScroll() {
            super.computeScroll();
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            if (WebViewBridge.this.overrideObject != null) {
                return WebViewBridge.this.overrideObject.coreOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            } else {
                return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            }
        }

        public boolean callSuperOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            if (WebViewBridge.this.overrideObject != null) {
                WebViewBridge.this.overrideObject.coreOnConfigurationChanged(newConfig);
            } else {
                super.onConfigurationChanged(newConfig);
            }
        }

        public void callSuperOnConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (WebViewBridge.this.overrideObject != null) {
                WebViewBridge.this.overrideObject.coreOnScrollChanged(l, t, oldl, oldt);
            } else {
                super.onScrollChanged(l, t, oldl, oldt);
            }
        }

        public void callSuperOnScrollChanged(int left, int top, int oldLeft, int oldTop) {
            super.onScrollChanged(left, top, oldLeft, oldTop);
        }

        /**
         * Extra handling runs only when the base class did not handle the long press and one of
         * the two SDK flags is on. If A() returns an object whose a() is true, a(false) is called
         * on it. Outside an edit field, text selection starts through z() (the same call
         * selectText uses), an "sdk_fc" stat is recorded and z()'s result is returned. Inside an
         * edit field, a(true) is called again and true is returned. In every other case handled,
         * which is false, is returned.
         */
        @Override
        public boolean performLongClick() {
            boolean handled = super.performLongClick();

            if (!handled && (SdkFlags.getInstance().getBoolValue("IsRunningInWebViewSdk") || SdkFlags.getInstance().getBoolValue("UBISiIsInterVersion"))) {
                final com.uc.webkit.ao menu = A();
                final com.uc.webkit.bb.c result = i();
                if (menu != null && menu.a()) {
                    menu.a(false);
                    if (result == null || result.a != HitTestResult.EDIT_TEXT_TYPE) {
                        boolean selectionStarted = z();
                        CoreStatImpl.stat("sdk_fc");
                        return selectionStarted;
                    } else {
                        menu.a(true);
                        return true;
                    }
                }
            }

            return handled;
        }

        /**
         * Each offset goes to the listener first; tracking also needs the positioner. The offset
         * is rounded, so 12.6 is stored as 13. A view id that has no stored offset yet
         * (SparseIntArray.get returns the -1000 default for a missing key), or any id when no view
         * was active, is seeded with -1. The id then becomes the active view with a forced update,
         * while repeated offsets for the active view update without forcing.
         */
        @Override
        public final void a(float offset, int viewId) {
            if (WebViewBridge.this.topControlsListener != null) {
                WebViewBridge.this.topControlsListener.coreOnTopControlsOffsetChanged(offset, viewId);

                if (this.titleBarPositioner != null) {
                    this.titleBarPositioner.contentOffset = Math.round(offset);

                    if (this.titleBarPositioner.contentViewId == viewId) {
                        this.titleBarPositioner.updatePosition(false);
                    } else {
                        if (this.titleBarPositioner.contentViewId == 0 || this.titleBarPositioner.offsetsByView.get(viewId, -1000) == -1000) {
                            this.titleBarPositioner.offsetsByView.put(viewId, -1);
                        }

                        this.titleBarPositioner.contentViewId = viewId;
                        this.titleBarPositioner.updatePosition(true);
                    }
                }
            }

        }

        /**
         * Forgets the stored offset of a destroyed content view, so switching to that id later
         * seeds it afresh; with no listener set, nothing is removed.
         */
        @Override
        public final void b(int viewId) {
            if (WebViewBridge.this.topControlsListener != null) {
                WebViewBridge.this.topControlsListener.coreOnContentViewCoreDestroyed(viewId);

                if (this.titleBarPositioner != null) {
                    this.titleBarPositioner.offsetsByView.delete(viewId);
                }
            }

        }

        /**
         * setTopControlsHeight lands here. The height is recorded for the positioner's forced
         * updates before the base class receives it.
         */
        @Override
        public final void a(int height) {
            if (this.titleBarPositioner != null) {
                this.titleBarPositioner.topControlsHeight = height;
            }

            super.a(height);
        }

        /**
         * setEmbeddedTitleBar lands here. A null title bar marks the bar hidden, which stops the
         * positioner from sending positions.
         */
        @Override
        public final void a(View titleBar) {
            if (this.titleBarPositioner != null) {
                this.titleBarPositioner.titleBarVisible = (titleBar != null);
            }

            super.a(titleBar);
        }

        /**
         * Reached from saveAllImage. After super.d(folder) returns, the callback travels as obj of
         * a what-1001 message delivered to the handler 200 ms later.
         */
        @Override
        public final void a(String folder, final ValueCallback<Integer> callback) {
            super.d(folder);

            final Message message = WebViewBridge.this.handler.obtainMessage(1001);
            message.obj = callback;
            WebViewBridge.this.handler.sendMessageDelayed(message, 200L);
        }

        /**
         * A null name falls back to the image url of a fresh hit test and stays null if there is
         * none; a null folder becomes an empty string. After the base call, the callback reaches
         * the handler as obj of a what-1002 message 100 ms later. savePagePicture and invoke id 10
         * both use this path.
         */
        @Override
        public final void a(String url, String folder, String name, boolean fromFreeCopy, final ValueCallback<Bundle> callback) {
            String src = name;
            if (name == null) {
                com.uc.webkit.bb.c result = WebViewBridge.this.webView.i();
                if (result != null) {
                    src = result.d;
                }
            }

            String dir = folder;
            if (folder == null) {
                dir = new String("");
            }

            super.a(url, dir, src, fromFreeCopy);

            Message message = WebViewBridge.this.handler.obtainMessage(1002);
            message.obj = callback;
            WebViewBridge.this.handler.sendMessageDelayed(message, 100L);
        }
    }

    /**
     * offsetsByView holds, for each content view id, the last offset sent to the listener, and
     * contentViewId names the view whose offsets are current. The fields are written by
     * InnerWebView's overrides and read in updatePosition.
     */
    final class TitleBarPositioner {
        int topControlsHeight = 0;
        boolean titleBarVisible = false;
        int contentOffset = 0;
        int contentViewId = 0;
        SparseIntArray offsetsByView = new SparseIntArray();
        private boolean positionChanged = false;

        /**
         * Nothing is sent while the title bar is hidden or no listener is set, or when the stored
         * offset already equals the current one and the update is not forced. A view id missing
         * from the map reads as 0.
         */
        final void updatePosition(boolean forceAnimation) {
            int offset;
            if (!titleBarVisible) {
                offset = topControlsHeight;
            } else {
                offset = contentOffset;
            }

            int animatedOffset = offsetsByView.get(contentViewId);
            if (titleBarVisible && topControlsListener != null &&
                    (animatedOffset != offset || forceAnimation)) {
                // When a forced update finds the stored value already equal to topControlsHeight,
                // the listener gets (0, topControlsHeight) and the stored value is left as is.
                // This branch also calls notifyVisibleRectChanged; the other branch does not.
                if (!forceAnimation || animatedOffset != topControlsHeight) {
                    // Example with topControlsHeight 120: a new view 5, seeded with -1, receiving
                    // offset 13 sends (-1, 13) and stores 13; a later unforced offset of 20 sends
                    // (13, 20) and stores 20.
                    topControlsListener.coreOnUpdateTitleBarPositionY(animatedOffset, offset);
                    offsetsByView.put(contentViewId, offset);
                    positionChanged = true;
                } else {
                    topControlsListener.coreOnUpdateTitleBarPositionY(0, topControlsHeight);
                    positionChanged = true;
                    IBrowserExtension ucExt = getUCExtension();
                    if (ucExt != null) {
                        ucExt.notifyVisibleRectChanged();
                    }
                }
            }
        }
    }

    /**
     * onTouchDown is called from superDispatchTouchEvent on ACTION_DOWN while the SDK flag is on.
     */
    public interface TouchEventListener {
        void onTouchDown();

        void onTouchUp();
    }

    /**
     * invoke id 23 forwards here with the same two arguments.
     */
    public boolean addShortcutForWebapp(String pageName, ValueCallback<Bundle> callback) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.c(pageName, callback);
    }

    public void evaluateJavascriptInIsolateContext(String script, ValueCallback<String> resultCallback) {
        this.webView.c.b(script, resultCallback);
    }

    /**
     * Both state methods wrap the core's back-forward list in a fresh BackForwardListAdapter, as
     * copyBackForwardListInner does.
     */
    public WebBackForwardList saveStateInner(Bundle outState) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return new BackForwardListAdapter(view.c.a(outState));
    }

    public WebBackForwardList restoreStateInner(Bundle savedBundle) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return new BackForwardListAdapter(view.c.b(savedBundle));
    }

    public static void onCoreResume() {
    }

    public static void onCoreStart() {
    }

    public static void onCoreSuspend() {
    }

    public static void onCoreStop() {
    }

    /**
     * These static entry points forward to static members of the core view class and need no
     * bridge instance.
     */
    public static long getCoreTickCount() {
        return InnerWebView.t();
    }

    public static void clearCoreState(String s, int i) {
        InnerWebView.s();
    }

    public static void startCoreTask() {
        InnerWebView.u();
    }

    public static void stopCoreTask() {
        InnerWebView.v();
    }

    public static void setCoreOption(String key, int value) {
        InnerWebView.a(key, value);
    }

    public static WebResourceResponse getInternalResponse(String url) {
        return InnerWebView.b(url);
    }

    public static void pauseCoreStatics() {
        InnerWebView.w();
    }

    public static void resumeCoreStatics() {
        InnerWebView.x();
    }

    public static void unRegisterInternalWebUrls() {
        InnerWebView.y();
    }

    public Bitmap getCurrentPageFullSnapshot(Bitmap.Config config) {
        return this.webView.c.a(config);
    }

    public void reload() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.e();
    }

    public void cancelMultiTouchEventHandling() {
    }

    public void setEmbeddedTitleBar(View title) {
        this.webView.a(title);
    }

    public boolean setEditorContent(String content) {
        return this.webView.c.i(content);
    }

    public boolean setEditorContent(double contentId) {
        return false;
    }

    public void getEditorContent(ValueCallback<String> contentCallback) {
        this.webView.c.a(contentCallback);
    }

    public void selectionDone() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.ag();
    }

    public void selectAll() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.ai();
    }

    public void expandSelection() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.ah();
    }

    public void paste(String string) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.h(string);
    }

    public void requestShowPreviousImage() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.al();
    }

    public void requestShowNextImage(boolean isShowImage) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.h(isShowImage);
    }

    public void notifyEnterFakeImageMode() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.g(0);
    }

    public void removeJavascriptInterface(String interfaceName) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.f(interfaceName);
    }

    /**
     * The core object d_2 is created and registered with c only on the first call for this view.
     * Later calls only replace its adapter field, so the newest listener receives results without
     * a second registration.
     */
    public void setFindListener(WebView.FindListener listener) {
        com.uc.webkit.bb view = this.webView;
        FindListenerAdapter adapter = new FindListenerAdapter(listener);
        view.r();
        if (view.d_2 == null) {
            view.d_2 = view.new b((byte) 0);
            view.c.a(view.d_2);
        }
        view.d_2.a = adapter;
    }

    public void findAllAsync(String find) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.e(find);
    }

    public void findNext(boolean forward) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.e(forward);
    }

    /**
     * noteSlowCall reports this blocking search to StrictMode's slow-call detection when that
     * policy is enabled; findAllAsync is the non-blocking path.
     */
    public int findAll(String find) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        StrictMode.noteSlowCall("findAll blocks UI: prefer findAllAsync");
        return view.c.d(find);
    }

    public boolean zoomIn() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.H();
    }

    public boolean zoomOut() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.I();
    }

    public boolean canZoomIn() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.F();
    }

    public boolean canZoomOut() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        return view.c.G();
    }

    public boolean pageUp(boolean top) {
        return this.webView.a(top);
    }

    public boolean pageDown(boolean bottom) {
        return this.webView.b(bottom);
    }

    /**
     * Setting null turns off all top-control tracking in InnerWebView; offsets already stored in
     * the positioner remain.
     */
    public void setTopControlsListener(BrowserExtension.TopControlsListener l) {
        this.topControlsListener = l;
    }

    /**
     * invoke id 21 calls the same d(boolean), passing true for a parameter of 0.
     */
    public void forceUpdateTopControlsOffset(boolean requestBackend) {
        this.webView.d(requestBackend);
    }

    // Dispatches extension calls by their numeric id.
    public Object invoke(int id, Object[] param) {
        // When the parameter count does not match, an id does nothing. Ids that yield a boolean
        // (3, 12, 17, 23 and 24) then return false and the rest return null. Ids with no case,
        // such as 5, 6 or 8, also return null.
        Object object = null;

        switch (id) {
            case 1:
                if (param != null && param.length == 1) {
                    this.webView.onInitializeAccessibilityNodeInfo((AccessibilityNodeInfo) param[0]);
                }

                return object;
            case 2:
                if (param != null && param.length == 1) {
                    this.webView.onInitializeAccessibilityEvent((AccessibilityEvent) param[0]);
                }

                return object;
            case 3:
                if (param != null && param.length == 2) {
                    // The action id is parsed from the text of param[0], so an Integer 16 and the
                    // String "16" act alike, while non-numeric text throws NumberFormatException.
                    return this.webView.performAccessibilityAction(Integer.parseInt(param[0].toString()), (Bundle) param[1]);
                }
                return false;
            case 4: {
                return this.webView.c.V();
            }
            case 7: {
                // The factor must lie between 0.01 and 100 inclusive: 0.005 and 150 throw
                // IllegalArgumentException, while 1.5 reaches c.a. There is no count or null
                // check, so a null or empty param array throws before the range test.
                float zoomFactor = (Float) param[0];
                com.uc.webkit.bb view = this.webView;
                view.r();
                if (zoomFactor < 0.01) {
                    throw new IllegalArgumentException("zoomFactor must be greater than 0.01.");
                } else if (zoomFactor > 100.0) {
                    throw new IllegalArgumentException("zoomFactor must be less than 100.");
                }

                view.c.a(zoomFactor);
                return null;
            }
            case 9:
                if (SdkFlags.getInstance().getBoolValue("IsRunningInWebViewSdk")) {
                    // Installs a default BrowserClient through setClient only when the SDK flag is
                    // on; null is returned either way.
                    this.setClient(new BrowserClient());
                }
                return null;
            case 10:
                if (param != null && param.length == 5) {
                    String url = (String) param[0];
                    String filePath = (String) param[1];
                    String fileName = (String) param[2];
                    // Unboxing param[3] throws NullPointerException when it is null; the call
                    // reaches InnerWebView's five-argument save override.
                    boolean fromFreeCopy = (Boolean) param[3];
                    ValueCallback<Bundle> callback = (ValueCallback<Bundle>) param[4];
                    this.webView.a(url, filePath, fileName, fromFreeCopy, callback);
                }
                return null;
            case 11:
                if (param != null && param.length == 1) {
                    String url = param[0].toString();
                    com.uc.webkit.bb view = this.webView;
                    view.r();
                    return view.c.c(url);
                }
                return null;
            case 12:
                if (param != null && param.length == 2) {
                    String url = (String) param[0];
                    PictureViewer.ResourceFetchDelegate delegate = (PictureViewer.ResourceFetchDelegate) param[1];
                    com.uc.webkit.bb view = this.webView;
                    ResourceFetchAdapter adapter = new ResourceFetchAdapter(delegate);
                    view.r();
                    // e_3 is created through B() on first use. When its J is null, nothing starts
                    // and false is returned. Otherwise the delegate adapter is placed in k for
                    // J.a(url) and cleared again if that returns false, and Q.a() runs in both
                    // outcomes.
                    if (view.e_3 == null) {
                        view.e_3 = view.B();
                    }
                    com.uc.webkit.picture.au pictureViewer = view.e_3;
                    boolean started;
                    if (pictureViewer.J == null) {
                        started = false;
                    } else {
                        pictureViewer.k = adapter;
                        started = pictureViewer.J.a(url);
                        if (!started) {
                            pictureViewer.k = null;
                        }
                        pictureViewer.Q.a();
                    }
                    return started;
                }
                return false;
            case 13:
                if (param != null && param.length == 1) {
                    String schemes[] = (String[]) param[0];
                    com.uc.webkit.bb view = this.webView;
                    // The same scheme array goes to the static q().a() object and to this view's
                    // c.
                    com.uc.webkit.bb.q().a().a(schemes);
                    view.c.a(schemes);
                }
                return null;
            case 14:
                return null;
            case 15:
                if (param != null && param.length == 2) {
                    String name = (String) param[0];
                    ValueCallback callback = (ValueCallback) param[1];
                    com.uc.webkit.bb view = this.webView;
                    view.r();
                    view.c.d(name, callback);
                }
                return null;
            case 17:
                if (param != null && param.length == 1) {
                    int jsInterfaceId = (Integer) param[0];
                    return InnerWebView.d(jsInterfaceId);
                } else {
                    return false;
                }
            case 21:
                if (param != null && param.length == 1) {
                    // A value of 0 maps to d(true) and any other value to d(false); a non-Integer
                    // parameter throws ClassCastException.
                    webView.d((Integer) param[0] == 0);
                }
                return null;
            case 23:
                if (param != null && param.length == 2) {
                    String pageName = (String) param[0];
                    ValueCallback<Bundle> callback = (ValueCallback<Bundle>) param[1];
                    // Same as calling addShortcutForWebapp directly; its boolean result is
                    // returned boxed.
                    return addShortcutForWebapp(pageName, callback);
                } else {
                    return false;
                }
            case 24:
                if (param != null && param.length == 2) {
                    // Both values must be boxed Long: an Integer in either slot throws
                    // ClassCastException on the cast.
                    long requestId = (Long) param[0];
                    long stateId = (Long) param[1];
                    return this.webView.c.a(requestId, stateId);
                } else {
                    return false;
                }
            default:
                return null;
        }
    }

    public void postWebMessageInner(WebMessage message, Uri targetUri) {
        WebMessageAdapter webMessage = new WebMessageAdapter(message);
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(webMessage, targetUri);
    }

    /**
     * Each core port is wrapped in order, so the result has the same length and order as the array
     * D() returned; it is handed back typed as Object.
     */
    public Object createWebMessageChannelInner() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        com.uc.webkit.av[] ucMessagePorts = view.c.D();
        WebMessagePortAdapter[] webMessagePorts = new WebMessagePortAdapter[ucMessagePorts.length];
        for (int i = 0; i < ucMessagePorts.length; i++) {
            webMessagePorts[i] = new WebMessagePortAdapter(ucMessagePorts[i]);
        }
        return webMessagePorts;
    }

    public void getWebContent(final ValueCallback<Bundle> callback) {
    }

    /**
     * The caller's callback and this bridge are wrapped in a ViewCallbackTask, which the core
     * receives together with requestId.
     */
    public void postVisualStateCallback(long requestId, WebView.b callback) {
        com.uc.webkit.bb view = this.webView;
        ViewCallbackTask task = new ViewCallbackTask(this, callback);
        view.r();
        view.c.a(requestId, task);
    }

    /**
     * Chosen when the argument's static type is UCClient. A BrowserClient arriving this way still
     * gets the browser path too, after the UCClient path.
     */
    public void setClient(UCClient client) {
        this.setUCClientInternal(client);
        if (client instanceof BrowserClient) {
            this.setBrowserClientInternal((BrowserClient) client);
        }
    }

    /**
     * Runs the browser path first, so the helper already holds a non-null client before
     * setUCClientInternal receives the same argument.
     */
    public void setClient(BrowserClient client) {
        this.setBrowserClientInternal(client);
        this.setUCClientInternal(client);
    }

    public Bitmap getFavicon() {
        return this.webView.l();
    }

    public void setPrivateBrowsing(boolean enabled) {
    }

    public void setOverScrollMode(int mode) {
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.a(networkAvailable);
    }

    /**
     * Lands in InnerWebView's a(int) override, which records the height for the positioner before
     * the base class receives it.
     */
    public void setTopControlsHeight(int topControlsHeight) {
        this.webView.a(topControlsHeight);
    }

    public void notifyEnterMultiWindowMode() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.Y();
    }

    public void notifyExitMultiWindowMode() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.Z();
    }

    public void setInputEnhanceControllerHeight(int height) {
        this.webView.c.f(height);
    }

    public boolean pageUp(boolean top, boolean animate) {
        return this.webView.a(top);
    }

    public boolean pageDown(boolean bottom, boolean animate) {
        return this.webView.b(bottom);
    }

    public void pauseTimers() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.u();
    }

    public void resumeTimers() {
        com.uc.webkit.bb view = this.webView;
        view.r();
        view.c.v();
    }

    public void loadAndShowPicture(String title) {
        this.webView.c.g(title);
    }

    public void loadNetErrInfoPage(String fileName) {
    }

    /**
     * Like the other helper-backed setters, the listener is dropped when no extension helper
     * exists yet.
     */
    public void setBackForwardListListener(IBackForwardListListener listener) {
        if (extensionHelper != null) {
            extensionHelper.backForwardListListener = listener;
        }
    }

    /**
     * Read only in superDispatchTouchEvent, and only while the SDK flag is on; null means no
     * notification is sent.
     */
    public TouchEventListener touchListener = null;
}
