/*
 * Detaches the delegate's info bar view from its parent ViewGroup. It does nothing when the view
 * is null or its parent is not a ViewGroup, which includes having no parent at all.
 */
package org.chromium.android_webview.webapp;

import android.view.ViewGroup;

final class BannerViewRemover implements Runnable {
    final AwBannerInfoBarDelegate delegate;

    BannerViewRemover(AwBannerInfoBarDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        if(delegate.infoBarView != null) {
            if(delegate.infoBarView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup)delegate.infoBarView.getParent();
                if(parent != null && delegate.infoBarView != null) {
                    parent.removeView(delegate.infoBarView);
                }
            }
        }
    }
}
