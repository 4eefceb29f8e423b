/* Stand-in for the engine's download listener: told when a response is a download. */
package com.uc.webkit;

public interface CoreDownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length,
                         boolean fromRecovery, boolean needSelect, String exUseragent, String filename,
                         String refererUrl, String[] headerPairs);
}
