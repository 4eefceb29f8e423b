/*
 * Passes each image count the core reports to the SDK's ImageViewer listener unchanged; the
 * listener must be non-null, as it is called unchecked.
 */
package com.uc.sdk_glue;

import com.uc.webkit.ImageCountListener;
import com.uc.webview.browser.interfaces.ImageViewer;

public final class ImageCountListenerAdapter implements ImageCountListener {
    private ImageViewer.ImageCountListener listener;

    public ImageCountListenerAdapter(ImageViewer.ImageCountListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onImageCountChanged(int count) {
        listener.onImageCountChanged(count);
    }
}
