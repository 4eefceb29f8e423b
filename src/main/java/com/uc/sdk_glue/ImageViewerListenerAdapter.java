package com.uc.sdk_glue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.uc.webkit.ImageViewerListener;
import com.uc.webview.browser.interfaces.ImageViewer;

/**
 * Hands the core's images to the SDK listener as drawables built with the bridge's resources.
 */
public final class ImageViewerListenerAdapter implements ImageViewerListener {
    private ImageViewer.ImageViewerListener listener;
    private Context context;

    public ImageViewerListenerAdapter(ImageViewer.ImageViewerListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onImageReceived(String url, Bitmap image) {
        // A null listener, as setListener(null) installs, drops the image.
        if (listener == null) return;
        // A new drawable is built for every image from the context's resources, so it takes that
        // context's display density.
        listener.onImageReceived(url, new BitmapDrawable(context.getResources(), image));
    }
}
