package com.uc.webkit.impl;

import com.uc.webkit.WebViewDelegate;

/**
 * The state of one prefetched page, as its contents client reads and writes it. The engine's
 * prefetch bridge fills prereadId, prereadInfo and mode.
 */
public final class PrefetchState {
    /** Set once the prefetch is given up; its web view then holds a NoopContentsClient. */
    public boolean released = false;
    /** The prefetched page's web view; may be null. */
    public WebViewDelegate webView;
    public boolean suspended = false;
    /** 2 once the preread has finished. */
    public int state = 0;
    /**
     * Written by the prefetch bridge; nothing in this class reads or changes these three.
     */
    public int prereadId;
    public String prereadInfo;
    public int mode;

    PrefetchState(WebViewDelegate webView) {
        this.webView = webView;
    }

    /**
     * Releases the prefetch. Later calls do nothing. The web view gets a client that answers every
     * callback at once, so nothing waits on the released page.
     */
    public void cancel() {
        // Without this guard a second cancel would install yet another client.
        if (released) {
            return;
        }
        released = true;
        // A null web view is allowed, and the prefetch is still marked released.
        if (webView != null) {
            webView.setContentsClient(new NoopContentsClient());
        }
    }
}
