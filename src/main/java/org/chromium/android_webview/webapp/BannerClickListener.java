/*
 * Click handler that hides the banner with the false flag first, and only then queues message 1001
 * on the delegate's handler.
 */
package org.chromium.android_webview.webapp;

import android.os.Handler;
import android.view.View;

final class BannerClickListener implements View.OnClickListener {
    final AwBannerInfoBarDelegate delegate;

    BannerClickListener(AwBannerInfoBarDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View button) {
        delegate.hide(false);
        Handler handler = delegate.handler;
        int what = 1001;
        handler.sendMessage(handler.obtainMessage(what));
    }
}
