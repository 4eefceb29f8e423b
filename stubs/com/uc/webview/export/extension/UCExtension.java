/* Stand-in for the SDK's extension types: the listeners and clients an app gives the extension
 * of a web view. */
package com.uc.webview.export.extension;

import com.uc.webview.export.WebView;

public interface UCExtension {
    interface OnSoftKeyboardListener {
        void onSoftKeyboardVisibilityChanged(WebView view, boolean visible);
    }

    interface InjectJSProvider {
        String getJS(String url);
    }

    interface TextSelectionClient {
        void onSelectionDone(String selection);
    }
}
