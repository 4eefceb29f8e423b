/* Stand-in for the SDK's user-agent interface: the core implements it. */
package com.uc.webview.browser.interfaces;

import java.util.Vector;

public interface IUserAgent {
    void setUserAgent(String key, String userAgent);

    void setUserAgentHost(String host, String key);

    void setUserAgentControlList(String name, Vector<String> list);

    void setHUCList(String name, String domains);

    String getUserAgent(String host);

    String getHUCStringValue(String key);
}
