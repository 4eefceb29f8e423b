/* Stand-in for the SDK's message port: one end of a message channel, and the callback an app sets
 * on it. */
package com.uc.webview.export;

import android.os.Handler;

public abstract class WebMessagePort {
    public abstract void postMessage(WebMessage message);

    public abstract void close();

    public abstract void setWebMessageCallback(WebMessageCallback callback);

    public abstract void setWebMessageCallback(WebMessageCallback callback, Handler handler);

    public abstract static class WebMessageCallback {
        public void onMessage(WebMessagePort port, WebMessage message) {
        }
    }
}
