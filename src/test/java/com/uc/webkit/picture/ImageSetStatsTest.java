/*
 * Checks the records ImageSetStats commits to StatManager over one image-set session. Each list
 * click commits its own record at once; enter commits one, and a close exit commits an exit record
 * followed by a mode-exit record. Counters then reset, which a second close shows. The two helpers
 * flatten a record's int fields into arrays in a fixed order, so a whole record compares in one
 * assertion.
 */
package com.uc.webkit.picture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.uc.core.stat.StatsUtil;
import com.uc.core.stat.base.StatManager;

import java.util.List;

import org.junit.Test;

public class ImageSetStatsTest {
    /**
     * Field order here must match the expected arrays below: event, the eight counters, mod,
     * picReadCount, imgNum.
     */
    private static int[] exit(Object r) {
        StatsUtil.imgset_exit e = (StatsUtil.imgset_exit) r;
        return new int[] {e.event, e.jsonFail, e.jsonEmpty, e.pagePre, e.pageNext, e.picFail, e.picClick,
                e.picShow, e.picsClick, e.mod, e.picReadCount, e.imgNum};
    }

    private static int[] modeExit(Object r) {
        StatsUtil.img_mode_exit m = (StatsUtil.img_mode_exit) r;
        return new int[] {m.picsAllEnable, m.picsClick, m.picReadCount, m.imgNum, m.toolbarAthc, m.webType,
                m.enterType, m.thumbSt, m.imgsetCount, m.duration};
    }

    @Test
    public void enterClicksAndCloseCommitRecordsThenReset() {
        int close = ImageSetStats.ExitType.Close.ordinal();
        // A close exit before clearing the list flushes counters left by other tests in this
        // process, so the session starts from zero.
        ImageSetStats.reportEvent(ImageSetStats.EventType.Exit, false, close);
        List<Object> got = StatManager.getInstance().committed;
        got.clear();
        ImageSetStats.updateHost("h");
        // Over six rounds the guards give 1 JSON fail, 2 empty pages, 2 hidden bars, 3 previous
        // and 4 next page moves, 5 list clicks with only the first flagged, and 6 show-all clicks.
        for (int i = 0; i < 6; i++) {
            if (i < 1) ImageSetStats.recordJsonFail();
            if (i < 2) ImageSetStats.recordJsonEmptyPage();
            if (i < 2) ImageSetStats.recordHideBarView();
            if (i < 3) ImageSetStats.updateListPagePrevOrNextCount(true);
            if (i < 4) ImageSetStats.updateListPagePrevOrNextCount(false);
            if (i < 5) ImageSetStats.recordListClick(i == 0);
            ImageSetStats.recordShowAllPicBtnClick();
        }
        ImageSetStats.updateBasicInfo(7, 8, false, true, false, ImageSetStats.EnterType.JsApi, true, 9000L);
        ImageSetStats.reportEvent(ImageSetStats.EventType.Enter, true, 2);
        ImageSetStats.updateExitType(ImageSetStats.ExitType.Slide);
        ImageSetStats.reportEvent(ImageSetStats.EventType.Exit, true, close);

        // Eight records: the five list clicks (flag 1 first, flag 0 by the fifth), then enter,
        // exit and mode exit.
        assertEquals(8, got.size());
        assertEquals(1, ((StatsUtil.imgset_item_clk) got.get(0)).flag);
        assertEquals(0, ((StatsUtil.imgset_item_clk) got.get(4)).flag);
        StatsUtil.imgset_enter enter = (StatsUtil.imgset_enter) got.get(5);
        assertArrayEquals(new int[] {2, 1}, new int[] {enter.enterType, enter.flag});
        // The exit record carries the loop counts 1, 2, 3, 4 for jsonFail, jsonEmpty, pagePre and
        // pageNext, 5 list clicks as picClick, 6 as picsClick, and 7 and 8 from updateBasicInfo as
        // picReadCount and imgNum.
        assertArrayEquals(new int[] {3, 1, 2, 3, 4, 0, 5, 1, 6, 1, 7, 8}, exit(got.get(6)));
        assertEquals("h", ((StatsUtil.imgset_exit) got.get(6)).host);
        // The mode-exit record repeats 6 show-all clicks and 7 and 8, and carries the 9000
        // duration given to updateBasicInfo.
        assertArrayEquals(new int[] {0, 6, 7, 8, 2, 3, 2, 1, 1, 9000}, modeExit(got.get(7)));

        // A second close straight after adds only a mode-exit record. Its click and read counts
        // are zero and its host is empty, while the duration 9000 is kept.
        ImageSetStats.reportEvent(ImageSetStats.EventType.Exit, true, close);
        assertEquals(9, got.size());
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 4, 2, 1, 0, 9000}, modeExit(got.get(8)));
        assertEquals("", ((StatsUtil.img_mode_exit) got.get(8)).host);
    }
}
