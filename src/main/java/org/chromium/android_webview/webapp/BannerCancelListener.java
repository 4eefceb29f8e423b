/*
 * Dialog button handler that reports count key 16 with value 0 and then sends message 1000 to the
 * delegate's handler. BannerRemindListener reports the same key with value 1.
 */
package org.chromium.android_webview.webapp;

import android.content.DialogInterface;
import android.os.Handler;

final class BannerCancelListener implements DialogInterface.OnClickListener {
    final AwBannerInfoBarDelegate delegate;

    BannerCancelListener(AwBannerInfoBarDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StatsReporter.getInstance();
        StatsReporter.reportCount(16, 0);
        Handler handler = delegate.handler;
        int what = 1000;
        handler.sendMessage(handler.obtainMessage(what));
    }
}
