/* Stand-in for the engine's resource response: mime type, encoding, data, status and headers. */
package com.uc.webkit;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponse {
    public String mimeType;
    public String encoding;
    public InputStream data;
    public int statusCode = 200;
    public String reasonPhrase = "OK";
    public Map<String, String> responseHeaders;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    public void setResponseHeaders(Map<String, String> headers) {
        responseHeaders = headers;
    }
}
