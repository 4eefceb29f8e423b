/* Stand-in for the SDK's network interface: the host's network stack that the core sends its
 * requests through. */
package com.uc.webview.export.internal.interfaces;

import java.util.Map;

public interface INetwork {
    IRequest formatRequest(EventHandler handler, String url, String method, boolean isSynchronous,
            Map<String, String> headers, Map<String, String> cookieHeaders, Map<String, String> extraParams,
            Map<String, byte[]> uploadData, long uploadSize, int requestType, int priority);

    boolean sendRequest(IRequest request);

    int getNetworkType();
}
