/* Stand-in for the SDK's web view, the program that hosts the core: it gets the core's view from
 * CoreFactoryImpl.createWebView, sets itself as the override object and forwards its calls. */
package com.uc.webview.export;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.interfaces.BrowserSettings;
import com.uc.webview.browser.internal.interfaces.IBrowserExtension;
import com.uc.webview.browser.internal.interfaces.IBrowserWebView;
import com.uc.webview.export.internal.interfaces.IWebViewOverride;

import java.util.Map;

public class WebView extends FrameLayout implements IWebViewOverride {
    private final IBrowserWebView mWebView;
    private boolean mDestroyed;

    public WebView(Context context) {
        super(context);
        mWebView = CoreFactoryImpl.createWebView(context);
        mWebView.setOverrideObject(this);
        addView(mWebView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface FindListener {
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
    }

    /** Told when the core has drawn the state of the request with the given id. */
    public abstract static class Callback {
        public abstract void onComplete(long requestId);
    }

    /** The visual-state callback an app passes to postVisualStateCallback. */
    public abstract static class b extends Callback {
    }

    public View getCoreView() {
        return mWebView.getView();
    }

    public IBrowserExtension getUCExtension() {
        return mWebView.getUCExtension();
    }

    public boolean isDestroied() {
        return mDestroyed;
    }

    public WebSettings getSettings() {
        return mWebView.getSettingsInner();
    }

    public BrowserSettings getUCSettings() {
        return mWebView.getUCSettings();
    }

    public void setWebViewClient(WebViewClient client) {
        mWebView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        mWebView.setWebChromeClient(client);
    }

    public void setDownloadListener(DownloadListener listener) {
        mWebView.setDownloadListener(listener);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        mWebView.loadUrl(url, headers);
    }

    public void loadData(String data, String mimeType, String encoding) {
        mWebView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void postUrl(String url, byte[] postData) {
        mWebView.postUrl(url, postData);
    }

    public void reload() {
        mWebView.reload();
    }

    public void stopLoading() {
        mWebView.stopLoading();
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    public String getTitle() {
        return mWebView.getTitle();
    }

    public int getProgress() {
        return mWebView.getProgress();
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public boolean canGoForward() {
        return mWebView.canGoForward();
    }

    public void goForward() {
        mWebView.goForward();
    }

    public void goBackOrForward(int steps) {
        mWebView.goBackOrForward(steps);
    }

    public WebBackForwardList copyBackForwardList() {
        return mWebView.copyBackForwardListInner();
    }

    public WebBackForwardList saveState(Bundle outState) {
        return mWebView.saveStateInner(outState);
    }

    public WebBackForwardList restoreState(Bundle inState) {
        return mWebView.restoreStateInner(inState);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        mWebView.evaluateJavascript(script, resultCallback);
    }

    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        mWebView.removeJavascriptInterface(name);
    }

    public void setFindListener(FindListener listener) {
        mWebView.setFindListener(listener);
    }

    public void findAllAsync(String find) {
        mWebView.findAllAsync(find);
    }

    public void findNext(boolean forward) {
        mWebView.findNext(forward);
    }

    public WebMessagePort[] createWebMessageChannel() {
        return (WebMessagePort[]) mWebView.createWebMessageChannelInner();
    }

    public void postVisualStateCallback(long requestId, b callback) {
        mWebView.postVisualStateCallback(requestId, callback);
    }

    public void destroy() {
        mWebView.destroy();
    }

    // The core view's callbacks come back here; the host answers each through the core's base view.

    @Override
    public void coreSetVisibility(int visibility) {
        mWebView.superSetVisibility(visibility);
    }

    @Override
    public void coreOnVisibilityChanged(View changedView, int visibility) {
        mWebView.superOnVisibilityChanged(changedView, visibility);
    }

    @Override
    public void coreRequestLayout() {
        mWebView.superRequestLayout();
    }

    @Override
    public void coreDestroy() {
        mDestroyed = true;
        mWebView.superDestroy();
    }

    @Override
    public boolean coreDispatchTouchEvent(MotionEvent event) {
        return mWebView.superDispatchTouchEvent(event);
    }

    @Override
    public void coreDraw(Canvas canvas) {
        mWebView.superDraw(canvas);
    }

    @Override
    public void coreComputeScroll() {
        mWebView.superComputeScroll();
    }

    @Override
    public boolean coreOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return mWebView.superOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void coreOnConfigurationChanged(Configuration newConfig) {
        mWebView.superOnConfigurationChanged(newConfig);
    }

    @Override
    public void coreOnScrollChanged(int l, int t, int oldl, int oldt) {
        mWebView.superOnScrollChanged(l, t, oldl, oldt);
    }
}
