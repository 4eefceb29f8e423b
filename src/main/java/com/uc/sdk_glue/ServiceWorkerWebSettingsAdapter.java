/*
 * Passes each SDK service-worker setting straight to a core ServiceWorkerSettings: cache mode,
 * content access, file access and network-load blocking, each as a setter/getter pair. It stores
 * no values of its own, so every read reflects the core object's current state. The wrapped
 * settings must be non-null, because no call here checks for null.
 */
package com.uc.sdk_glue;

import com.uc.webkit.ServiceWorkerSettings;
import com.uc.webview.export.ServiceWorkerWebSettings;

public final class ServiceWorkerWebSettingsAdapter extends ServiceWorkerWebSettings {
    private ServiceWorkerSettings mServiceWorkerWebSettings;

    public ServiceWorkerWebSettingsAdapter(ServiceWorkerSettings settings) {
        this.mServiceWorkerWebSettings = settings;
    }

    public final void setCacheMode(int mode) {
        // The mode int is passed through unchanged; the valid values are whatever the core
        // settings accept.
        this.mServiceWorkerWebSettings.setCacheMode(mode);
    }

    public final int getCacheMode() {
        return this.mServiceWorkerWebSettings.getCacheMode();
    }

    public final void setAllowContentAccess(boolean allow) {
        this.mServiceWorkerWebSettings.setAllowContentAccess(allow);
    }

    public final boolean getAllowContentAccess() {
        return this.mServiceWorkerWebSettings.getAllowContentAccess();
    }

    public final void setAllowFileAccess(boolean allow) {
        this.mServiceWorkerWebSettings.setAllowFileAccess(allow);
    }

    public final boolean getAllowFileAccess() {
        return this.mServiceWorkerWebSettings.getAllowFileAccess();
    }

    public final void setBlockNetworkLoads(boolean block) {
        this.mServiceWorkerWebSettings.setBlockNetworkLoads(block);
    }

    public final boolean getBlockNetworkLoads() {
        return this.mServiceWorkerWebSettings.getBlockNetworkLoads();
    }
}
