package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.HCAdAdapterClient;

/**
 * Holds the SDK's ad client in the picture viewer's Q.a slot.
 */
public final class HCAdAdapterClientAdapter {
    private HCAdAdapterClient client;

    public HCAdAdapterClientAdapter(HCAdAdapterClient client) {
        // The client is kept as passed, null included.
        this.client = client;
    }
}
