/*
 * Lets SDK code answer an SSL error by forwarding cancel or proceed to the core SslErrorCallback.
 * With a null callback both calls do nothing.
 */
package com.uc.sdk_glue;

import com.uc.webkit.SslErrorCallback;
import com.uc.webview.export.SslErrorHandler;

public final class SslErrorHandlerAdapter extends SslErrorHandler {
    private SslErrorCallback handler;

    public SslErrorHandlerAdapter(SslErrorCallback callback) {
        this.handler = callback;
    }

    public final void cancel() {
        if (this.handler != null) {
            this.handler.cancel();
        }
    }

    public final void proceed() {
        if (this.handler != null) {
            this.handler.proceed();
        }
    }
}
