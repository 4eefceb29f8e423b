/* Stand-in for the SDK's browser download listener. A listener that declares the overload with
 * the referer url gets that one: the default hands the download to the older call. */
package com.uc.webview.browser.interfaces;

import java.util.ArrayList;

public interface DownloadListener {
    void onDownloadStartEx(String url, String userAgent, String contentDisposition, String mimetype, String extra,
            long contentLength, boolean fromRecovery, boolean needSelect, String filename, ArrayList<String> headers);

    default void onDownloadStartEx(String url, String userAgent, String contentDisposition, String mimetype, String extra,
            long contentLength, boolean fromRecovery, boolean needSelect, String filename, String refererUrl,
            ArrayList<String> headers) {
        onDownloadStartEx(url, userAgent, contentDisposition, mimetype, extra, contentLength, fromRecovery, needSelect,
                filename, headers);
    }
}
