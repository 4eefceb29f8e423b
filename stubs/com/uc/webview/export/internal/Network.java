/* Stand-in for the SDK's network stack, the INetwork the host gives the core: it sends a request
 * over java.net and reports status, headers, data and end (or an error) to the request's handler. */
package com.uc.webview.export.internal;

import com.uc.webview.export.internal.interfaces.EventHandler;
import com.uc.webview.export.internal.interfaces.INetwork;
import com.uc.webview.export.internal.interfaces.IRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Network implements INetwork {
    private static final Network sInstance = new Network();

    public static Network getInstance() {
        return sInstance;
    }

    @Override
    public IRequest formatRequest(EventHandler handler, String url, String method, boolean isSynchronous,
            Map<String, String> headers, Map<String, String> cookieHeaders, Map<String, String> extraParams,
            Map<String, byte[]> uploadData, long uploadSize, int requestType, int priority) {
        return new Request(handler, url, method, headers, uploadData);
    }

    /** Refuses a url that is not http or https; otherwise the request runs on its own thread. */
    @Override
    public boolean sendRequest(IRequest request) {
        Request r = (Request) request;
        try {
            String protocol = new URL(r.url).getProtocol();
            if (!protocol.equals("http") && !protocol.equals("https")) {
                return false;
            }
        } catch (MalformedURLException e) {
            return false;
        }
        new Thread(r).start();
        return true;
    }

    /** 1 while a network interface other than loopback is up, else 0. */
    @Override
    public int getNetworkType() {
        try {
            for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (n.isUp() && !n.isLoopback()) {
                    return 1;
                }
            }
        } catch (SocketException e) {
        }
        return 0;
    }

    private static final class Request implements IRequest, Runnable {
        final EventHandler handler;
        final String url;
        final String method;
        final Map<String, String> headers;
        final Map<String, byte[]> uploadData;
        volatile boolean canceled;
        volatile HttpURLConnection connection;

        Request(EventHandler handler, String url, String method, Map<String, String> headers, Map<String, byte[]> uploadData) {
            this.handler = handler;
            this.url = url;
            this.method = method;
            this.headers = headers;
            this.uploadData = uploadData;
        }

        @Override
        public void cancel() {
            canceled = true;
            if (connection != null) {
                connection.disconnect();
            }
        }

        @Override
        public void run() {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                connection = c;
                c.setRequestMethod(method);
                if (headers != null) {
                    for (Map.Entry<String, String> e : headers.entrySet()) {
                        c.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
                if (uploadData != null && !uploadData.isEmpty()) {
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        for (byte[] part : uploadData.values()) {
                            out.write(part);
                        }
                    }
                }
                int code = c.getResponseCode();
                // HttpURLConnection speaks HTTP/1.1.
                handler.status(1, 1, code, c.getResponseMessage());
                Map<String, List<String>> fields = new HashMap<>(c.getHeaderFields());
                fields.remove(null);
                handler.headers(fields);
                InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                if (in != null) {
                    byte[] buf = new byte[8192];
                    int n;
                    while (!canceled && (n = in.read(buf)) > 0) {
                        handler.data(Arrays.copyOf(buf, n), n);
                    }
                    in.close();
                }
                if (!canceled) {
                    handler.endData();
                }
                c.disconnect();
            } catch (IOException e) {
                if (!canceled) {
                    handler.error(-1, e.toString());
                }
            }
        }
    }
}
