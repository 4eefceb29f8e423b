/* Stand-in for the engine's web-view delegate: the view side that the prefetch contents clients
   act on. */
package com.uc.webkit;

public class WebViewDelegate {
    /** The view's page contents; prereadContents is the page pre-read behind them, if any. */
    public org.chromium.android_webview.AwContents contents = new org.chromium.android_webview.AwContents(null);
    public org.chromium.android_webview.AwContents prereadContents;

    /** Installs the client that the page's contents report to. */
    public void setContentsClient(org.chromium.android_webview.ad client) {
        contents.p = client;
    }
}
