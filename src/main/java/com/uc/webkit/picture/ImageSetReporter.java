/*
 * Turns a numeric event type and a list of int values read by position into one stats record, and
 * commits it. Each branch of commitStat first checks that enough values were passed, then copies
 * them into the matching record's fields in a fixed order and commits. Too few values means
 * nothing is sent. ImageSetStats builds its value lists in the order these branches read them.
 */
package com.uc.webkit.picture;

import android.util.Log;

import com.uc.core.stat.StatsUtil;

import org.chromium.base.global_settings.GlobalSettings;

public final class ImageSetReporter
{
    /**
     * Gates the error-log lines written after each commit. It is private and starts false.
     */
    private static boolean sDebug = false;
    
    /**
     * Only the Exit and ModeExit branches read host. Values are taken by position, so callers must
     * keep the order each branch expects. Other, and any code that matches no branch, commit
     * nothing.
     */
    public static void commitStat(String host, int event_type, int... values)
    {
        if (event_type == ImageSetStats.EventType.Other) {}
        else if (event_type == ImageSetStats.EventType.ItemClick)
        {
            // Only the first value is read, as the record's flag. count is fixed at 1, so each
            // call records one click.
            if (values.length > 0)
            {
                StatsUtil.imgset_item_clk SS = new StatsUtil.imgset_item_clk();
                SS.count = 1;
                SS.flag = values[0];
                SS.commit();
                if (sDebug) {
                    Log.e("imageset", " commitStat imgset_item_clk");
                }
            }
        }
        else if (event_type == ImageSetStats.EventType.Enter)
        {
            // values[0] becomes the enter type and values[1] the flag. reportEvent passes
            // other_parm first, then the overseas flag as 1 or 0.
            if (values.length >= 2)
            {
                StatsUtil.imgset_enter SE = new StatsUtil.imgset_enter();
                SE.enterType = values[0];
                SE.flag = values[1];
                SE.commit();
                if (sDebug) {
                    Log.e("imageset", " commitStat enter_type:" + values[0]);
                }
            }
        }
        else if (event_type == ImageSetStats.EventType.Exit)
        {
            // Needs twelve values in the order of the assignments below. With eleven or fewer, the
            // exit record is dropped without any log.
            if (values.length >= 12)
            {
                StatsUtil.imgset_exit SE = new StatsUtil.imgset_exit();
                SE.event = values[0];
                SE.jsonFail = values[1];
                SE.jsonEmpty = values[2];
                SE.pagePre = values[3];
                SE.pageNext = values[4];
                SE.picFail = values[5];
                SE.picClick = values[6];
                SE.picShow = values[7];
                SE.picsClick = values[8];
                SE.mod = values[9];
                SE.picReadCount = values[10];
                SE.imgNum = values[11];
                SE.host = host;
                SE.commit();
                if (sDebug) {
                    Log.e("imageset", " commitStat event　" + values[0] + " json_fail " + values[1] + " json_emty " + values[2] + " page_pre " + values[3] + " page_next " + values[4] + " pic_fail " + values[5] + " pic_click " + values[6] + " pic_show" + values[7] + " pics_clk" + values[8] + " mod " + values[9] + " pic_read_count " + values[10] + " img_num " + values[11] + " host " + host);
                }
            }
        }
        else if (event_type == ImageSetStats.EventType.ModeExit)
        {
            // Needs nine values. The all-pictures flag is not passed in; it is read from global
            // settings when the record is committed and stored as 1 or 0.
            if (values.length >= 9)
            {
                boolean enable_all_pic = GlobalSettings.getInstance().getBoolValue("u4xr_enable_pic_allpic");
                StatsUtil.img_mode_exit SE = new StatsUtil.img_mode_exit();
                SE.picsAllEnable = (enable_all_pic ? 1 : 0);
                SE.picsClick = values[0];
                SE.picReadCount = values[1];
                SE.imgNum = values[2];
                SE.toolbarAthc = values[3];
                SE.webType = values[4];
                SE.enterType = values[5];
                SE.thumbSt = values[6];
                SE.imgsetCount = values[7];
                // duration arrives as an int, so a caller holding a long time must narrow it
                // first, as reportEvent does with sShowTime.
                SE.duration = values[8];
                SE.host = host;
                SE.commit();
                if (sDebug) {
                    Log.e("imageset", " commitStat imagemode_exit " + values[0] + " pics_all_enable " + enable_all_pic + " host " + host + " pic_read_count " + values[1] + " img_num " + values[2] + " toolbar_athc " + values[3] + "web_type " + values[4] + "enter_type " + values[5] + "thumb_st " + values[6] + "imgset_cnt " + values[7] + "duration " + values[8]);
                }
            }
        }
    }
}
