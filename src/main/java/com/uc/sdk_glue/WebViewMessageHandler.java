/*
 * Completes three asynchronous WebView requests that arrive as messages: an integer result, an
 * image-save outcome and a snapshot. The no-argument Handler constructor binds it to the looper of
 * the constructing thread. Codes 1001 and 1002 poll the core provider and re-post themselves after
 * a delay. They count attempts in retry fields on the owning WebViewBridge, so the count is shared
 * by all requests on that bridge, and it is reset once a callback is served. Code 1000 carries
 * everything in a snapshot holder and is answered at once. Other codes are ignored.
 */
package com.uc.sdk_glue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.ValueCallback;

import com.uc.webkit.CoreWebView;
import com.uc.webview.browser.interfaces.BrowserExtension;

final class WebViewMessageHandler extends Handler {

    final WebViewBridge owner;

    WebViewMessageHandler(WebViewBridge owner) {
        super();
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1001: {
            CoreWebView webView = owner.webView;
            webView.ensureInitialized();
            int result = webView.provider.getAsyncIntResult();
            ValueCallback callback = (ValueCallback) message.obj;
            WebViewBridge bridge = owner;
            // -1 means the result is not ready yet: retry a limited number of times
            if (result == -1 && bridge.asyncIntRetries <= 10) {
                // Retries while asyncIntRetries is 0 through 10: at most 11 retries 350 ms apart,
                // about 3.85 s. After that the -1 itself is handed to the callback.
                Message retry = bridge.handler.obtainMessage(1001);
                retry.obj = callback;
                bridge.handler.sendMessageDelayed(retry, 350L);
                ++bridge.asyncIntRetries;
            } else if (callback != null) {
                // Resetting here lets the next request on this bridge start a fresh retry budget.
                bridge.asyncIntRetries = 0;
                callback.onReceiveValue(result);
            }
            // This runs on every pass, including passes that re-posted, so the provider's result
            // is cleared before the next poll.
            CoreWebView resetView = owner.webView;
            resetView.ensureInitialized();
            resetView.provider.resetAsyncIntResult();
            break;
        }
        case 1002: {
            CoreWebView webView = owner.webView;
            webView.ensureInitialized();
            boolean succeed = webView.provider.isImageSaved();
            CoreWebView urlView = owner.webView;
            urlView.ensureInitialized();
            String imageUrl = urlView.provider.getSavedImageUrl();
            CoreWebView fileView = owner.webView;
            fileView.ensureInitialized();
            String savedFileName = fileView.provider.getSavedImageFileName();
            ValueCallback callback = (ValueCallback) message.obj;
            WebViewBridge bridge = owner;
            // Retries while imageSaveRetries is 0 through 15, and the counter rises before each
            // post. That gives at most 16 retries 150 ms apart, about 2.4 s, after which the
            // failure is reported.
            if (!succeed && bridge.imageSaveRetries <= 15) {
                ++bridge.imageSaveRetries;
                Message retry = bridge.handler.obtainMessage(1002);
                retry.obj = callback;
                bridge.handler.sendMessageDelayed(retry, 150L);
            } else if (callback != null) {
                bridge.imageSaveRetries = 0;
                // The bundle carries the keys succeed, image_url and saved_file_name, whether the
                // save succeeded or not.
                Bundle bundle = new Bundle();
                bundle.putBoolean("succeed", succeed);
                bundle.putString("image_url", imageUrl);
                // A missing file name becomes an empty string, so the bundle always holds a string
                // under saved_file_name.
                if (savedFileName == null) {
                    savedFileName = "";
                }
                bundle.putString("saved_file_name", savedFileName);
                callback.onReceiveValue(bundle);
            }
            CoreWebView resetView = owner.webView;
            resetView.ensureInitialized();
            // The saved-image result is cleared after every pass, as in case 1001, so each retry
            // sees a fresh answer.
            resetView.provider.clearSavedImageResult();
            break;
        }
        case 1000: {
            final WebViewBridge.SnapshotRequestHolder holder = (WebViewBridge.SnapshotRequestHolder) message.obj;
            final boolean succeed = holder.succeeded;
            final Bitmap bmp = holder.bitmap;
            final BrowserExtension.SnapshotRequestResult result = holder.result;
            final ValueCallback callback = holder.callback;
            // Nothing is delivered when no callback was given or the request was canceled; the
            // holder is simply dropped.
            if (callback == null || result.requestCanceled()) {
                break;
            }
            // The bitmap is put under bitmap alongside succeed, even when succeed is false.
            Bundle bundle = new Bundle();
            bundle.putBoolean("succeed", succeed);
            bundle.putParcelable("bitmap", bmp);
            callback.onReceiveValue(bundle);
            break;
        }
        default:
            break;
        }
    }

}
