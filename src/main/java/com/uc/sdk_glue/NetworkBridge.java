/*
 * Implements the core NetworkProvider on top of an SDK INetwork. startRequest formats an IRequest
 * whose events flow through EventHandlerAdapter to the core RequestListener, sends it, and returns
 * a RequestHandle that can cancel it. The one shared bridge comes from getInstance.
 */
package com.uc.sdk_glue;

import android.net.http.SslCertificate;
import android.net.http.SslError;

import com.uc.webkit.NetworkProvider;
import com.uc.webview.export.internal.interfaces.EventHandler;
import com.uc.webview.export.internal.interfaces.INetwork;
import com.uc.webview.export.internal.interfaces.IRequest;

import java.util.List;
import java.util.Map;

public class NetworkBridge implements NetworkProvider {
    private static volatile NetworkBridge INSTANCE = null;
    /**
     * Null after construction; startRequest and getNetworkType call it directly, so it has to be
     * set before either is used.
     */
    INetwork network;

    /**
     * Double-checked locking on the volatile INSTANCE, so concurrent first calls still create only
     * one bridge.
     */
    public static NetworkBridge getInstance() {
        if (INSTANCE == null) {
            synchronized (NetworkBridge.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetworkBridge();
                }
            }
        }
        return INSTANCE;
    }

    private NetworkBridge() {
    }

    @Override
    public final NetworkProvider.Request startRequest(NetworkProvider.RequestListener listener, String url, String method,
            Map<String, String> headers, Map<String, String> extraParams, Map<String, byte[]> uploadData,
            long uploadSize, int requestType) {
        EventHandlerAdapter handler = new EventHandlerAdapter(listener);
        // Request options that NetworkProvider does not offer are passed as the fixed false, null
        // and 0 shown here; the wrapped listener becomes the request's event handler.
        IRequest request = this.network.formatRequest(handler, url, method, false, headers, null, extraParams,
                uploadData, uploadSize, requestType, 0);
        // A failed send returns null instead of a handle, so callers must check for null before
        // cancelling.
        return !this.network.sendRequest(request) ? null : new RequestHandle(request);
    }

    @Override
    public final int getNetworkType() {
        return this.network.getNetworkType();
    }

    /** Forwards SDK network events to the core request listener. */
    private static final class EventHandlerAdapter implements EventHandler {
        private NetworkProvider.RequestListener listener;

        public EventHandlerAdapter(NetworkProvider.RequestListener requestListener) {
            listener = requestListener;
        }

        public final void headers(Map<String, List<String>> map) {
            listener.onHeaders(map);
        }

        /**
         * Only the typed Map overload is supported; headers passed as a plain Object throw
         * UnsupportedOperationException.
         */
        public final void headers(Object headers) {
            throw new UnsupportedOperationException();
        }

        public final void data(byte[] data, int length) {
            listener.onData(data, length);
        }

        public final void error(int errorCode, String description) {
            // The description text is dropped; the listener receives only the numeric error code.
            listener.onError(errorCode);
        }

        public final void endData() {
            listener.onEndData();
        }

        public final boolean handleSslErrorRequest(SslError sslError) {
            // The listener's answer becomes the result of SSL error handling for this request.
            return listener.onSslError(sslError);
        }

        /**
         * Certificates and the resource-type, engine and request setters are ignored, and the
         * matching getters report 0.
         */
        public final void certificate(SslCertificate sslCertificate) {
        }

        public final boolean isSynchronous() {
            return false;
        }

        public final void setResourceType(int resourceType) {
        }

        public final void setNetworkEngin(int networkEngin) {
        }

        public final int getResourceType() {
            return 0;
        }

        public final void setRequest(IRequest request) {
        }

        public final int getNetworkEngin() {
            return 0;
        }

        public final void status(int majorVersion, int minorVersion, int code, String reasonPhrase) {
            listener.onStatus(majorVersion, minorVersion, code, reasonPhrase);
        }
    }

    private static final class RequestHandle implements NetworkProvider.Request {
        IRequest request;

        public RequestHandle(IRequest request) {
            this.request = request;
        }

        @Override
        public final void cancel() {
            // Null-guarded, so a handle without a request cancels as a no-op.
            if (request != null) {
                request.cancel();
            }
        }
    }
}
