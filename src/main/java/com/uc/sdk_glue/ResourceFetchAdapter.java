/*
 * Passes the core picture viewer's resource requests to the public delegate's downloadResource,
 * always with the flag set to true.
 */
package com.uc.sdk_glue;

import android.webkit.ValueCallback;

import com.uc.webkit.picture.PictureViewerCore;
import com.uc.webview.browser.interfaces.PictureViewer;

public final class ResourceFetchAdapter implements PictureViewerCore.ResourceFetchDelegate {

    private PictureViewer.ResourceFetchDelegate listener;

    public ResourceFetchAdapter(PictureViewer.ResourceFetchDelegate listener) {
        this.listener = listener;
    }

    @Override
    public void fetchResource(String url, ValueCallback<byte[]> valueCallback) {
        // With no delegate the callback is never invoked.
        if (listener == null) {
            return;
        }
        listener.downloadResource(url, true, valueCallback);
    }
}
