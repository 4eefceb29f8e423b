/*
 * Process-wide singleton that passes each IBrowserCookieManager call straight to the core
 * CookieManager singleton and also acts as its own Extension. getExtension returns the same
 * object, so the file-scheme methods share that state. The third-party cookie methods act only
 * when the WebView's core view is a CoreWebView.
 */
package com.uc.sdk_glue;

import android.webkit.ValueCallback;

import com.uc.webkit.CookieManager;
import com.uc.webkit.CoreWebView;
import com.uc.webview.browser.internal.interfaces.IBrowserCookieManager;
import com.uc.webview.export.WebView;

public class CookieManagerAdapter implements IBrowserCookieManager, IBrowserCookieManager.Extension {
    /**
     * Created lazily in getInstance and never replaced afterwards.
     */
    private static CookieManagerAdapter instance = null;

    private CookieManagerAdapter() {
    }

    /**
     * Locks on the class object on every call, so the null check and the creation cannot race.
     */
    public static CookieManagerAdapter getInstance() {
        synchronized (CookieManagerAdapter.class) {
            if (instance == null) {
                instance = new CookieManagerAdapter();
            }
            return instance;
        }
    }

    /**
     * Only forces the core CookieManager to be created; the returned object is discarded.
     */
    public static void initialize() {
        CookieManager.getInstance();
    }

    @Override
    public boolean allowFileSchemeCookiesImpl() {
        // The first getInstance call only makes sure the core manager exists; the value comes from
        // the second call.
        CookieManager.getInstance();
        return CookieManager.getInstance().allowFileSchemeCookies();
    }

    @Override
    public void setAcceptFileSchemeCookiesImpl(boolean accept) {
        CookieManager.getInstance();
        CookieManager.getInstance().setAcceptFileSchemeCookies(accept);
    }

    @Override
    public void setAcceptCookie(boolean accept) {
        CookieManager.getInstance().setAcceptCookie(accept);
    }

    @Override
    public boolean acceptCookie() {
        return CookieManager.getInstance().acceptCookie();
    }

    @Override
    public void removeSessionCookie() {
        CookieManager.getInstance().removeSessionCookie();
    }

    @Override
    public void removeSessionCookies(ValueCallback<Boolean> callback) {
        CookieManager.getInstance().removeSessionCookies(callback);
    }

    @Override
    public void flush() {
        CookieManager.getInstance().flush();
    }

    @Override
    public boolean acceptThirdPartyCookies(WebView webView) {
        // Returns false when the core view is not a CoreWebView, including a null core view.
        // webView itself must not be null.
        if (webView.getCoreView() instanceof CoreWebView) {
            return CookieManager.getInstance().acceptThirdPartyCookies((CoreWebView) webView.getCoreView());
        }
        return false;
    }

    @Override
    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        // Does nothing at all when the core view is not a CoreWebView.
        if (webView.getCoreView() instanceof CoreWebView) {
            CookieManager.getInstance().setAcceptThirdPartyCookies((CoreWebView) webView.getCoreView(), accept);
        }
    }

    @Override
    public void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
    }

    @Override
    public void setCookie(String url, String value, ValueCallback<Boolean> callback) {
        CookieManager.getInstance().setCookie(url, value, callback);
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public void removeAllCookie() {
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void removeAllCookies(ValueCallback<Boolean> callback) {
        CookieManager.getInstance().removeAllCookies(callback);
    }

    @Override
    public void removeCookiesForDomains(String[] domains, ValueCallback<Boolean> callback) {
        CookieManager.getInstance().removeCookiesForDomains(domains, callback);
    }

    @Override
    public void removeCookiesForDomains(String[] domains) {
        CookieManager.getInstance().removeCookiesForDomains(domains);
    }

    @Override
    public boolean hasCookies() {
        return CookieManager.getInstance().hasCookies();
    }

    @Override
    public IBrowserCookieManager.Extension getExtension() {
        return this;
    }
}
