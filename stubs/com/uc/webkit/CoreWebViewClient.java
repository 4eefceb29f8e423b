/* Stand-in for the engine's page client: the page callbacks a core view sends to the client installed
   on it. Each does nothing until overridden. */
package com.uc.webkit;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;

public class CoreWebViewClient {
    public void onScaleChanged(float oldScale, float newScale) {
    }

    public void onFormResubmission(Message dontResend, Message resend) {
        dontResend.sendToTarget();
    }

    public void onReceivedSslError(CoreSslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onReceivedHttpError(CoreWebResourceRequest request, WebResourceResponse response) {
    }

    public void onReceivedError(CoreWebView view, int errorCode, String description, String failingUrl) {
    }

    public void onUnhandledKeyEvent(CoreWebView view, KeyEvent event) {
    }

    public void onReceivedHttpAuthRequest(CoreHttpAuthHandler handler, String host, String realm) {
        handler.cancel();
    }

    public void onPageStarted(String url, Bitmap favicon) {
    }

    public boolean shouldOverrideKeyEvent(KeyEvent event) {
        return false;
    }

    public void onReceivedLoginRequest(String realm, String account, String args) {
    }

    public void onPageFinished(String url) {
    }

    public void doUpdateVisitedHistory(String url, boolean isReload) {
    }

    public void onLoadResource(String url) {
    }

    public boolean shouldOverrideRequestLoading(CoreWebResourceRequest request) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    public WebResourceResponse shouldInterceptResourceRequest(CoreWebResourceRequest request) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(String url) {
        return null;
    }
}
