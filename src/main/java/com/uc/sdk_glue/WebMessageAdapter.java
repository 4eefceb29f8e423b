/*
 * Turns an SDK WebMessage into a core PortMessage. The superclass receives the data and converted
 * ports at construction, and the overridden getters reread them from the wrapped message,
 * converting the ports again on each getPorts call.
 */
package com.uc.sdk_glue;

import com.uc.webkit.MessagePort;
import com.uc.webkit.PortMessage;
import com.uc.webview.export.WebMessage;

public final class WebMessageAdapter extends PortMessage {
    WebMessage message;

    public WebMessageAdapter(WebMessage webMessage) {
        super(webMessage.getData(), WebMessagePortAdapter.toWebkitPorts(webMessage.getPorts()));
        this.message = webMessage;
    }

    @Override
    public final String getData() {
        return this.message.getData();
    }

    @Override
    public final MessagePort[] getPorts() {
        return WebMessagePortAdapter.toWebkitPorts(this.message.getPorts());
    }
}
