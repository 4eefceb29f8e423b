/* Stand-in for the engine's bridge between native contents and their client: only the client
   certificate request's callback. */
package org.chromium.android_webview;

public class AwContentsClientBridge {
    /** Answers a client certificate request; a() cancels it (no certificate). */
    public static class a {
        public boolean cancelled;

        public void a() {
            cancelled = true;
        }
    }
}
