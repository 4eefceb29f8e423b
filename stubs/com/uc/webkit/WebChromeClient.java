/* Stand-in for the engine's chrome client: the progress and title of a load, and the custom-view
   callback handed to a contents client. */
package com.uc.webkit;

public class WebChromeClient {
    /** Told when a custom view the page showed is hidden. */
    public interface CustomViewCallback {
        void onCustomViewHidden();
    }

    public void onProgressChanged(CoreWebView view, int newProgress) {
    }

    public void onReceivedTitle(CoreWebView view, String title) {
    }

    public void onCloseWindow(CoreWebView window) {
    }
}
