/* Stand-in for the engine's side of an embedded native view: keeps whether it is full screen. */
package com.uc.webkit.impl;

public class EmbedCoreView {
    public boolean fullScreen;

    public void enterFullScreen() {
        fullScreen = true;
    }

    public void exitFullScreen() {
        fullScreen = false;
    }
}
