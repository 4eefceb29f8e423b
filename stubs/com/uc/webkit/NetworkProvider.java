/* Stand-in for the engine's network hook: the provider the host program hands the engine, which the
   engine's requests go through. */
package com.uc.webkit;

import android.net.http.SslError;

import java.util.List;
import java.util.Map;

public interface NetworkProvider {
    /** A request that was sent. */
    interface Request {
        void cancel();
    }

    /** Receives the answer to a request. */
    interface RequestListener {
        void onStatus(int majorVersion, int minorVersion, int code, String reasonPhrase);

        void onHeaders(Map<String, List<String>> headers);

        void onData(byte[] data, int length);

        void onEndData();

        void onError(int errorCode);

        boolean onSslError(SslError error);
    }

    /** null when the request was not sent. */
    Request startRequest(RequestListener listener, String url, String method, Map<String, String> headers,
                         Map<String, String> extraParams, Map<String, byte[]> uploadData, long uploadSize, int requestType);

    int getNetworkType();
}
