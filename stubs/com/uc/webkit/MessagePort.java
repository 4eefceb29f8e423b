/* Stand-in for the engine's message port: one end of a channel; a posted message reaches the
   callback of the other end, on the callback's handler or the main thread. */
package com.uc.webkit;

import android.os.Handler;
import android.os.Looper;

public class MessagePort {
    /** Receives the messages that arrive at a port. */
    public abstract static class MessageCallback {
        public void onMessage(MessagePort port, PortMessage message) {
        }
    }

    MessagePort other;
    private MessageCallback callback;
    private Handler handler;
    private boolean closed;

    public void postMessage(final PortMessage message) {
        final MessagePort to = other;
        if (closed || to == null || to.closed || to.callback == null) {
            return;
        }
        final MessageCallback cb = to.callback;
        Handler h = to.handler != null ? to.handler : new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            public void run() {
                cb.onMessage(to, message);
            }
        });
    }

    public void close() {
        closed = true;
    }

    public void setMessageCallback(MessageCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }
}
