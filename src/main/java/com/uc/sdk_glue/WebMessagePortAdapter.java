/*
 * Wraps a core MessagePort as an SDK WebMessagePort and converts port arrays in both directions.
 * Posting wraps the SDK message in WebMessageAdapter, and setting a callback wraps it in
 * MessagePortCallbackAdapter so incoming core messages reach SDK code.
 */
package com.uc.sdk_glue;

import android.os.Handler;

import com.uc.webkit.MessagePort;
import com.uc.webview.export.WebMessage;
import com.uc.webview.export.WebMessagePort;

public final class WebMessagePortAdapter extends WebMessagePort {
    private MessagePort port;

    /**
     * Null input gives null. Entries that are not WebMessagePortAdapter stay null in the result,
     * so an array of one adapter and one other port yields one core port and one null.
     */
    public static MessagePort[] toWebkitPorts(WebMessagePort[] sdkPorts) {
        if (sdkPorts == null) {
            return null;
        }
        MessagePort[] webkitPorts = new MessagePort[sdkPorts.length];
        for (int i = 0; i < sdkPorts.length; i++) {
            if (sdkPorts[i] instanceof WebMessagePortAdapter) {
                webkitPorts[i] = ((WebMessagePortAdapter) sdkPorts[i]).port;
            }
        }
        return webkitPorts;
    }

    /**
     * Every core port, null entries included, gets its own new wrapper.
     */
    public static WebMessagePort[] toSdkPorts(MessagePort[] webkitPorts) {
        if (webkitPorts == null) {
            return null;
        }
        WebMessagePortAdapter[] sdkPorts = new WebMessagePortAdapter[webkitPorts.length];
        for (int i = 0; i < webkitPorts.length; i++) {
            sdkPorts[i] = new WebMessagePortAdapter(webkitPorts[i]);
        }
        return sdkPorts;
    }

    WebMessagePortAdapter(MessagePort messagePort) {
        this.port = messagePort;
    }

    public final void postMessage(WebMessage webMessage) {
        this.port.postMessage(new WebMessageAdapter(webMessage));
    }

    public final void close() {
        this.port.close();
    }

    public final void setWebMessageCallback(WebMessagePort.WebMessageCallback callback) {
        setWebMessageCallback(callback, null);
    }

    public final void setWebMessageCallback(WebMessagePort.WebMessageCallback callback, Handler handler) {
        this.port.setMessageCallback(new MessagePortCallbackAdapter(this, callback), handler);
    }
}
