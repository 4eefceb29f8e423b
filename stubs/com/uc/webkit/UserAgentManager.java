/* Stand-in for the engine's user-agent store: user agents by name, host-to-name maps and the
   named host lists that the host program pushes in. */
package com.uc.webkit;

import java.util.HashMap;
import java.util.Vector;

public class UserAgentManager {
    private static final UserAgentManager INSTANCE = new UserAgentManager();
    private final HashMap<String, String> userAgents = new HashMap<>();
    private final HashMap<String, String> hostUserAgents = new HashMap<>();
    private final HashMap<String, Vector<String>> controlLists = new HashMap<>();

    public static UserAgentManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserAgent(String name, String userAgent) {
        userAgents.put(name, userAgent);
    }

    public synchronized void setUserAgentHost(String host, String name) {
        hostUserAgents.put(host, name);
    }

    public synchronized void setUserAgentControlList(String name, Vector<String> hosts) {
        controlLists.put(name, hosts);
    }

    /** The user agent stored under the name, "" when none is. */
    public synchronized String getUserAgent(String name) {
        String ua = userAgents.get(name);
        return ua != null ? ua : "";
    }
}
