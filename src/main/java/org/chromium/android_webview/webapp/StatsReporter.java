package org.chromium.android_webview.webapp;

import android.text.TextUtils;

import com.uc.core.stat.StatsUtil;

import org.chromium.base.annotations.JNINamespace;

/**
 * Static helpers that commit webapp count and event statistics; the singleton carries no state.
 */
@JNINamespace("android_webview::uc")
public final class StatsReporter {
    private StatsReporter() {  // hide constructor
    }

    /**
     * Holder for {@link StatsReporter} singleton, it will lazy-initialize {@link StatsReporter}
     * when {@link StatsReporter#getInstance() StatsReporter.getInstance()}
     * called the first time.
     */
    private static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which the class loader does only once.
         */
        private static StatsReporter instance = new StatsReporter();
    } // InstanceHolder

    /**
     * Get the reporter singleton.
     * @return the singleton reporter
     */
    public static StatsReporter getInstance() {
        synchronized(StatsReporter.class) {
          return InstanceHolder.instance;
        }
    }

    /**
     * Report a count statistic.
     * @param key the kind of event.
     * @param value the count value
     */
    public static void reportCount(int key, int value) {
        // clang-format off
        StatsUtil.web_app_ct stat = new StatsUtil.web_app_ct();
        // clang-format on
        stat.key     = key;
        stat.value = value;
        stat.commit();
    }

    /**
     * Records an event under key. A null or empty param is replaced by a fixed placeholder, so an
     * event is never committed without a value.
     */
    public static void reportEvent(int key, String param)
    {
        if (TextUtils.isEmpty(param)) {
            param = "Unkown";
        }
        // clang-format off
        StatsUtil.web_app_ev stat = new StatsUtil.web_app_ev();
        // clang-format on
        stat.key     = key;
        stat.value = param;
        stat.commit();
    }
}
