/* Stand-in for the SDK's network event handler: INetwork reports a request's status, headers,
 * data, end and errors through it. */
package com.uc.webview.export.internal.interfaces;

import android.net.http.SslCertificate;
import android.net.http.SslError;

import java.util.List;
import java.util.Map;

public interface EventHandler {
    void status(int majorVersion, int minorVersion, int code, String reasonPhrase);

    void headers(Map<String, List<String>> headers);

    void headers(Object headers);

    void data(byte[] data, int length);

    void endData();

    void error(int errorCode, String description);

    boolean handleSslErrorRequest(SslError sslError);

    void certificate(SslCertificate certificate);

    boolean isSynchronous();

    void setResourceType(int resourceType);

    int getResourceType();

    void setNetworkEngin(int networkEngin);

    int getNetworkEngin();

    void setRequest(IRequest request);
}
