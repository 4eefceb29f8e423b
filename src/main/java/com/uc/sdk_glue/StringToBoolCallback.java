/*
 * Turns a string-valued callback into a boolean one by reporting only whether a non-null string
 * arrived.
 */
package com.uc.sdk_glue;

import android.webkit.ValueCallback;

final class StringToBoolCallback implements ValueCallback<String> {

    final WebViewBridge owner;
    final ValueCallback callback;

    StringToBoolCallback(WebViewBridge owner, ValueCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(String value) {
        // Any non-null value, whatever its content, yields true, and null yields false.
        callback.onReceiveValue(value != null);
    }

}
