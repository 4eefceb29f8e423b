/*
 * Presents the core storage service through the export IWebStorage interface as an eagerly created
 * singleton. Each call fetches CoreWebStorage.getInstance() and passes its arguments, callbacks
 * included, straight through. Results therefore arrive however the core delivers them.
 */
package com.uc.sdk_glue;

import android.webkit.ValueCallback;

import com.uc.webkit.CoreWebStorage;
import com.uc.webview.export.internal.interfaces.IWebStorage;

import java.util.Map;

public class WebStorageBridge implements IWebStorage {

    private static final WebStorageBridge instance = new WebStorageBridge();

    /**
     * Private, so getInstance is the only way to obtain the bridge.
     */
    private WebStorageBridge() {
    }

    public static WebStorageBridge getInstance() {
        return instance;
    }

    /**
     * Static, so a storage path can be set before the bridge instance is obtained, or without
     * obtaining it at all.
     */
    public static void setStoragePath(String path) {
        CoreWebStorage.getInstance().setStoragePath(path);
    }

    @Override
    public void deleteAllData() {
        CoreWebStorage.getInstance().deleteAllData();
    }

    @Override
    public void deleteOrigin(String origin) {
        CoreWebStorage.getInstance().deleteOrigin(origin);
    }

    @Override
    public void getOrigins(ValueCallback<Map> callback) {
        CoreWebStorage.getInstance().getOrigins(callback);
    }

    @Override
    public void getQuotaForOrigin(String origin, ValueCallback<Long> callback) {
        CoreWebStorage.getInstance().getQuotaForOrigin(origin, callback);
    }

    @Override
    public void getUsageForOrigin(String origin, ValueCallback<Long> callback) {
        CoreWebStorage.getInstance().getUsageForOrigin(origin, callback);
    }

    @Deprecated
    public void setQuotaForOrigin(String origin, long quota) {
        CoreWebStorage.getInstance();
    }

}
