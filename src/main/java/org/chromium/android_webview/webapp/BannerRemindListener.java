/*
 * Dialog button handler for the remind choice: reports count key 16 with value 1, lazily creates
 * the PromptManager singleton, and shows it with the application context.
 */
package org.chromium.android_webview.webapp;

import android.content.DialogInterface;
import android.os.Handler;

import org.chromium.base.ContextUtils;

final class BannerRemindListener implements DialogInterface.OnClickListener {
    final AwBannerInfoBarDelegate delegate;

    BannerRemindListener(AwBannerInfoBarDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StatsReporter.getInstance();
        StatsReporter.reportCount(16, 1);
        if(PromptManager.instance == null) {
            PromptManager.instance = new PromptManager();
        }
        PromptManager.instance.show(ContextUtils.getApplicationContext());
        // BannerAnimationHideTask skips its own hide once this flag is true, so from here on
        // hiding is left to the task queued below.
        delegate.remindScheduled = true;
        Handler handler = delegate.handler;
        BannerDelayedHideTask hideTask = new BannerDelayedHideTask(this);
        int delaySeconds = 30;
        // The delay is 30 * 1000 = 30000 ms.
        handler.postDelayed(hideTask, delaySeconds * 1000);
    }
}
