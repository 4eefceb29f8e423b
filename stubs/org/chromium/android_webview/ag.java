/* Stand-in for the engine's task that cancels a client certificate request on the UI thread. */
package org.chromium.android_webview;

public class ag implements Runnable {
    private final AwContentsClientBridge.a mCallback;

    public ag(AwContentsClientBridge.a callback) {
        mCallback = callback;
    }

    @Override
    public void run() {
        mCallback.a();
    }
}
