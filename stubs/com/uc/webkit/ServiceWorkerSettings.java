/* Stand-in for the engine's service-worker settings: the values set are kept. */
package com.uc.webkit;

public class ServiceWorkerSettings {
    private int cacheMode = -1;
    private boolean allowContentAccess = true;
    private boolean allowFileAccess = true;
    private boolean blockNetworkLoads;

    public synchronized void setCacheMode(int mode) {
        cacheMode = mode;
    }

    public synchronized int getCacheMode() {
        return cacheMode;
    }

    public synchronized void setAllowContentAccess(boolean allow) {
        allowContentAccess = allow;
    }

    public synchronized boolean getAllowContentAccess() {
        return allowContentAccess;
    }

    public synchronized void setAllowFileAccess(boolean allow) {
        allowFileAccess = allow;
    }

    public synchronized boolean getAllowFileAccess() {
        return allowFileAccess;
    }

    public synchronized void setBlockNetworkLoads(boolean block) {
        blockNetworkLoads = block;
    }

    public synchronized boolean getBlockNetworkLoads() {
        return blockNetworkLoads;
    }
}
