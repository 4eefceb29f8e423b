/* Stand-in for the SDK's image viewer interface: a web view's images and the listeners an app gives it. */
package com.uc.webview.browser.interfaces;

import android.graphics.drawable.Drawable;

public interface ImageViewer {
    void setListener(ImageViewerListener listener);

    void setImageInfoListener(ImageInfoListener listener, int width, int height);

    void setImageCountListener(ImageCountListener listener, int width, int height, int type);

    interface ImageViewerListener {
        void onImageReceived(String url, Drawable image);
    }

    interface ImageInfoListener {
        void onImageInfo(String url, int width, int height);
    }

    interface ImageCountListener {
        void onImageCountChanged(int count);
    }
}
