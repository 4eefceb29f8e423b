/*
 * Forwards the core viewer's HD image fetching policy request to an exported listener, handing
 * over the same ValueCallback so the listener can answer later.
 */
package com.uc.sdk_glue;

import android.webkit.ValueCallback;

import com.uc.webview.browser.interfaces.PictureViewer.OnDataPolicyRequestListener;

public final class DataPolicyListenerAdapter implements com.uc.webkit.picture.CorePictureViewer.DataPolicyRequestListener {
    
    private OnDataPolicyRequestListener listener;
    
    public DataPolicyListenerAdapter(final OnDataPolicyRequestListener listener) {
        this.listener = listener;
    }
    
    @Override
    public boolean onRequestHDImageFetchingPolicy(ValueCallback<Boolean> callback) {
        // With no listener the method reports false and never touches the callback.
        return (listener == null) ? false : listener.onRequestHDImageFetchingPolicy(callback);
    }
    
}
