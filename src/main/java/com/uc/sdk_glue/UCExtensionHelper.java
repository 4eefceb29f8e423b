package com.uc.sdk_glue;

import com.uc.webkit.CoreEmbedViewContainer;
import com.uc.webkit.CoreWebView;
import com.uc.webkit.HistoryList;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.EmbedViewConfig;
import com.uc.webview.export.extension.IBackForwardListListener;
import com.uc.webview.export.extension.UCClient;
import com.uc.webview.export.extension.UCExtension;

/**
 * The core's extension client for one bridge. Each core callback goes to the client or listener
 * it is for, and is dropped while that one is unset.
 */
public class UCExtensionHelper extends com.uc.webkit.i {
    private WebView webView;
    /**
     * Volatile, so a client set on one thread is seen by getEmbedView running on another.
     */
    private volatile UCClient client = null;
    private WebChromeClientAdapter chromeClient = null;
    /**
     * Package-private so other glue classes can set these directly; each may be null, which drops
     * its callback.
     */
    UCExtension.OnSoftKeyboardListener softKeyboardListener = null;
    UCExtension.InjectJSProvider injectJSProvider = null;
    IBackForwardListListener backForwardListListener = null;

    public UCExtensionHelper(WebView webView) {
        this.webView = webView;
    }

    public void setClient(UCClient client) {
        this.client = client;
    }

    public void setWebChromeClient(WebChromeClientAdapter chromeClient) {
        this.chromeClient = chromeClient;
    }

    /**
     * Each request gets a new container, which asks the client for its view at once.
     */
    @Override
    public CoreEmbedViewContainer getEmbedView(EmbedViewConfig config) {
        // The client may still be null here if setClient has not run.
        return new EmbedViewContainerImpl(config, client);
    }

    @Override
    public void onSoftKeyboardVisibilityChanged(boolean visible) {
        if (softKeyboardListener != null) {
            softKeyboardListener.onSoftKeyboardVisibilityChanged(webView, visible);
        }
    }

    /**
     * Null, that is nothing to inject, when no provider is set.
     */
    @Override
    public String getInjectJS(String url) {
        return injectJSProvider != null ? injectJSProvider.getJS(url) : null;
    }

    @Override
    public void onBackForwardListChanged(HistoryList list) {
        if (backForwardListListener != null) {
            // A new adapter wraps the list on every change.
            backForwardListListener.onBackForwardListChanged(new BackForwardListAdapter(list));
        }
    }

    @Override
    public void onCloseWindow(CoreWebView window) {
        if (chromeClient != null) {
            chromeClient.onCloseWindow(window);
        }
    }
}
