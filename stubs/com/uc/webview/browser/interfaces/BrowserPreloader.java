/* Stand-in for the SDK's preloader: keeps the responses preloaded for a scope and group, which
 * the core's page client looks up by reflection. */
package com.uc.webview.browser.interfaces;

import com.uc.webview.export.WebResourceResponse;

import java.util.HashMap;

public class BrowserPreloader {
    private static final BrowserPreloader sManager = new BrowserPreloader();
    private final HashMap<String, WebResourceResponse> mResources = new HashMap<>();

    public static void preload(String scope, String group, String url, WebResourceResponse response) {
        sManager.mResources.put(scope + "|" + group + "|" + url, response);
    }

    private static BrowserPreloader getPreloadManager() {
        return sManager;
    }

    public WebResourceResponse getPreloadResource(String scope, String group, String url) {
        return mResources.get(scope + "|" + group + "|" + url);
    }
}
