/* Stand-in for the SDK's interface of the core's web view: what CoreFactoryImpl.createWebView
 * returns and the SDK's WebView forwards its calls to. */
package com.uc.webview.browser.internal.interfaces;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.uc.webview.browser.interfaces.BrowserSettings;
import com.uc.webview.browser.interfaces.IWebBackForwardCustomData;
import com.uc.webview.browser.interfaces.ImageViewer;
import com.uc.webview.export.DownloadListener;
import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebMessage;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;
import com.uc.webview.export.internal.interfaces.ICommonExtension;
import com.uc.webview.export.internal.interfaces.IWebViewOverride;

import java.util.Map;

public interface IBrowserWebView extends IBrowserExtension, ImageViewer, IWebBackForwardCustomData {
    View getView();

    void setOverrideObject(IWebViewOverride overrideObject);

    IWebViewOverride getOverrideObject();

    WebSettings getSettingsInner();

    BrowserSettings getUCSettings();

    IBrowserExtension getUCExtension();

    ICommonExtension getCommonExtension();

    ImageViewer getImageViewer();

    IWebBackForwardCustomData getWebBackForwardCustomData();

    IHitTestResult getHitTestResultInner();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> headers);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void postUrl(String url, byte[] postData);

    void reload();

    void stopLoading();

    String getUrl();

    String getTitle();

    int getProgress();

    boolean canGoBack();

    void goBack();

    boolean canGoForward();

    void goForward();

    void goBackOrForward(int steps);

    WebBackForwardList copyBackForwardListInner();

    WebBackForwardList saveStateInner(Bundle outState);

    WebBackForwardList restoreStateInner(Bundle savedBundle);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    void addJavascriptInterface(Object object, String name);

    void removeJavascriptInterface(String interfaceName);

    void setWebViewClient(WebViewClient client);

    void setWebChromeClient(WebChromeClient client);

    void setDownloadListener(DownloadListener listener);

    void setFindListener(WebView.FindListener listener);

    void findAllAsync(String find);

    void findNext(boolean forward);

    void clearMatches();

    Object createWebMessageChannelInner();

    void postWebMessageInner(WebMessage message, Uri targetUri);

    void postVisualStateCallback(long requestId, WebView.b callback);

    void destroy();

    void superSetVisibility(int visibility);

    void superOnVisibilityChanged(View changedView, int visibility);

    void superRequestLayout();

    void superDestroy();

    boolean superDispatchTouchEvent(MotionEvent event);

    void superDraw(Canvas canvas);

    void superComputeScroll();

    boolean superOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);

    void superOnConfigurationChanged(Configuration newConfig);

    void superOnScrollChanged(int l, int t, int oldl, int oldt);

    interface IHitTestResult {
        int getType();

        String getExtra();

        IExtension getExtension();

        interface IExtension {
            String getLinkUrl();

            String getImageUrl();
        }
    }
}
