/*
 * Stand-in for the statistics library's record types (com.uc.core.stat): a plain replacement
 * written from this project's calls. A record's commit() hands it to StatManager, which keeps it.
 */
package com.uc.core.stat;

import com.uc.core.stat.base.StatManager;

public class StatsUtil {
    /** The base of every record: commit() keeps the record where a run can read it. */
    public static class Record {
        public void commit() {
            StatManager.getInstance().commit(this);
        }
    }

    public static class web_app_ct extends Record {
        public int key;
        public int value;
    }

    public static class web_app_ev extends Record {
        public int key;
        public String value;
    }

    public static class prefetch_ct extends Record {
        public int event;
        public int flag;
        public int count;
    }

    public static class local_stat extends Record {
        public String name;
        public java.util.HashMap<String, String> data;
    }

    public static class imgset_item_clk extends Record {
        public int count;
        public int flag;
    }

    public static class imgset_enter extends Record {
        public int enterType;
        public int flag;
    }

    public static class imgset_exit extends Record {
        public int event;
        public int jsonFail;
        public int jsonEmpty;
        public int pagePre;
        public int pageNext;
        public int picFail;
        public int picClick;
        public int picShow;
        public int picsClick;
        public int mod;
        public int picReadCount;
        public int imgNum;
        public String host;
    }

    public static class img_mode_exit extends Record {
        public int picsAllEnable;
        public int picsClick;
        public int picReadCount;
        public int imgNum;
        public int toolbarAthc;
        public int webType;
        public int enterType;
        public int thumbSt;
        public int imgsetCount;
        public int duration;
        public String host;
    }
}
