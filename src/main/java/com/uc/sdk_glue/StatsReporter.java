package com.uc.sdk_glue;

import com.uc.core.stat.StatsUtil;

import java.util.HashMap;

/**
 * The local statistics path: commits each stat through the statistics library.
 */
final class StatsReporter {
    private StatsReporter() {
    }

    static void report(String name, HashMap<String, String> data) {
        // Each report builds and commits its own stat object.
        StatsUtil.local_stat stat = new StatsUtil.local_stat();
        stat.name = name;
        stat.data = data;
        stat.commit();
    }
}
