package com.uc.webkit.impl;

import com.uc.core.stat.StatsUtil;

/**
 * Commits prefetch counts through the statistics library; the singleton carries no state.
 */
public final class PrefetchMetrics {
    /**
     * Created eagerly, though record is static and needs no instance.
     */
    private static final PrefetchMetrics sInstance = new PrefetchMetrics();

    private PrefetchMetrics() {
    }

    public static PrefetchMetrics getInstance() {
        return sInstance;
    }

    /** Counts one event; flag tells apart the two kinds of prefetch the event may come from. */
    public static void record(int event, boolean flag) {
        StatsUtil.prefetch_ct stat = new StatsUtil.prefetch_ct();
        stat.event = event;
        // The statistics record takes the flag as 0 or 1.
        stat.flag = flag ? 1 : 0;
        // Each call commits exactly one record with a count of one.
        stat.count = 1;
        stat.commit();
    }
}
