package com.uc.sdk_glue.freecopy;

import com.uc.sdk_glue.WebViewBridge;
import com.uc.webkit.TextSelectionClient;
import com.uc.webview.browser.interfaces.BrowserExtension;
import com.uc.webview.export.extension.UCExtension;

/**
 * The core's selection client. Each constructor sets just one of the two client types; the
 * extension client also gets the selected text, read from the core through the bridge.
 */
public final class FreeCopyTextSelectionAdapter implements TextSelectionClient {
    private BrowserExtension.TextSelectionClient browserClient;
    private UCExtension.TextSelectionClient client;
    private WebViewBridge bridge;

    public FreeCopyTextSelectionAdapter(BrowserExtension.TextSelectionClient client) {
        this.browserClient = client;
    }

    public FreeCopyTextSelectionAdapter(UCExtension.TextSelectionClient client, WebViewBridge bridge) {
        this.client = client;
        this.bridge = bridge;
    }

    @Override
    public final void onSelectionDone() {
        // Both checks run, although each constructor sets only one of the two clients.
        if (this.browserClient != null) {
            this.browserClient.onSelectionDone();
        }
        if (this.client != null) {
            // bridge is set only together with this client, so it is non-null whenever this branch
            // runs.
            this.client.onSelectionDone(this.bridge.getSelection());
        }
    }
}
