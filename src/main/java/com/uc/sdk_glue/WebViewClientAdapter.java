/*
 * Bridges core web view callbacks to an exported WebViewClient. Most methods forward directly.
 * Request and response objects are copied between the core and exported types, and SSL and HTTP
 * auth handlers are wrapped in adapter classes. Resource interception first asks the client by
 * URL, then the preload cache through reflection, and finally the client's request-based overload.
 * A received error may show the core's own error page before the client is told.
 */
package com.uc.sdk_glue;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;

import com.uc.webkit.CoreHttpAuthHandler;
import com.uc.webkit.CoreSslErrorHandler;
import com.uc.webkit.CoreWebResourceRequest;
import com.uc.webkit.CoreWebView;
import com.uc.webkit.CoreWebViewClient;
import com.uc.webkit.WebResourceResponse;
import com.uc.webview.browser.interfaces.BrowserPreloader;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;
import com.uc.webview.export.extension.UCSettings;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Forwards core callbacks to the exported WebViewClient, always passing the exported WebView in
 * place of the core view argument.
 */
public class WebViewClientAdapter extends CoreWebViewClient {

    /**
     * The client is called without a null check, so a null client makes every callback except
     * onReceivedLoginRequest throw NullPointerException; that one swallows the exception.
     */
    private volatile WebViewClient client;
    private WebView webView;
    
    public WebViewClientAdapter(WebView webView, WebViewClient baseClient) {
        super();
        this.webView = webView;
        client = baseClient;
    }
    
    @Override
    public final void onScaleChanged(float oldScale, float newScale) {
        client.onScaleChanged(webView, oldScale, newScale);
    }
    
	@Override
	public final void onFormResubmission(Message dontResend, Message resend) {
		client.onFormResubmission(webView, dontResend, resend);
	}
	
	@Override
	public final void onReceivedSslError(final CoreSslErrorHandler handler, SslError error) {
		client.onReceivedSslError(webView, new SslErrorHandlerAdapter(handler), error);
	}
	
	@Override
	public final void onReceivedHttpError(CoreWebResourceRequest req, WebResourceResponse resp) {
	    // The header map is cast to a raw HashMap, so getRequestHeaders must return a HashMap at
	    // runtime or this line throws ClassCastException.
	    WebResourceRequest webResReq = new WebResourceRequest(req.getMethod(), (HashMap) req.getRequestHeaders(), req.getUrl(), req.hasGesture(), req.isForMainFrame());
	    
        com.uc.webview.export.WebResourceResponse webResResp = new com.uc.webview.export.WebResourceResponse(resp.mimeType, resp.encoding, resp.data);
        
        // The status and reason phrase are copied unconditionally here, whereas toCoreResponse
        // copies them only when the reason phrase is non-null.
        webResResp.setStatusCodeAndReasonPhrase(resp.statusCode, resp.reasonPhrase);
        webResResp.setResponseHeaders(resp.responseHeaders);
        
        client.onReceivedHttpError(webView, webResReq, webResResp);
	}

	@Override
	public final void onReceivedError(CoreWebView view, int errorCode, String description, String failingUrl) {
		// The core error page is shown only when custom error pages are disabled and the
		// IsRunningInWebViewSdk flag is set. The client is notified afterwards in both cases.
		if (!UCSettings.isEnableCustomErrorPage() && SdkFlags.getInstance().getBoolValue("IsRunningInWebViewSdk")) {
			view.provider.getController().showErrorPage(failingUrl);
		}
		client.onReceivedError(webView, errorCode, description, failingUrl);
	}
	
	@Override
	public final void onUnhandledKeyEvent(CoreWebView view, KeyEvent event) {
		client.onUnhandledKeyEvent(webView, event);
    }
	
	@Override
	public final void onReceivedHttpAuthRequest(final CoreHttpAuthHandler httpAuthHandler, String host, String realm) {
		client.onReceivedHttpAuthRequest(webView, new HttpAuthHandlerAdapter(httpAuthHandler), host, realm);
	}
	
	@Override
	public final void onPageStarted(String url, Bitmap favicon) {
		client.onPageStarted(webView, url, favicon);
	}
	
	@Override
	public final boolean shouldOverrideKeyEvent(KeyEvent event) {
		return client.shouldOverrideKeyEvent(webView, event);
    }
	
	/**
	 * This is static, so a client without the method stops login requests for every adapter in the
	 * process. Any other throwable from the client is dropped and leaves it unset.
	 */
	private static boolean loginRequestUnsupported = false;
	
	@Override
	public final void onReceivedLoginRequest(String realm, String account, String args) {
		if (loginRequestUnsupported) {
    		return;
    	}
		try {
    		client.onReceivedLoginRequest(webView, realm, account, args);
    	} catch (NoSuchMethodError ex) {
    		loginRequestUnsupported = true;
    	} catch (Throwable ex) {
    	}
    }
    
	@Override
	public final void onPageFinished(String url) {
		client.onPageFinished(webView, url);
	}
	
	@Override
	public final void doUpdateVisitedHistory(String url, boolean isReload) {
		client.doUpdateVisitedHistory(webView, url, isReload);
	}
	
	@Override
	public final void onLoadResource(String url) {
		client.onLoadResource(webView, url);
	}
	
	@Override
	public final boolean shouldOverrideRequestLoading(CoreWebResourceRequest req) {
	    WebResourceRequest webResReq = new WebResourceRequest(req.getMethod(), (HashMap) req.getRequestHeaders(), req.getUrl().toString(), req.hasGesture(), req.isForMainFrame());
	    
		return client.shouldOverrideUrlLoading(webView, webResReq);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(String url) {
		return client.shouldOverrideUrlLoading(webView, url);
	}

    @Override
    public final WebResourceResponse shouldInterceptResourceRequest(CoreWebResourceRequest req) {
        // The URL-only path runs first, so a response from the client's URL overload or from the
        // preload cache wins, and the request-based client overload is then skipped.
        WebResourceResponse wrs = shouldInterceptRequest(req.getUrl().toString());
        if (wrs != null)
            return wrs;
        else {
			// This conversion also carries the redirect flag, which the other request conversions
			// here leave out.
			WebResourceRequest webResReq = new WebResourceRequest(req.getMethod(), (HashMap) req.getRequestHeaders(), req.getUrl().toString(), req.hasGesture(), req.isForMainFrame(), req.isRedirect());
			com.uc.webview.export.WebResourceResponse webResResp = client.shouldInterceptRequest(webView, webResReq);
			
			return toCoreResponse(webResResp);
		}
	}

	/**
	 * Copies a client's response for the core, headers included. Null stays null.
	 */
	static WebResourceResponse toCoreResponse(com.uc.webview.export.WebResourceResponse response) {
		if (response == null)
			return null;
		WebResourceResponse responsecopy = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
		responsecopy.setResponseHeaders(response.getResponseHeaders());
		// Without a reason phrase the status code is not carried over, so the core response keeps
		// whatever status its constructor set.
		if (response.getReasonPhrase() != null) {
			responsecopy.setStatusCodeAndReasonPhrase(response.getStatusCode(), response.getReasonPhrase());
		}
		return responsecopy;
	}
    
	@Override
	@Deprecated
	public final WebResourceResponse shouldInterceptRequest(String url) {
		// The answer is null unless the client or the preload cache supplies a response.
		com.uc.webview.export.WebResourceResponse response = client.shouldInterceptRequest(webView, url);
		// For example, with preCacheScope "news" and a null answer from the client, the preload
		// manager is asked getPreloadResource("news", "common", url). A null or destroyed view,
		// null settings, or a null or empty scope end with null instead.
		if (response == null) {
			try {
				if (webView == null) return null;
				if (webView.isDestroied()) return null;
				WebSettings settings = webView.getSettings();
				if (settings == null) return null;
				String preCacheScope = settings.getPreCacheScope();
				if (preCacheScope == null ||  preCacheScope.length() <= 0) return null;
				
				// Resolve the preload manager once by reflection; a failure stops further attempts
				if (preloadManager == null && !preloadFailed){
					try {
						Method getPreloadManagerMethod = BrowserPreloader.class.getDeclaredMethod("getPreloadManager");//静态方法，可以直接调用无需实例对象
						getPreloadManagerMethod.setAccessible(true);
						// The Class object is passed as the invoke target, which reflection
						// ignores for a static method.
						preloadManager = getPreloadManagerMethod.invoke(BrowserPreloader.class);
						// The lookup wants the exact name with three String parameters among the
						// runtime class's declared methods. An inherited method is not found, and
						// the resulting exception sets preloadFailed.
						preloadMethod = preloadManager.getClass().getDeclaredMethod("getPreloadResource", String.class,	String.class, String.class);
					} catch (Throwable t) {
						preloadFailed = true;
					}
				}
				if (preloadManager != null && preloadMethod != null){
					// The result is cast to the exported response type. An exception from the call
					// or the cast is swallowed by the outer catch, and response then stays null.
					response = (com.uc.webview.export.WebResourceResponse) preloadMethod.invoke(preloadManager, preCacheScope, "common", url);
				}
				
			} catch (Throwable t) {
				
			}
		}
		return toCoreResponse(response);
	}
	
	
	/**
	 * These cache the reflected preload manager and method per adapter instance; unlike
	 * loginRequestUnsupported, each adapter resolves them itself on first use.
	 */
	private Object preloadManager = null;
	private Method preloadMethod = null;
	/**
	 * This is set once resolution throws and is never reset, so that adapter never consults the
	 * preload cache again.
	 */
	private boolean preloadFailed = false;
}
