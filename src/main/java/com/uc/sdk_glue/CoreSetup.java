package com.uc.sdk_glue;

import com.uc.webkit.WebViewEntry;
import com.uc.webkit.impl.PrefetchConfigObserver;
import com.uc.webview.export.internal.Network;

import org.chromium.base.global_settings.GlobalSettings;

public class CoreSetup {
    /**
     * Runs after initSDK has written every setting: hands NetworkBridge, over the network the SDK
     * was given, to the core as its NetworkProvider, and lets PrefetchConfigObserver hear CD
     * parameter changes.
     */
    public static void connectServices() {
        NetworkBridge bridge = NetworkBridge.getInstance();
        // Set before the bridge is handed to the core, so the bridge already holds the network
        // when the core receives it.
        bridge.network = Network.getInstance();
        WebViewEntry.setNetworkProvider(bridge);
        GlobalSettings.getInstance().addCDObserver(PrefetchConfigObserver.getInstance());
    }
}
