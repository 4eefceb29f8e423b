/* Stand-in for the SDK's cookie manager interface: the core implements it. */
package com.uc.webview.browser.internal.interfaces;

import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

public interface IBrowserCookieManager {
    void setAcceptCookie(boolean accept);

    boolean acceptCookie();

    boolean acceptThirdPartyCookies(WebView webView);

    void setAcceptThirdPartyCookies(WebView webView, boolean accept);

    void setCookie(String url, String value);

    void setCookie(String url, String value, ValueCallback<Boolean> callback);

    String getCookie(String url);

    void removeSessionCookie();

    void removeSessionCookies(ValueCallback<Boolean> callback);

    void removeAllCookie();

    void removeAllCookies(ValueCallback<Boolean> callback);

    boolean hasCookies();

    void flush();

    boolean allowFileSchemeCookiesImpl();

    void setAcceptFileSchemeCookiesImpl(boolean accept);

    Extension getExtension();

    interface Extension {
        void removeCookiesForDomains(String[] domains);

        void removeCookiesForDomains(String[] domains, ValueCallback<Boolean> callback);
    }
}
