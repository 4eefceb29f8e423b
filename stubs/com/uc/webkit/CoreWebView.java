/* Stand-in for the engine's core web view: an Android view whose page work is done by its provider
   (the same object that bb calls c). */
package com.uc.webkit;

import android.content.Context;
import android.util.AttributeSet;

public class CoreWebView extends WebViewImpl {
    public bk provider;
    boolean thirdPartyCookies;

    /** Told once the page has drawn what was there when it was asked for. */
    public abstract static class Callback {
        public void onComplete(long requestId) {
        }
    }

    public CoreWebView(Context context) {
        super(context);
        ensureInitialized();
    }

    public CoreWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ensureInitialized();
    }

    /** Makes the provider on first use; the first view also finishes the core's start. */
    public void ensureInitialized() {
        if (provider == null) {
            WebViewEntry.finishStart();
            provider = new bk(this);
        }
    }
}
