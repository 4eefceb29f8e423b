/* Stand-in for the SDK's download listener: an app gives it to a web view. */
package com.uc.webview.export;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
