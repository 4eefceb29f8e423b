package com.uc.sdk_glue;

import com.uc.webkit.CoreWebView;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;

/**
 * Forwards core chrome callbacks to the exported WebChromeClient, always passing the exported
 * WebView in place of the core view.
 */
public class WebChromeClientAdapter extends com.uc.webkit.WebChromeClient {
    /**
     * Must be non-null: every callback below calls it without a check.
     */
    private volatile WebChromeClient client;
    private WebView webView;

    public WebChromeClientAdapter(WebView webView, WebChromeClient client) {
        this.webView = webView;
        this.client = client;
    }

    @Override
    public final void onProgressChanged(CoreWebView view, int newProgress) {
        client.onProgressChanged(webView, newProgress);
    }

    @Override
    public final void onReceivedTitle(CoreWebView view, String title) {
        client.onReceivedTitle(webView, title);
    }

    @Override
    public final void onCloseWindow(CoreWebView window) {
        // The core window argument is not used; the SDK always hears about this adapter's own web
        // view.
        client.onCloseWindow(webView);
    }
}
