/* Stand-in for the engine's web message: its data and the ports it carries. */
package com.uc.webkit;

public class PortMessage {
    private final String data;
    private final MessagePort[] ports;

    public PortMessage(String data, MessagePort[] ports) {
        this.data = data;
        this.ports = ports;
    }

    public String getData() {
        return data;
    }

    public MessagePort[] getPorts() {
        return ports;
    }
}
