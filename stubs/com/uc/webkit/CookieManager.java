/* Stand-in for the engine's cookie store: cookies kept by host, session cookies (no expiry) apart
   from persistent ones; callbacks answer on the main thread. */
package com.uc.webkit;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();
    /** host -> cookie name -> {value, "session" or null}. */
    private final HashMap<String, LinkedHashMap<String, String[]>> cookies = new HashMap<>();
    private boolean acceptCookie = true;
    private boolean acceptFileSchemeCookies;
    private String[] schemes;

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    /** http and https urls keep cookies, file ones when allowed, and those of the schemes added. */
    private synchronized boolean cookieable(String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return true;
        }
        if ("file".equalsIgnoreCase(scheme)) {
            return acceptFileSchemeCookies;
        }
        return schemes != null && scheme != null && Arrays.asList(schemes).contains(scheme.toLowerCase(Locale.ENGLISH));
    }

    private static String host(String url) {
        String h = Uri.parse(url).getHost();
        return h == null ? null : h.toLowerCase(Locale.ENGLISH);
    }

    private static void answer(final ValueCallback<Boolean> callback, final boolean value) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    callback.onReceiveValue(value);
                }
            });
        }
    }

    public synchronized boolean allowFileSchemeCookies() {
        return acceptFileSchemeCookies;
    }

    public synchronized void setAcceptFileSchemeCookies(boolean accept) {
        acceptFileSchemeCookies = accept;
    }

    public synchronized void setAcceptCookie(boolean accept) {
        acceptCookie = accept;
    }

    public synchronized boolean acceptCookie() {
        return acceptCookie;
    }

    public boolean acceptThirdPartyCookies(CoreWebView view) {
        return view.thirdPartyCookies;
    }

    public void setAcceptThirdPartyCookies(CoreWebView view, boolean accept) {
        view.thirdPartyCookies = accept;
    }

    /** The schemes whose urls may keep cookies besides http and https. */
    public synchronized void a(String[] schemes) {
        this.schemes = schemes;
    }

    public void setCookie(String url, String value) {
        setCookie(url, value, null);
    }

    /** value is "name=value" with optional attributes; one with expires or max-age lasts past the session. */
    public void setCookie(String url, String value, ValueCallback<Boolean> callback) {
        String h = host(url);
        String[] parts = value.split(";");
        int eq = parts[0].indexOf('=');
        boolean ok = h != null && eq > 0 && cookieable(url);
        if (ok) {
            String session = "session";
            for (int i = 1; i < parts.length; i++) {
                String attr = parts[i].trim().toLowerCase(Locale.ENGLISH);
                if (attr.startsWith("expires=") || attr.startsWith("max-age=")) {
                    session = null;
                }
            }
            synchronized (this) {
                LinkedHashMap<String, String[]> jar = cookies.get(h);
                if (jar == null) {
                    cookies.put(h, jar = new LinkedHashMap<>());
                }
                // Domain and path attributes are ignored in this stub, and so is an expires date
                // already past. The cookie is kept under the url's exact host and getCookie
                // matches only that host. A browser cookie store, by contrast, honors domain and
                // path and drops expired cookies.
                jar.put(parts[0].substring(0, eq).trim(), new String[]{parts[0].substring(eq + 1).trim(), session});
            }
        }
        answer(callback, ok);
    }

    /** "a=1; b=2" for the url's host, null when it has none. */
    public synchronized String getCookie(String url) {
        String h = host(url);
        LinkedHashMap<String, String[]> jar = h == null ? null : cookies.get(h);
        if (jar == null || jar.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String[]> e : jar.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "; ").append(e.getKey()).append('=').append(e.getValue()[0]);
        }
        return sb.toString();
    }

    public synchronized boolean hasCookies() {
        for (LinkedHashMap<String, String[]> jar : cookies.values()) {
            if (!jar.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public void removeSessionCookie() {
        removeSessionCookies(null);
    }

    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            for (LinkedHashMap<String, String[]> jar : cookies.values()) {
                for (Iterator<String[]> it = jar.values().iterator(); it.hasNext(); ) {
                    if (it.next()[1] != null) {
                        it.remove();
                        removed = true;
                    }
                }
            }
        }
        answer(callback, removed);
    }

    public void removeAllCookie() {
        removeAllCookies(null);
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        boolean had = hasCookies();
        synchronized (this) {
            cookies.clear();
        }
        answer(callback, had);
    }

    /** Drops the cookies of each domain and of its subdomains. */
    public void removeCookiesForDomains(String[] domains) {
        removeCookiesForDomains(domains, null);
    }

    public void removeCookiesForDomains(String[] domains, ValueCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            for (Iterator<String> it = cookies.keySet().iterator(); it.hasNext(); ) {
                String h = it.next();
                for (String d : Arrays.asList(domains)) {
                    d = d.trim().toLowerCase(Locale.ENGLISH);
                    if (h.equals(d) || h.endsWith("." + d)) {
                        it.remove();
                        removed = true;
                        break;
                    }
                }
            }
        }
        answer(callback, removed);
    }

    /**
     * Empty in this stub, since cookies are kept only in memory. In the engine, flush writes
     * cookies to persistent storage.
     */
    public void flush() {
    }
}
