/* Stand-in for the SDK's SSL error handler: the app proceeds or cancels a page with an SSL error. */
package com.uc.webview.export;

public abstract class SslErrorHandler {
    public abstract void proceed();

    public abstract void cancel();
}
