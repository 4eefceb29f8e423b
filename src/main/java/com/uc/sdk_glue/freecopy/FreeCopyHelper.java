/*
 * On a finished selection, reads the bridge's selected text and sets it as the primary clip, in
 * plain text labelled "selection".
 */
package com.uc.sdk_glue.freecopy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.uc.sdk_glue.WebViewBridge;
import com.uc.webview.browser.interfaces.BrowserExtension;

/**
 * The selection client every bridge starts with: a finished selection is copied to the clipboard.
 */
public final class FreeCopyHelper implements BrowserExtension.TextSelectionClient {
    private final WebViewBridge bridge;

    public FreeCopyHelper(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSelectionDone() {
        // The clipboard is looked up anew on each call through the view's context; nothing is
        // cached.
        ClipboardManager clipboard = (ClipboardManager) bridge.getView().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever primary clip was there before.
        clipboard.setPrimaryClip(ClipData.newPlainText("selection", bridge.getSelection()));
    }
}
