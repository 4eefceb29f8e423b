/*
 * Wraps an export-layer WebView.Callback as a core CoreWebView.Callback, so that a completion from
 * the core reaches the export callback with its request id unchanged.
 */
package com.uc.sdk_glue;

import com.uc.webkit.CoreWebView;
import com.uc.webview.export.WebView;

final class ViewCallbackTask extends CoreWebView.Callback {

    final WebViewBridge owner;
    final WebView.Callback callback;

    ViewCallbackTask(WebViewBridge owner, WebView.Callback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onComplete(long requestId) {
        this.callback.onComplete(requestId);
    }

}
