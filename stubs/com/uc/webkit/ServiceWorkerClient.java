/* Stand-in for the engine's service-worker client: asked before a service worker's request goes out. */
package com.uc.webkit;

public class ServiceWorkerClient {
    public WebResourceResponse shouldInterceptRequest(CoreWebResourceRequest request) {
        return null;
    }
}
