/*
 * Serves the SDK's service-worker controller by delegating to the core ServiceWorkerController
 * singleton. Settings are wrapped in ServiceWorkerWebSettingsAdapter, and the app's client is
 * wrapped in ServiceWorkerClientAdapter before it is handed over.
 */
package com.uc.sdk_glue;

import com.uc.webkit.ServiceWorkerController;
import com.uc.webview.export.ServiceWorkerClient;
import com.uc.webview.export.ServiceWorkerWebSettings;
import com.uc.webview.export.internal.interfaces.IServiceWorkerController;

public class ServiceWorkerControllerAdapter implements IServiceWorkerController {
    private static final ServiceWorkerControllerAdapter INSTANCE = new ServiceWorkerControllerAdapter();

    public static ServiceWorkerControllerAdapter getInstance() {
        synchronized (ServiceWorkerControllerAdapter.class) {
            return INSTANCE;
        }
    }

    private ServiceWorkerControllerAdapter() {
    }

    public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
        // Each call builds a new adapter around whatever the core controller returns.
        return new ServiceWorkerWebSettingsAdapter(ServiceWorkerController.getInstance().getServiceWorkerWebSettings());
    }

    public void setServiceWorkerClient(ServiceWorkerClient serviceWorkerClient) {
        // The client is wrapped on every call, so repeated calls register a new wrapper with the
        // core controller each time.
        ServiceWorkerController.getInstance().setServiceWorkerClient(new ServiceWorkerClientAdapter(serviceWorkerClient));
    }
}
