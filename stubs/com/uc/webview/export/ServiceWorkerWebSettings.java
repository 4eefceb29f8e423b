/* Stand-in for the SDK's service-worker settings: the core's adapter implements them. */
package com.uc.webview.export;

public abstract class ServiceWorkerWebSettings {
    public abstract void setCacheMode(int mode);

    public abstract int getCacheMode();

    public abstract void setAllowContentAccess(boolean allow);

    public abstract boolean getAllowContentAccess();

    public abstract void setAllowFileAccess(boolean allow);

    public abstract boolean getAllowFileAccess();

    public abstract void setBlockNetworkLoads(boolean block);

    public abstract boolean getBlockNetworkLoads();
}
