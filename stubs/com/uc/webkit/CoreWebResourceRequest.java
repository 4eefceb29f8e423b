/* Stand-in for the engine's resource request: url, method, headers and how the request came. */
package com.uc.webkit;

import java.util.Map;

public class CoreWebResourceRequest {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final boolean mainFrame;
    private final boolean gesture;
    private final boolean redirect;

    public CoreWebResourceRequest(String url, String method, Map<String, String> headers, boolean mainFrame, boolean gesture, boolean redirect) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.mainFrame = mainFrame;
        this.gesture = gesture;
        this.redirect = redirect;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getRequestHeaders() {
        return headers;
    }

    public boolean isForMainFrame() {
        return mainFrame;
    }

    public boolean hasGesture() {
        return gesture;
    }

    public boolean isRedirect() {
        return redirect;
    }
}
