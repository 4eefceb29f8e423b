/*
 * Stand-in for the statistics library's manager (com.uc.core.stat.base): a plain replacement
 * written from this project's calls. It keeps every committed record in commit order.
 */
package com.uc.core.stat.base;

import java.util.ArrayList;
import java.util.List;

public class StatManager {
    private static final StatManager sInstance = new StatManager();

    /** The records committed so far, oldest first. */
    public final List<Object> committed = new ArrayList<>();

    public static StatManager getInstance() {
        return sInstance;
    }

    public synchronized void commit(Object record) {
        committed.add(record);
    }
}
