/*
 * BannerRemindListener posts this with a 30-second delay; it hides the banner with the true flag
 * only if shouldAutoHide still approves when it runs.
 */
package org.chromium.android_webview.webapp;

final class BannerDelayedHideTask implements Runnable {
    final BannerRemindListener owner;

    BannerDelayedHideTask(BannerRemindListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        if(AwBannerInfoBarDelegate.shouldAutoHide(owner.delegate)) {
            owner.delegate.hide(true);
        }
    }
}
