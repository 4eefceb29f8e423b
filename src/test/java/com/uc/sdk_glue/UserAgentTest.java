/*
 * Verifies how the user-agent adapter picks an agent string for a host. Named agents, host rules
 * and control lists are stored first, and SdkFlags values (EnableHUC, UBISiIsInterVersion,
 * IsQuickMode, UserAgentType) then switch between lookup paths. A second test checks that agents
 * stored through the adapter are copied into the core UserAgentManager when the first WebView is
 * created, and not again for later views.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;

import com.uc.webkit.UserAgentManager;
import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.interfaces.IUserAgent;
import com.uc.webview.export.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {
    /**
     * Wraps the hosts in a Vector, the list type that setUserAgentControlList takes.
     */
    private static Vector<String> list(String... hosts) {
        return new Vector<>(Arrays.asList(hosts));
    }

    @Test
    public void hostsGoHucThenChinaListThenInternationalRulesElseTheType() {
        IUserAgent ua = CoreFactoryImpl.getUserAgent();
        SdkFlags flags = SdkFlags.getInstance();
        // Pairs of name and agent string. "ua-inter" and "ua-other" are the names that the host
        // rules below point to.
        String[][] agents = {{"mobileuadefault", "ua-default"}, {"mobileuachrome", "ua-chrome"}, {"uc_huc.example", "ua-huc"},
                {"china.example", "ua-china"}, {"vodafoneua", "ua-voda"}, {"ua-inter", "inter"}, {"ua-other", "other"}};
        for (String[] a : agents) {
            ua.setUserAgent(a[0], a[1]);
        }
        // A host rule maps a host to an agent name. Here host and name are given in upper case,
        // yet "m.inter.example" later resolves to "inter", so both are matched regardless of case.
        ua.setUserAgentHost("Inter.Example", "UA-INTER");
        ua.setUserAgentHost("interotherhost", "ua-other");
        ua.setUserAgentControlList("hucspecialhostlist", list("huc.example"));
        ua.setUserAgentControlList("chinaspecialhostlist", list("china.example"));
        ua.setUserAgentControlList("vodafonewhitelist", list(".voda.example", "10.1."));
        ua.setUserAgentControlList("interspecialhostlist", list("inter.example"));
        flags.setBoolValue("EnableHUC", true);
        flags.setBoolValue("UBISiIsInterVersion", false);
        flags.setIntValue("IsQuickMode", 0);
        flags.setIntValue("UserAgentType", 2);
        // With EnableHUC on, a host in the huc list gives the agent stored under "uc_huc.example",
        // whatever its case and with a subdomain. The core manager sees the same entry.
        assertEquals("ua-huc", ua.getUserAgent("WWW.HUC.EXAMPLE"));
        assertEquals("ua-huc", UserAgentManager.getInstance().getUserAgent("uc_huc.example"));
        flags.setBoolValue("EnableHUC", false);
        // With HUC off, the same host falls back to UserAgentType 2, which is ua-chrome. The china
        // list matches by subdomain, and an empty host also gets the type agent.
        assertEquals("ua-chrome", ua.getUserAgent("www.huc.example"));
        assertEquals("ua-china", ua.getUserAgent("m.china.example"));
        assertEquals("ua-chrome", ua.getUserAgent(""));
        flags.setIntValue("IsQuickMode", 1);
        // With IsQuickMode at 1, a host on no list gets the mobileuadefault agent.
        assertEquals("ua-default", ua.getUserAgent("other.example"));
        flags.setBoolValue("UBISiIsInterVersion", true);
        // In the international version the china list still applies. The vodafone list matches the
        // suffix ".voda.example" and the IP prefix "10.1.", the inter list host uses its host
        // rule, and any other host, null included, uses the interotherhost rule.
        assertEquals("ua-china", ua.getUserAgent("m.china.example"));
        assertEquals("ua-voda", ua.getUserAgent("www.voda.example"));
        assertEquals("ua-voda", ua.getUserAgent("10.1.2.3"));
        assertEquals("inter", ua.getUserAgent("m.inter.example"));
        assertEquals("other", ua.getUserAgent("10.2.1.1"));
        assertEquals("other", ua.getUserAgent(null));
        // The singleton flags are set back so that later tests start from the non-international,
        // non-quick state.
        flags.setBoolValue("UBISiIsInterVersion", false);
        flags.setIntValue("IsQuickMode", 0);
    }

    @Test
    public void theFirstBridgeReplaysTheStoredUserAgentsIntoTheCoreOnce() {
        CoreFactoryImpl.initUCMobileWebKit(RuntimeEnvironment.getApplication(), false, false);
        // An agent is stored through the adapter and the core entry is then overwritten with
        // "lost". Creating a WebView puts ua-1 back under the lower-case key.
        UserAgentAdapter.customUaEnabled = false;
        CoreFactoryImpl.getUserAgent().setUserAgent("Replay", "ua-1");
        UserAgentManager core = UserAgentManager.getInstance();
        core.setUserAgent("replay", "lost");
        new WebView(RuntimeEnvironment.getApplication());
        assertEquals("ua-1", core.getUserAgent("replay"));
        // After a second overwrite, a new WebView leaves "lost" in place, so the agents are copied
        // only once.
        core.setUserAgent("replay", "lost");
        new WebView(RuntimeEnvironment.getApplication());
        assertEquals("lost", core.getUserAgent("replay"));
    }
}
