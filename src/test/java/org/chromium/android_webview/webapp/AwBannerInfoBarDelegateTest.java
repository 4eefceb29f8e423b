/*
 * Drives the banner that AwBannerInfoBarDelegate.show attaches to a FrameLayout inside a
 * Robolectric activity, and checks how long it stays by moving the paused main looper's clock
 * forward. setUp binds ContextUtils to the application, runs AsyncTask work inline and empties the
 * stat list, and show() fixes every argument except the webapp id. The tests cover the title and
 * icon the banner displays, when it hides on its own for new and already recorded webapps, pinning
 * a shortcut on install, and the close dialog's two choices with the stat records each one
 * commits.
 */
package org.chromium.android_webview.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.uc.core.stat.StatsUtil;
import com.uc.core.stat.base.StatManager;

import org.chromium.base.ContextUtils;
import org.chromium.content.browser.ContentViewCore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AwBannerInfoBarDelegateTest {
    /**
     * assertSame checks that this exact Bitmap instance ends up in the icon view's drawable.
     */
    private final Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    /**
     * The banner is attached here, and a test counts the banner as hidden once infoBarView's
     * parent becomes null.
     */
    private FrameLayout parent;

    @Before
    public void setUp() {
        ContextUtils.initApplicationContext(RuntimeEnvironment.getApplication());
        // Runs AsyncTask work on the calling thread, so it finishes before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The count asserted at the end of the close-dialog test must include only that test's
        // commits.
        StatManager.getInstance().committed.clear();
        Activity activity = Robolectric.setupActivity(Activity.class);
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    /**
     * Only the id varies: the start URL matches the one recorded in the first test, and "Weather
     * label" is the label checked on the pinned shortcut.
     */
    private AwBannerInfoBarDelegate show(String webappId) {
        return AwBannerInfoBarDelegate.show(parent, webappId, "https://a.test/app/start", "", "Weather", "W",
                "https://a.test/icon.png", icon, 3, 0, 2, 1L, 2L, "Weather label", 7L, new ContentViewCore());
    }

    /**
     * Each call moves the paused clock forward by ms and runs the tasks that fall due, so calls
     * add up: idle(7000) then idle(2000) reaches 9 s.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void showsTitleAndIconThenHidesAfter8sOr15sWhenStored() {
        AwBannerInfoBarDelegate banner = show("fresh");
        ArrayList<View> found = new ArrayList<>();
        banner.bannerView.findViewsWithText(found, "Weather", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertSame(icon, ((BitmapDrawable) banner.bannerView.iconView.getDrawable()).getBitmap());
        assertSame(parent, banner.infoBarView.getParent());
        // Still attached at 7 s and gone at 9 s, so a webapp that was never recorded hides at some
        // point between 7 and 9 s.
        idle(7000);
        assertSame(parent, banner.infoBarView.getParent());
        idle(2000);
        assertNull(banner.infoBarView.getParent());

        // With the id and start URL recorded in AwShortcutInfoStorage, the expected window moves
        // to between 14 and 16 s after show.
        AwShortcutInfoStorage.record("stored", "https://a.test/app/start");
        AwBannerInfoBarDelegate stored = show("stored");
        idle(14000);
        assertSame(parent, stored.infoBarView.getParent());
        idle(2000);
        assertNull(stored.infoBarView.getParent());
    }

    @Test
    public void installClickHidesThenAddsShortcut() {
        AwBannerInfoBarDelegate banner = show("click");
        // Detaching is checked with no idle, so it must happen during the click itself. The
        // shortcut is only checked after 20 s of idling, which leaves room for posted or delayed
        // work.
        banner.bannerView.installButton.performClick();
        assertNull(banner.infoBarView.getParent());
        idle(20000);
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        assertEquals("Weather label", shortcuts.getPinnedShortcuts().get(0).getShortLabel());
    }

    /**
     * Opens the close dialog, presses one of its buttons, then idles 0 ms so posted work runs
     * without moving the clock.
     */
    private static void choose(AwBannerInfoBarDelegate banner, int button) {
        banner.bannerView.closeContainer.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void closeDialogCancelHidesAndRemindHidesAfter30s() {
        AwBannerInfoBarDelegate cancelled = show("cancel");
        choose(cancelled, AlertDialog.BUTTON_NEGATIVE);
        assertNull(cancelled.infoBarView.getParent());

        // Left alone, this banner would hide at about 8 s. After the remind choice it is still
        // attached 28 s later and gone 2 s after that.
        AwBannerInfoBarDelegate reminded = show("remind");
        idle(1000);
        choose(reminded, AlertDialog.BUTTON_POSITIVE);
        idle(28000);
        assertSame(parent, reminded.infoBarView.getParent());
        idle(2000);
        assertNull(reminded.infoBarView.getParent());

        // Exactly one record per dialog choice is committed, in commit order. Both use key 16,
        // with value 0 for cancel and 1 for remind, and joining the four fields checks them all in
        // one assert.
        assertEquals(2, StatManager.getInstance().committed.size());
        StatsUtil.web_app_ct cancel = (StatsUtil.web_app_ct) StatManager.getInstance().committed.get(0);
        StatsUtil.web_app_ct remind = (StatsUtil.web_app_ct) StatManager.getInstance().committed.get(1);
        assertEquals("16:0 16:1", cancel.key + ":" + cancel.value + " " + remind.key + ":" + remind.value);
    }
}
