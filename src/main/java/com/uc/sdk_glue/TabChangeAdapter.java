/*
 * Forwards tab-count and tab-switch events from the core picture viewer unchanged to the public
 * listener. Events are dropped when the listener is null.
 */
package com.uc.sdk_glue;

import com.uc.webkit.picture.PictureViewerCore;
import com.uc.webview.browser.interfaces.PictureViewer;

public final class TabChangeAdapter implements PictureViewerCore.OnTabChangeListener {

    private PictureViewer.OnTabChangeListener listener;

    public TabChangeAdapter(PictureViewer.OnTabChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTabCountChanged(int count) {
        if (listener == null) {
            return;
        }
        listener.onTabCountChanged(count);
    }

    @Override
    public void onTabChanged(int oldIndex, int newIndex) {
        if (listener == null) {
            return;
        }
        listener.onTabChanged(oldIndex, newIndex);
    }
}
