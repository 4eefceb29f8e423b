/*
 * Hides the banner of the given handler's delegate, passing false to hide.
 */
package org.chromium.android_webview.webapp;

final class BannerHideRunnable implements Runnable{
    final AwBannerInfoBarDelegate.BannerHandler handler;

    BannerHideRunnable(AwBannerInfoBarDelegate.BannerHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.delegate.hide(false);
    }
}
