package com.uc.sdk_glue;

import android.content.Context;

import com.uc.webview.browser.interfaces.BrowserMobileWebKit;
import com.uc.webview.browser.interfaces.IWebResources;
import com.uc.webview.browser.interfaces.IWebResourcesListener;
import com.uc.webview.export.WebResourceResponse;

import java.util.HashMap;
import java.util.Vector;

/**
 * The single core-wide object the SDK gets from initUCMobileWebKit. It keeps the live bridges,
 * which add themselves when built and remove themselves on destroy.
 */
public class UCMobileWebKitAdapter implements BrowserMobileWebKit {
    private static UCMobileWebKitAdapter instance = null;
    /**
     * A Vector, so bridges can add and remove themselves from any thread; iterating still needs
     * the Vector's own lock.
     */
    public final Vector<WebViewBridge> webViews = new Vector<>();
    private final WebResourcesAdapter webResources;

    /**
     * Setup steps of the core; done is set once the step is reported done.
     */
    public enum SetupStep {
        WEBCORE_UC;

        /**
         * A field on the enum constant, so the flag is shared core-wide; volatile so a step marked
         * done on one thread is seen on others.
         */
        public volatile boolean done = false;
    }

    private UCMobileWebKitAdapter(Context context) {
        webResources = new WebResourcesAdapter(context.getResources());
    }

    /**
     * Creates the instance on the first call; later calls return the same one.
     */
    public static synchronized UCMobileWebKitAdapter getOrCreate(Context context, boolean flag) {
        if (instance == null) {
            instance = new UCMobileWebKitAdapter(context);
        }
        return instance;
    }

    public IWebResources getWebResources() {
        return webResources;
    }

    /**
     * The listener is asked for the core's raw resources on the main looper.
     */
    public void setWebResourcesListener(IWebResourcesListener listener) {
        webResources.listener = listener;
        // Message 0 carries the adapter itself; the handler, not this call, asks the listener for
        // resources.
        webResources.handler.obtainMessage(0, webResources).sendToTarget();
    }

    /**
     * Null until getOrCreate has run; hasInstance tells which.
     */
    public static UCMobileWebKitAdapter getInstance() {
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static HashMap<String, String> getBusinessInfo(int type) {
        return com.uc.webkit.WebViewEntry.b(type);
    }

    /**
     * The core's internal response for the url as the SDK's type, or null where there is none.
     */
    public static WebResourceResponse getResponseByUrl(String url) {
        com.uc.webkit.WebResourceResponse response = WebViewBridge.getInternalResponse(url);
        return response == null ? null : new WebResourceResponse(response.mimeType, response.encoding, response.data);
    }
}
