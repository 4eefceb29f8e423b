/* Stand-in for the SDK's resource request: what the app's clients receive (method, headers, url). */
package com.uc.webview.export;

import java.util.Map;

public class WebResourceRequest {
    private final String mMethod;
    private final Map<String, String> mHeaders;
    private final String mUrl;

    public WebResourceRequest(String method, Map<String, String> headers, String url, boolean hasGesture, boolean isForMainFrame) {
        this(method, headers, url, hasGesture, isForMainFrame, false);
    }

    public WebResourceRequest(String method, Map<String, String> headers, String url, boolean hasGesture, boolean isForMainFrame, boolean isRedirect) {
        mMethod = method;
        mHeaders = headers;
        mUrl = url;
    }

    public String getMethod() {
        return mMethod;
    }

    public Map<String, String> getRequestHeaders() {
        return mHeaders;
    }

    public String getUrl() {
        return mUrl;
    }
}
