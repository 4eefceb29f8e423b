/*
 * Lets the SDK answer an HTTP authentication request: proceed and cancel go straight to the
 * wrapped core handler, and nothing is kept here.
 */
package com.uc.sdk_glue;

import com.uc.webkit.CoreHttpAuthHandler;
import com.uc.webview.export.HttpAuthHandler;

public final class HttpAuthHandlerAdapter extends HttpAuthHandler {
    private CoreHttpAuthHandler handler;

    public HttpAuthHandlerAdapter(CoreHttpAuthHandler handler) {
        this.handler = handler;
    }

    public final void proceed(String username, String password) {
        this.handler.proceed(username, password);
    }

    public final void cancel() {
        this.handler.cancel();
    }
}
