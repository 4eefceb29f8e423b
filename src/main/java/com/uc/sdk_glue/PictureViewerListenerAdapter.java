/*
 * Forwards the core viewer's lifecycle and configuration events to an exported
 * PictureViewer.Listener, and does nothing when that listener is null. Opened and closed events
 * wrap the core viewer in a new PictureViewerAdapter each time, so the listener gets a distinct
 * wrapper object per event for the same viewer.
 */
package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.PictureViewer;

import java.util.HashMap;

public final class PictureViewerListenerAdapter implements com.uc.webkit.picture.CorePictureViewer.ViewerListener {
    
    private PictureViewer.Listener listener;
    
    public PictureViewerListenerAdapter(PictureViewer.Listener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onPictureViewerOpened(com.uc.webkit.picture.CorePictureViewer pictureViewer) {
        if (listener == null) return;
        listener.onPictureViewerOpened(new PictureViewerAdapter(pictureViewer));
    }
    
    @Override
    public final void onPictureViewerClosed(com.uc.webkit.picture.CorePictureViewer pictureViewer) {
        if (listener == null) return;
        listener.onPictureViewerClosed(new PictureViewerAdapter(pictureViewer));
    }
    
    @Override
    public final void onPictureViewerEnable(int tabId) {
        if (listener == null) return;
        // The exported call takes an enable flag, which is always true on this path; only the tab
        // id comes from the core.
        listener.onPictureViewerEnable(true, tabId);
    }
    
    @Override
    public final void onPictureViewerInitConfig(HashMap<String, Boolean> config) {
        if (listener == null) return;
        listener.onPictureViewerInitConfig(config);
    }
    
    @Override
	public final void onOpenImageDoc(String path) {
		if (listener == null) return;
        listener.onOpenImageDoc(path);
	}
    
}
