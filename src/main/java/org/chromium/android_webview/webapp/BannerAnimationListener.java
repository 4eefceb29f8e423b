/*
 * Waits for the end of the banner's entrance animation, then clears the animation from the banner
 * view and posts a BannerAnimationHideTask to the UI thread. The delay is 8000 ms by default and
 * 15000 ms when AwShortcutInfoStorage already contains the banner's webapp id.
 */
package org.chromium.android_webview.webapp;

import android.view.animation.Animation;

import org.chromium.base.ThreadUtils;

final class BannerAnimationListener implements Animation.AnimationListener {
    final AwBannerInfoBarDelegate delegate;

    BannerAnimationListener(AwBannerInfoBarDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        delegate.bannerView.clearAnimation();
        int hideDelayMs = 8000;
        String webappId = delegate.webappId;
        if(AwShortcutInfoStorage.contains(webappId)) {
            hideDelayMs = 15000;
        }
        ThreadUtils.postOnUiThreadDelayed(new BannerAnimationHideTask(this), hideDelayMs);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
