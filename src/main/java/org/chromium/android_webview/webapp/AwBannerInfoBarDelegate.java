package org.chromium.android_webview.webapp;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import org.chromium.base.annotations.JNINamespace;
import org.chromium.content.browser.ContentViewCore;

/**
 * The add-to-home-screen banner at the bottom of a page. Its install button adds the webapp it
 * was shown for; its close target asks whether to close it now or be reminded.
 */
@JNINamespace("android_webview::uc")
public final class AwBannerInfoBarDelegate {
    /** The view attached to the parent: the banner itself. */
    View infoBarView;
    BannerView bannerView;
    String webappId;
    boolean remindScheduled;
    /**
     * Bound to the main looper, so its messages and the delayed removal run on the UI thread.
     */
    final BannerHandler handler = new BannerHandler(this);
    private Runnable installer;
    private boolean showing;

    static final class BannerHandler extends Handler {
        final AwBannerInfoBarDelegate delegate;

        BannerHandler(AwBannerInfoBarDelegate delegate) {
            // The main looper is used whatever thread creates the delegate.
            super(Looper.getMainLooper());
            this.delegate = delegate;
        }

        /**
         * 1000 is the dialog's cancel, 1001 the install click.
         */
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1000) {
                // The hide is posted, not run inline, so it runs on a later turn of the main
                // looper.
                post(new BannerHideRunnable(this));
            } else if(msg.what == 1001) {
                // show sets installer before the install button gets its listener.
                delegate.installer.run();
            }
        }
    }

    /**
     * The engine's call to offer a webapp, with the data that AwShortcutHelper.addWebapp takes.
     * The banner shows name, icon and url, slides in at the bottom of parent and hides by itself
     * after 8 s, or 15 s for a webapp added before.
     */
    public static AwBannerInfoBarDelegate show(ViewGroup parent, final String webappId, final String url, final String scope, final String name, final String shortName, final String iconUrl, final Bitmap icon, final int displayMode, final int orientation, final int source, final long themeColor, final long backgroundColor, final String pageUrl, final long nativePtr, final ContentViewCore contentView) {
        final AwBannerInfoBarDelegate delegate = new AwBannerInfoBarDelegate();
        // Set before any view exists, since the listeners below capture the delegate.
        delegate.webappId = webappId;
        delegate.installer = new Runnable() {
            @Override
            public void run() {
                AwShortcutHelper.addWebapp(webappId, url, scope, name, shortName, iconUrl, icon, displayMode, orientation, source, themeColor, backgroundColor, pageUrl, nativePtr, contentView);
            }
        };
        BannerView banner = new BannerView(parent.getContext());
        banner.setTitle(name);
        banner.iconView.setImageBitmap(icon);
        banner.subtitle.setText(url);
        banner.installButton.setText("Add");
        banner.installButton.setOnClickListener(new BannerClickListener(delegate));
        banner.closeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each click of the close target; Close and Remind me
                // later each go to their own listener.
                new AlertDialog.Builder(view.getContext())
                        .setTitle("Add to home screen")
                        .setNegativeButton("Close", new BannerCancelListener(delegate))
                        .setPositiveButton("Remind me later", new BannerRemindListener(delegate))
                        .show();
            }
        });
        delegate.bannerView = banner;
        // Both fields point at the same view, the banner.
        delegate.infoBarView = banner;
        // Full width, natural height and pinned to the bottom; the gravity takes effect only in a
        // FrameLayout-style parent.
        parent.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Set before the slide-in, so a hide during the entrance still acts.
        delegate.showing = true;
        // fromY 1.0 starts one banner height below its place; over 300 ms it rises to 0.
        Animation entrance = slide(1.0F, 0.0F);
        entrance.setAnimationListener(new BannerAnimationListener(delegate));
        banner.startAnimation(entrance);
        return delegate;
    }

    /**
     * fromY and toY are in banner heights and x never moves: slide(0, 1) drops the banner one full
     * height, out of view.
     */
    private static Animation slide(float fromY, float toY) {
        int self = Animation.RELATIVE_TO_SELF;
        Animation animation = new TranslateAnimation(self, 0.0F, self, 0.0F, self, fromY, self, toY);
        animation.setDuration(300);
        return animation;
    }

    /**
     * True only until hide has run once.
     */
    static boolean shouldAutoHide(AwBannerInfoBarDelegate delegate) {
        return delegate.showing;
    }

    /**
     * Removes the banner, sliding it out first when animate is set. Only the first call acts.
     */
    void hide(boolean animate) {
        if(!showing) {
            return;
        }
        // Cleared first, so a second hide during the exit slide returns early.
        showing = false;
        BannerViewRemover remover = new BannerViewRemover(this);
        if(animate) {
            Animation exit = slide(0.0F, 1.0F);
            bannerView.startAnimation(exit);
            // The view is removed only after the exit slide ends: the delay equals its 300 ms
            // duration.
            handler.postDelayed(remover, exit.getDuration());
        } else {
            // Without animation the view is removed at once, on the calling thread.
            remover.run();
        }
    }
}
