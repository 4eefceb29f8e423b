/*
 * Adapts the core picture viewer's integer display-type callbacks to the public listener, which
 * takes PictureViewer.DisplayType values. Each integer is mapped separately before forwarding, and
 * events are ignored when no listener was given.
 */
package com.uc.sdk_glue;

import com.uc.webkit.picture.PictureViewerCore;
import com.uc.webview.browser.interfaces.PictureViewer;

public final class DisplayTypeAdapter implements PictureViewerCore.OnDisplayTypeChangedListener {

    private PictureViewer.OnDisplayTypeChangedListener listener;

    public DisplayTypeAdapter(PictureViewer.OnDisplayTypeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Compares against each core constant in turn. Any value that matches none of them maps to
     * Unkown, the same as UNKNOWN.
     */
    private static PictureViewer.DisplayType toDisplayType(int type) {
        if (type == PictureViewerCore.DisplayType.UNKNOWN) {
            return PictureViewer.DisplayType.Unkown;
        }
        if (type == PictureViewerCore.DisplayType.NAVIGATION) {
            return PictureViewer.DisplayType.Navigation;
        }
        if (type == PictureViewerCore.DisplayType.MAIN_PICTURE) {
            return PictureViewer.DisplayType.MainPicture;
        }
        if (type == PictureViewerCore.DisplayType.ALL_PICTURE) {
            return PictureViewer.DisplayType.AllPicture;
        }
        if (type == PictureViewerCore.DisplayType.COVER) {
            return PictureViewer.DisplayType.Cover;
        }
        if (type == PictureViewerCore.DisplayType.EXITED) {
            return PictureViewer.DisplayType.Exited;
        }
        return PictureViewer.DisplayType.Unkown;
    }

    @Override
    public void onDisplayTypeChanged(int oldType, int newType) {
        // Both old and new types go through the same mapping, so an unrecognised value on either
        // side arrives as Unkown.
        if (this.listener != null) {
            this.listener.onDisplayTypeChanged(toDisplayType(oldType), toDisplayType(newType));
        }
    }
}
