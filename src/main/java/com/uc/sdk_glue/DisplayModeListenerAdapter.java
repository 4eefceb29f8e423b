/*
 * Turns a core display mode change into the exported DisplayMode enum and notifies an
 * OnDisplayModeChangedListener. It reads the mode from the viewer's displayMode field and maps it
 * through DisplayModeEnumMap, and it ignores the event when the listener or viewer is null.
 */
package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.PictureViewer.DisplayMode;
import com.uc.webview.browser.interfaces.PictureViewer.OnDisplayModeChangedListener;

public final class DisplayModeListenerAdapter implements com.uc.webkit.picture.CorePictureViewer.DisplayModeChangedListener {
    
    private OnDisplayModeChangedListener listener;
    
    public DisplayModeListenerAdapter(OnDisplayModeChangedListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onDisplayModeChanged(com.uc.webkit.picture.CorePictureViewer pictureViewer) {
        if (listener == null || pictureViewer == null) return;
        
        DisplayMode displayMode = DisplayMode.Unknown;
        // For example, a viewer whose displayMode equals DisplayModes.HD reads slot HD-1, finds 2
        // and reports DisplayMode.HD. A mode below 1 or past the table throws
        // ArrayIndexOutOfBoundsException.
        switch (DisplayModeEnumMap.displayModeMap[pictureViewer.displayMode - 1]) {
            case 1:
                displayMode = DisplayMode.Normal;
                break;
            case 2:
                displayMode = DisplayMode.HD;
                break;
            case 3:
                displayMode = DisplayMode.AutoPlay;
                break;
        }
        listener.onDisplayModeChanged(displayMode);
    }
    
}
