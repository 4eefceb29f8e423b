/*
 * Android Handler that keeps a reference to a WebChromeClientAdapter; its handleMessage reads the
 * message's what code and then returns.
 */
package com.uc.sdk_glue;

import android.os.Handler;
import android.os.Message;

final class ChromeClientHandler extends Handler {
    final WebChromeClientAdapter clientAdapter;

    ChromeClientHandler(WebChromeClientAdapter webChromeClientAdapter) {
        this.clientAdapter = webChromeClientAdapter;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
    }
}
