/* Stand-in for the SDK's web message: data and the ports sent with it. */
package com.uc.webview.export;

public class WebMessage {
    private final String mData;
    private final WebMessagePort[] mPorts;

    public WebMessage(String data, WebMessagePort[] ports) {
        mData = data;
        mPorts = ports;
    }

    public String getData() {
        return mData;
    }

    public WebMessagePort[] getPorts() {
        return mPorts;
    }
}
