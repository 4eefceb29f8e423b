/*
 * Relays the core picture viewer's auto-play state changes to an exported OnAutoPlayListener,
 * passing the playing flag through unchanged.
 */
package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.PictureViewer.OnAutoPlayListener;

public final class AutoPlayListenerAdapter implements com.uc.webkit.picture.CorePictureViewer.AutoPlayListener {
    
    private OnAutoPlayListener listener;
    
    public AutoPlayListenerAdapter(final OnAutoPlayListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onAutoPlayStateChanged(boolean isPlaying) {
        // The constructor accepts a null listener, and in that case each event is dropped here.
        if (listener == null) return;
        listener.onAutoPlayStateChanged(isPlaying);
    }
    
}
