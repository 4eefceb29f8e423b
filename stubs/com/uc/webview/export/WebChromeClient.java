/* Stand-in for the SDK's chrome client that an app gives a web view: told of a load's progress
 * the page title and a window closing. */
package com.uc.webview.export;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onCloseWindow(WebView window) {
    }
}
