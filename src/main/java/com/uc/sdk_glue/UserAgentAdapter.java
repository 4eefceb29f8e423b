/*
 * Chooses the user-agent string for a host and mirrors every UA table change into the core
 * UserAgentManager. UA strings live in userAgentMap under lower-cased keys, hostUserAgentMap maps
 * hosts to those keys, and four host lists pick special cases. getUserAgent tries the HUC list,
 * then chinaHostList, then either the international path or a default chosen by SdkFlags. Where
 * locks nest, this instance is locked before a map.
 */
package com.uc.sdk_glue;

import android.text.TextUtils;

import com.uc.webkit.UserAgentManager;
import com.uc.webview.browser.interfaces.IUserAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Pattern;

public class UserAgentAdapter implements IUserAgent {
    static boolean customUaEnabled = false;
    static HashMap<String, String> hostUserAgentMap = new HashMap();
    /**
     * Set on the first clearhuclist request, so setHUCList clears at most once while the class
     * stays loaded.
     */
    private static boolean huclistCleared = false;
    /**
     * Refreshed from the UBISiIsInterVersion flag on every getUserAgent call; isQuickMode and
     * getFallbackUserAgent also read it.
     */
    private static boolean interVersion = false;
    static HashMap<String, String> userAgentMap = new HashMap();
    /**
     * Host fragments for the special-case lookups; setUserAgentControlList replaces them
     * wholesale, and lookups scan them while holding this instance's lock.
     */
    Vector<String> chinaHostList;
    Vector<String> hucHostList;
    Vector<String> interHostList;
    Vector<String> vodafoneWhitelist;
    private UserAgentManager webkitSettings = null;

    private static final class InstanceHolder {
        static final UserAgentAdapter INSTANCE = new UserAgentAdapter();
    }

    public static UserAgentAdapter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UserAgentAdapter() {
        this.hucHostList = new Vector();
        this.chinaHostList = new Vector();
        this.vodafoneWhitelist = new Vector();
        this.interHostList = new Vector();
        this.webkitSettings = UserAgentManager.getInstance();
    }

    /**
     * Keys are lower-cased with Locale.ENGLISH so lookups do not depend on the device locale; for
     * example, "MobileUADefault" is stored as "mobileuadefault". Callers hold the userAgentMap
     * lock.
     */
    final void putUserAgent(String key, String userAgent) {
        String lowerKey = key.toLowerCase(Locale.ENGLISH);
        userAgentMap.put(lowerKey, userAgent);
        this.webkitSettings.setUserAgent(lowerKey, userAgent);
    }

    final void putUserAgentHost(String host, String key) {
        host = host.toLowerCase(Locale.ENGLISH);
        key = key.toLowerCase(Locale.ENGLISH);
        hostUserAgentMap.put(host, key);
        this.webkitSettings.setUserAgentHost(host, key);
    }

    private boolean isQuickMode() {
        boolean quickMode = true;
        synchronized (this) {
            if (interVersion || SdkFlags.getInstance().getIntValue("IsQuickMode") != 1) {
                quickMode = false;
            }
        }
        return quickMode;
    }

    private String getSpecialUserAgent(String host) {
        synchronized (this) {
            int size = this.chinaHostList.size();
            for (int i = 0; i < size; i++) {
                if (host.contains(this.chinaHostList.get(i))) {
                    String userAgent;
                    synchronized (userAgentMap) {
                        userAgent = userAgentMap.get(this.chinaHostList.get(i));
                    }
                    return userAgent;
                }
            }
            return null;
        }
    }

    /**
     * Quick mode forces mobileuadefault. Otherwise UserAgentType 0 to 4 picks a key and any other
     * value falls back to mobileuadefault; for example, type 2 gives mobileuachrome.
     */
    private String getDefaultUserAgent() {
        if (isQuickMode()) {
            return lookupUserAgent("mobileuadefault");
        }
        switch (SdkFlags.getInstance().getIntValue("UserAgentType")) {
            case 0:
                return lookupUserAgent("mobileuanone");
            case 1:
                return lookupUserAgent("mobileuadefault");
            case 2:
                return lookupUserAgent("mobileuachrome");
            case 3:
                return lookupUserAgent("mobileuaiphone");
            case 4:
                return lookupUserAgent("mobileuasurfing");
            default:
                return lookupUserAgent("mobileuadefault");
        }
    }

    public void setUserAgent(String key, String userAgent) {
        synchronized (userAgentMap) {
            putUserAgent(key, userAgent);
        }
    }

    public void setUserAgentHost(String host, String key) {
        synchronized (hostUserAgentMap) {
            putUserAgentHost(host, key);
        }
    }

    /**
     * The list name is matched case-insensitively. An unknown name changes no local list but is
     * still passed to the core manager. The caller's Vector is stored by reference, so later
     * changes to it show up in lookups.
     */
    public void setUserAgentControlList(String listName, Vector<String> hostList) {
        listName = listName.toLowerCase(Locale.ENGLISH);
        if (listName.equals("hucspecialhostlist")) {
            this.hucHostList = hostList;
        } else if (listName.equals("chinaspecialhostlist")) {
            this.chinaHostList = hostList;
        } else if (listName.equals("vodafonewhitelist")) {
            this.vodafoneWhitelist = hostList;
        } else if (listName.equals("interspecialhostlist")) {
            this.interHostList = hostList;
        }
        this.webkitSettings.setUserAgentControlList(listName, hostList);
    }

    public void setHUCList(String name, String domains) {
        if (!huclistCleared && "clearhuclist".equals(name)) {
            huclistCleared = true;
            if (!TextUtils.isEmpty(domains)) {
                String[] domainList = domains.split(",");
                CookieManagerAdapter.getInstance().removeCookiesForDomains(domainList);
                for (String domain : domainList) {
                    domain = domain.trim();
                    if (!TextUtils.isEmpty(domain)) {
                        if (!domain.contains("://")) {
                            domain = "http://" + domain;
                        }
                        WebStorageBridge.getInstance().deleteOrigin(domain);
                    }
                }
            }
        }
    }

    /**
     * Only when EnableHUC is on: the first hucHostList fragment found in the host selects the UA
     * stored under uc_ followed by that fragment, so fragment "m.example" reads key
     * "uc_m.example". No match or no stored UA gives null.
     */
    private String getHucUserAgent(String str) {
        synchronized (this) {
            if (SdkFlags.getInstance().getBoolValue("EnableHUC")) {
                int size = this.hucHostList.size();
                for (int i = 0; i < size; i++) {
                    if (str.contains(this.hucHostList.get(i))) {
                        synchronized (userAgentMap) {
                            str = "uc_" + this.hucHostList.get(i);
                            str = userAgentMap.get(str);
                        }
                        return str;
                    }
                }
                return null;
            }
            return null;
        }
    }

    /**
     * A host containing an interHostList fragment uses that fragment's key from hostUserAgentMap;
     * otherwise the interotherhost key applies. Both keys go through lookupUserAgent, so an
     * unmapped key yields an empty string, not null.
     */
    private String getInterUserAgent(String str) {
        String str2;
        synchronized (this) {
            int size = this.interHostList.size();
            for (int i = 0; i < size; i++) {
                if (str.contains(this.interHostList.get(i))) {
                    synchronized (hostUserAgentMap) {
                        str = hostUserAgentMap.get(this.interHostList.get(i));
                    }
                    return lookupUserAgent(str);
                }
            }
            synchronized (hostUserAgentMap) {
                str2 = hostUserAgentMap.get("interotherhost");
            }
            str2 = lookupUserAgent(str2);
        }
        return str2;
    }

    private boolean isVodafoneWhitelisted(String host) {
        // Host names are matched by suffix, numeric addresses by prefix
        if (Pattern.compile("[a-z]").matcher(host).find()) {
            synchronized (this) {
                int size = this.vodafoneWhitelist.size();
                for (int i = 0; i < size; i++) {
                    if (host.endsWith(this.vodafoneWhitelist.get(i))) {
                        return true;
                    }
                }
                return false;
            }
        }
        synchronized (this) {
            int size = this.vodafoneWhitelist.size();
            for (int i = 0; i < size; i++) {
                if (host.startsWith(this.vodafoneWhitelist.get(i))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns an empty string when the key is absent, which keeps the interVersion and default
     * paths from returning null.
     */
    private String lookupUserAgent(String key) {
        String userAgent;
        synchronized (this) {
            userAgent = "";
            synchronized (userAgentMap) {
                if (userAgentMap.containsKey(key)) {
                    userAgent = userAgentMap.get(key);
                }
            }
        }
        return userAgent;
    }

    public String getUserAgent(String host) {
        // Refreshed before any branch, so the fallback and the lookups below all see the current
        // flag.
        interVersion = SdkFlags.getInstance().getBoolValue("UBISiIsInterVersion");
        if (TextUtils.isEmpty(host)) {
        }
        if (TextUtils.isEmpty(host)) {
            return getFallbackUserAgent();
        }
        host = host.toLowerCase(Locale.ENGLISH);
        String hucUserAgent = getHucUserAgent(host);
        if (hucUserAgent != null) {
            new StringBuilder("UserAgentAdapter, HUC getUserAgent(").append(host).append(") =").append(hucUserAgent);
            return hucUserAgent;
        }
        hucUserAgent = getSpecialUserAgent(host);
        if (hucUserAgent != null) {
            new StringBuilder("UserAgentAdapter, Special UA getUserAgent(").append(host).append(") =").append(hucUserAgent);
            return hucUserAgent;
        } else if (interVersion) {
            if (isVodafoneWhitelisted(host)) {
                return lookupUserAgent("vodafoneua");
            }
            return getInterUserAgent(host);
        } else {
            return getDefaultUserAgent();
        }
    }

    /**
     * Used for an empty host: the international version resolves the interotherhost key, otherwise
     * the flag-driven default applies.
     */
    private String getFallbackUserAgent() {
        String hostKey;
        String userAgent;
        synchronized (this) {
            if (interVersion) {
                synchronized (hostUserAgentMap) {
                    hostKey = hostUserAgentMap.get("interotherhost");
                }
                userAgent = lookupUserAgent(hostKey);
            } else {
                userAgent = getDefaultUserAgent();
            }
        }
        return userAgent;
    }

    public String getHUCStringValue(String key) {
        return null;
    }
}
