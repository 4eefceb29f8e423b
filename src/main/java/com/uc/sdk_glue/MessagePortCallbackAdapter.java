/*
 * Bridges core message-port callbacks to an SDK WebMessageCallback. Each incoming PortMessage is
 * rewrapped as an SDK WebMessage, with its ports converted by WebMessagePortAdapter.toSdkPorts,
 * and the receiving port is wrapped in a fresh WebMessagePortAdapter.
 */
package com.uc.sdk_glue;

import com.uc.webkit.MessagePort;
import com.uc.webkit.PortMessage;
import com.uc.webview.export.WebMessage;
import com.uc.webview.export.WebMessagePort;

final class MessagePortCallbackAdapter extends MessagePort.MessageCallback {
    final WebMessagePort.WebMessageCallback callback;
    final WebMessagePortAdapter owner;

    MessagePortCallbackAdapter(WebMessagePortAdapter webMessagePortAdapter, WebMessagePort.WebMessageCallback webMessageCallback) {
        this.owner = webMessagePortAdapter;
        this.callback = webMessageCallback;
    }

    @Override
    public final void onMessage(MessagePort messagePort, PortMessage portMessage) {
        callback.onMessage(new WebMessagePortAdapter(messagePort), new WebMessage(portMessage.getData(), WebMessagePortAdapter.toSdkPorts(portMessage.getPorts())));
    }
}
