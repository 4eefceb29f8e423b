/*
 * Keeps the counters and state of one image-set viewing session in static fields, and turns them
 * into stats records through ImageSetReporter. Callers record events as they happen: clicks, page
 * turns, JSON failures and bar hides. They also set the host, the basic info and the exit type.
 * Item clicks and Enter events are committed at once. Everything else is sent only when
 * reportEvent receives Exit with the Close ordinal, after which the session fields are reset.
 * Because every field is static, all callers in the process share one session, and nothing here
 * synchronises access.
 */
package com.uc.webkit.picture;

import android.util.Log;

public final class ImageSetStats {
    private static int sJsonFailCount = 0;
    private static int sJsonEmptyPageCount = 0;
    private static int sListPagePrevCount = 0;
    private static int sListPageNextCount = 0;
    private static int sPicFailCount = 0;
    private static int sListClickCount = 0;
    /**
     * Incremented by each Enter event in reportEvent. On a Close exit, the Exit record is sent
     * only when this is above zero. It is also sent as the image-set count in ModeExit.
     */
    private static int sPicClickCount = 0;
    private static int sShowAllPicBtnClickCount = 0;
    private static ExitType sExitType = ExitType.Unknown;
    private static int sPicViewed = 0;
    private static int sPicTotal = 0;
    private static int sHideTopAndBottomBarViewCount = 0;
    private static PageType sPageType = PageType.Unknown;
    /**
     * Not cleared by the Close reset, so it keeps the last value set by updateBasicInfo.
     */
    private static EnterType sEnterType = EnterType.Unkown;
    private static boolean sIsBottomBarViewShown = false;
    /**
     * Reported as an int cast of this long, so values beyond the int range wrap.
     */
    private static long sShowTime = 0;
    /**
     * Attached to Exit and ModeExit records. It is reset to empty after a Close exit, so
     * updateHost has to be called again for the next session.
     */
    private static String sHost = "";
    private static boolean sDebug = false;
    
    /**
     * Int codes compared with == by ImageSetReporter.commitStat. Each value selects one branch
     * there.
     */
    public static final class EventType {
        public static final int Other = 0x1;
        public static final int Enter = 0x2;
        public static final int Exit = 0x3;
        public static final int ModeExit = 0x4;
        public static final int ItemClick = 0x5;
        private static final int[] VALUES = {Other, Enter, Exit, ModeExit, ItemClick};
    }
    
    public static final class ListEventType {
        public static final int Init = 0x1;
        public static final int Load = 0x2;
        public static final int Pause = 0x3;
        public static final int Finish = 0x4;
        public static final int Error = 0x5;
        private static final int[] VALUES = {Init, Load, Pause, Finish, Error};
    }
    
    /**
     * Ordinals are sent in reports, so reordering the constants changes the reported values.
     * reportEvent compares other_parm with Close's ordinal, which is 4.
     */
    public enum ExitType
    {
        Button,
        BackInSet,
        BackInPic,
        Slide,
        Close,
        Unknown,
        DownOut
    }
    
    /**
     * The ordinal is sent as the web type: Normal 0, CoolVideo 1, Custom 2, InfoFlow 3, Unknown 4.
     */
    public enum PageType
    {
        Normal,
        CoolVideo,
        Custom,
        InfoFlow,
        Unknown
    }
    
    /**
     * The ordinal is sent as the enter type, with Unkown at 0.
     */
    public enum EnterType
    {
        Unkown,
        LongClickMenu,
        JsApi,
        IconBottom
    }
    
    public static void updateHost(String host)
    {
        sHost = host;
        if (sDebug) {
            Log.e("imageset", "updateHost:[sHost]" + sHost);
        }
    }
    
    /**
     * Counts the click toward the Close totals and also commits an ItemClick record right away,
     * with the overseas flag as 1 or 0.
     */
    public static void recordListClick(boolean isOverseas)
    {
        sListClickCount = sListClickCount + 1;
        ImageSetReporter.commitStat(sHost, ImageSetStats.EventType.ItemClick, isOverseas ? 1 : 0);
        if (sDebug) {
            Log.e("imageset", "updateListClickCount:" + sListClickCount);
        }
    }
    
    /**
     * false counts a next-page turn. The two counters are reported as separate values.
     */
    public static void updateListPagePrevOrNextCount(boolean isPre)
    {
        if (isPre) {
            sListPagePrevCount = sListPagePrevCount + 1;
        } else sListPageNextCount = sListPageNextCount + 1;
        if (sDebug) {
            Log.e("imageset", "updateListPagePreOrNextCount:" + sListPagePrevCount + "sListPageNextCount:" + sListPageNextCount);
        }
    }
    
    public static void recordJsonFail()
    {
        sJsonFailCount = sJsonFailCount + 1;
        if (sDebug) {
            Log.e("imageset", "updateJsonFailCount:" + sJsonFailCount);
        }
    }
    
    public static void recordJsonEmptyPage()
    {
        sJsonEmptyPageCount = sJsonEmptyPageCount + 1;
        if (sDebug) {
            Log.e("imageset", "updateJsonEmptyPageCount:" + sJsonEmptyPageCount);
        }
    }
    
    public static void recordHideBarView()
    {
        sHideTopAndBottomBarViewCount = sHideTopAndBottomBarViewCount + 1;
        if (sDebug) {
            Log.e("imageset", "[sHideTopAndBottomBarViewCount]" + sHideTopAndBottomBarViewCount);
        }
    }
    
    public static void recordShowAllPicBtnClick()
    {
        sShowAllPicBtnClickCount = sShowAllPicBtnClickCount + 1;
        if (sDebug) {
            Log.e("imageset", "updateShowAllPicBtnClickCount:" + sShowAllPicBtnClickCount);
        }
    }
    
    /**
     * The page-type flags are checked in order and the first true one wins: Custom, then InfoFlow,
     * then CoolVideo, else Normal. For example, isCustomPageType and isCoolVideoType both true
     * gives Custom. Each call overwrites the stored values rather than adding to them.
     */
    public static void updateBasicInfo(int picViewed, int picTotal, boolean isCustomPageType, boolean isInfoFlowPageType, boolean isCoolVideoType, EnterType enterType, boolean isBottomBarShown, long showTime)
    {
        sPicViewed = picViewed;
        sPicTotal = picTotal;
        if (isCustomPageType) {
            sPageType = PageType.Custom;
        } else if (isInfoFlowPageType) {
            sPageType = PageType.InfoFlow;
        } else if (isCoolVideoType) {
            sPageType = PageType.CoolVideo;
        } else {
            sPageType = PageType.Normal;
        }
        sEnterType = enterType;
        sIsBottomBarViewShown = isBottomBarShown;
        sShowTime = showTime;
        if (sDebug) {
            Log.e("imageset", "updateBasicInfo:[sPicViewed]" + sPicViewed + "[sPicTotal]" + sPicTotal + "[sPageType]" + sPageType + "[sEnterType]" + sEnterType + "[sIsBottomBarViewShown]" + sIsBottomBarViewShown + "[sShowTime]" + (int) sShowTime);
        }
    }
    
    public static void updateExitType(ExitType exitType)
    {
        sExitType = exitType;
        if (sDebug) {
            Log.e("imageset", "updateExitType:" + exitType);
        }
    }
    
    /**
     * For Enter, other_parm is the enter type and the record is committed at once. For Exit,
     * something happens only when other_parm equals Close's ordinal, 4. Any other exit value, and
     * any other event type, is ignored.
     */
    public static void reportEvent(int event_type, boolean isOverseas, int other_parm)
    {
        if (event_type == EventType.Enter)
        {
            ImageSetReporter.commitStat(sHost, event_type, other_parm, isOverseas ? 1 : 0);
            // The count goes up after the Enter record is committed, and it gates the Exit record
            // at Close.
            sPicClickCount = sPicClickCount + 1;
        }
        else if (event_type == EventType.Exit)
        {
            if (other_parm == ExitType.Close.ordinal())
            {
                // Skips the Exit record when no Enter was seen this session. ModeExit is still
                // sent.
                if (sPicClickCount > 0) {
                    // The twelve values in the order the Exit branch reads them: exit type, JSON
                    // failures, empty pages, previous and next turns, picture failures, list
                    // clicks, enter count, show-all clicks, overseas flag, pictures viewed,
                    // picture total.
                    ImageSetReporter.commitStat(sHost, EventType.Exit, sExitType.ordinal(), sJsonFailCount, sJsonEmptyPageCount, sListPagePrevCount, sListPageNextCount, sPicFailCount, sListClickCount, sPicClickCount, sShowAllPicBtnClickCount, isOverseas ? 1 : 0, sPicViewed, sPicTotal);
                }
                // The nine values for ModeExit: show-all clicks as picsClick, viewed, total, bar
                // hides as the toolbar count, page type, enter type, bottom-bar flag as 1 or 0,
                // enter count as the image-set count, and show time narrowed to int.
                ImageSetReporter.commitStat(sHost, EventType.ModeExit, sShowAllPicBtnClickCount, sPicViewed, sPicTotal, sHideTopAndBottomBarViewCount, sPageType.ordinal(), sEnterType.ordinal(), sIsBottomBarViewShown ? 1 : 0, sPicClickCount, (int) sShowTime);
                // Resets the session so the next one starts from zero. sEnterType,
                // sIsBottomBarViewShown and sShowTime keep their values.
                sJsonFailCount = 0;
                sJsonEmptyPageCount = 0;
                sListPagePrevCount = 0;
                sListPageNextCount = 0;
                sPicFailCount = 0;
                sListClickCount = 0;
                sPicClickCount = 0;
                sShowAllPicBtnClickCount = 0;
                sExitType = ExitType.Unknown;
                sPicViewed = 0;
                sPicTotal = 0;
                sHideTopAndBottomBarViewCount = 0;
                sPageType = PageType.Unknown;
                sHost = "";
            }
        }
    }
}
