/* Stand-in for the engine's extension client: the extra callbacks a core view sends to the host. */
package com.uc.webkit;

import com.uc.webview.export.extension.EmbedViewConfig;

public class i {
    /** The container for an embedded view the page asks for; null when the host gives none. */
    public CoreEmbedViewContainer getEmbedView(EmbedViewConfig config) {
        return null;
    }

    public void onSoftKeyboardVisibilityChanged(boolean visible) {
    }

    /** The script to inject into the page at url; null for none. */
    public String getInjectJS(String url) {
        return null;
    }

    public void onBackForwardListChanged(HistoryList list) {
    }

    public void onCloseWindow(CoreWebView window) {
    }
}
