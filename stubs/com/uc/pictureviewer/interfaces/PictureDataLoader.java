/* Stand-in for the picture-viewer library's data loader: the viewer asks it for a picture's bytes
 * and keeps what the finished load hands back. */
package com.uc.pictureviewer.interfaces;

import android.os.Bundle;
import android.webkit.ValueCallback;

public abstract class PictureDataLoader {
    private boolean loaded;
    private byte[] pictureData;

    public abstract void loadPictureData(String url, int width, int height);

    public abstract void savePicture(String mime, String path, String referer, boolean supportVideo, ValueCallback<Bundle> callback);

    /** True until a load has succeeded, so a failed load may be tried again. */
    public boolean canLoadPictureData() {
        return !loaded;
    }

    public void didFinishLoadingPictureData(boolean succeeded, int requestId, byte[] data) {
        loaded = succeeded;
        pictureData = succeeded ? data : null;
    }

    public byte[] getPictureData() {
        return pictureData;
    }
}
