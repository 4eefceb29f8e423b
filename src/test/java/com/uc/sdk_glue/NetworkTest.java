/*
 * Tests the network bridge that carries core requests over the SDK's network stack. A shared
 * listener stores the status, headers and body. It releases a latch on end of data or on error, so
 * the test thread can wait for a request to finish before checking what came back.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.http.SslError;

import com.sun.net.httpserver.HttpServer;
import com.uc.webkit.NetworkProvider;
import com.uc.webkit.sdk.CoreFactoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final CountDownLatch done = new CountDownLatch(1);
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();
    /**
     * Written from the listener's callbacks and read by the test thread after the latch opens.
     */
    private volatile int code;
    private volatile Map<String, List<String>> headers;

    private final NetworkProvider.RequestListener listener = new NetworkProvider.RequestListener() {
        public void onStatus(int majorVersion, int minorVersion, int status, String reasonPhrase) {
            code = status;
        }

        public void onHeaders(Map<String, List<String>> h) {
            headers = h;
        }

        public void onData(byte[] data, int length) {
            body.write(data, 0, length);
        }

        public void onEndData() {
            done.countDown();
        }

        // An error code takes the status's place and also releases the latch, so a failed request
        // ends the wait instead of running to the timeout.
        public void onError(int errorCode) {
            code = errorCode;
            done.countDown();
        }

        public boolean onSslError(SslError error) {
            return false;
        }
    };

    @Test
    public void aCoreRequestGoesThroughTheSdkNetworkAndItsAnswerComesBack() throws Exception {
        CoreFactoryImpl.initSDK(RuntimeEnvironment.getApplication());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler echoes the method, the X-Key header and the request body, and answers 201
        // with an X-Answer header, so one response shows that all three parts of the request were
        // sent.
        server.createContext("/p", ex -> {
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-Key") + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("X-Answer", "yes");
            ex.sendResponseHeaders(201, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        try {
            HashMap<String, byte[]> upload = new HashMap<>();
            // The upload map's body entry carries the request body, which the server echoes back
            // as abc.
            upload.put("body", "abc".getBytes(StandardCharsets.UTF_8));
            NetworkProvider.Request request = NetworkBridge.getInstance().startRequest(listener,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/p", "POST",
                    Collections.singletonMap("X-Key", "k1"), null, upload, 3, 0);
            assertNotNull(request);
            // Waits at most ten seconds; a false result fails the test rather than hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
        assertEquals(201, code);
        assertEquals("POST k1 abc", body.toString("UTF-8"));
        boolean answered = false;
        // Header names are compared without case, as HTTP treats them case-insensitively.
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            answered |= "x-answer".equalsIgnoreCase(e.getKey()) && e.getValue().contains("yes");
        }
        assertTrue(answered);
    }

    @Test
    public void aRefusedSendGivesNoRequest() {
        CoreFactoryImpl.initSDK(RuntimeEnvironment.getApplication());
        // An ftp URL is refused, and startRequest answers null instead of a request.
        assertNull(NetworkBridge.getInstance().startRequest(listener, "ftp://127.0.0.1/f", "GET", null, null, null, 0, 0));
    }
}
