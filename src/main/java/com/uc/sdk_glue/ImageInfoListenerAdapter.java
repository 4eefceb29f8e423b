/*
 * Relays each image's url, width and height to the SDK's ImageViewer listener in the same order;
 * the listener must be non-null, as it is called unchecked.
 */
package com.uc.sdk_glue;

import com.uc.webkit.ImageInfoListener;
import com.uc.webview.browser.interfaces.ImageViewer;

public final class ImageInfoListenerAdapter implements ImageInfoListener {
    private ImageViewer.ImageInfoListener listener;

    public ImageInfoListenerAdapter(ImageViewer.ImageInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onImageInfo(String url, int width, int height) {
        listener.onImageInfo(url, width, height);
    }
}
