/*
 * Each intercept call rebuilds the core request as the SDK type, asks the SDK client, and converts
 * its answer back for the core.
 */
package com.uc.sdk_glue;

import com.uc.webkit.CoreWebResourceRequest;
import com.uc.webkit.WebResourceResponse;
import com.uc.webview.export.ServiceWorkerClient;
import com.uc.webview.export.WebResourceRequest;

import java.util.HashMap;

/**
 * Hands the core's service-worker requests to the SDK client, converting the request and the
 * response as WebViewClientAdapter does.
 */
public final class ServiceWorkerClientAdapter extends com.uc.webkit.ServiceWorkerClient {
    private ServiceWorkerClient client;

    public ServiceWorkerClientAdapter(ServiceWorkerClient client) {
        this.client = client;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(CoreWebResourceRequest req) {
        // The header map is cast to HashMap, so the core must supply one; the Uri becomes its
        // string form, and the gesture, main-frame and redirect flags carry over.
        WebResourceRequest webResReq = new WebResourceRequest(req.getMethod(), (HashMap) req.getRequestHeaders(), req.getUrl().toString(), req.hasGesture(), req.isForMainFrame(), req.isRedirect());
        com.uc.webview.export.WebResourceResponse webResResp = client.shouldInterceptRequest(webResReq);
        // The SDK response, possibly null, goes through the conversion shared with
        // WebViewClientAdapter.
        return WebViewClientAdapter.toCoreResponse(webResResp);
    }
}
