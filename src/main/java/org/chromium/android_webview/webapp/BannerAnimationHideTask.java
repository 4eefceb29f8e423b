/*
 * Runs after the banner's entrance animation ends and hides the banner with the true flag, unless
 * a remind has already been scheduled.
 */
package org.chromium.android_webview.webapp;

final class BannerAnimationHideTask implements Runnable {
    final BannerAnimationListener owner;

    BannerAnimationHideTask(BannerAnimationListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        if(!owner.delegate.remindScheduled) {
            owner.delegate.hide(true);
        }
    }
}
