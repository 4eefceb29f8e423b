/* Stand-in for the engine's service-worker controller: one settings object and the installed client,
   which a service worker's request is put to. */
package com.uc.webkit;

public class ServiceWorkerController {
    private static final ServiceWorkerController INSTANCE = new ServiceWorkerController();
    private final ServiceWorkerSettings settings = new ServiceWorkerSettings();
    ServiceWorkerClient client;

    public static ServiceWorkerController getInstance() {
        return INSTANCE;
    }

    public ServiceWorkerSettings getServiceWorkerWebSettings() {
        return settings;
    }

    public void setServiceWorkerClient(ServiceWorkerClient client) {
        this.client = client;
    }

    /** A service worker's request: the installed client may answer it; null sends it to the network. */
    public WebResourceResponse shouldInterceptRequest(CoreWebResourceRequest request) {
        return client == null ? null : client.shouldInterceptRequest(request);
    }
}
