/* Stand-in for the engine's image-viewer listener: the events of the view's image mode. */
package com.uc.webkit;

import android.graphics.Bitmap;

public interface ImageViewerListener {
    void onImageReceived(String url, Bitmap image);
}
