/* Stand-in for the SDK's picture viewer types: the listeners an app gives the core's picture
 * viewer and the values they receive. */
package com.uc.webview.browser.interfaces;

import android.webkit.ValueCallback;

import java.util.HashMap;

public interface PictureViewer {
    enum ExitType {
        Unknown, SlideDown, SlideRight, TopButton, Click, BackPress
    }

    enum DisplayMode {
        Unknown, Normal, HD, AutoPlay
    }

    enum DisplayType {
        Unkown, Navigation, MainPicture, AllPicture, Cover, Exited
    }

    enum ClickType {
        Unknown, NavItem
    }

    interface Listener {
        void onPictureViewerOpened(PictureViewer pictureViewer);

        void onPictureViewerClosed(PictureViewer pictureViewer);

        void onPictureViewerEnable(boolean enabled, int tabId);

        void onPictureViewerInitConfig(HashMap<String, Boolean> config);

        void onOpenImageDoc(String path);
    }

    interface OnAutoPlayListener {
        void onAutoPlayStateChanged(boolean isPlaying);
    }

    interface OnClickListener {
        boolean onClick(ClickType type, String itemToken);
    }

    interface OnDataPolicyRequestListener {
        boolean onRequestHDImageFetchingPolicy(ValueCallback<Boolean> callback);
    }

    interface OnDisplayModeChangedListener {
        void onDisplayModeChanged(DisplayMode mode);
    }

    interface OnDisplayTypeChangedListener {
        void onDisplayTypeChanged(DisplayType oldType, DisplayType newType);
    }

    interface OnTabChangeListener {
        void onTabChanged(int oldIndex, int newIndex);

        void onTabCountChanged(int count);
    }

    interface ResourceFetchDelegate {
        void downloadResource(String url, boolean fromCore, ValueCallback<byte[]> callback);
    }
}
