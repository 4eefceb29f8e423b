/* Stand-in for the SDK's service-worker client that an app sets: the default intercepts nothing. */
package com.uc.webview.export;

public class ServiceWorkerClient {
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return null;
    }
}
