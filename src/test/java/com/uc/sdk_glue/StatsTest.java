/*
 * Checks how CoreStats calls are routed depending on the IsRunningInWebViewSdk flag. In SDK mode
 * the plain, WA and video stats all reach the custom handler and nothing is committed locally.
 * Outside SDK mode a WA stat goes only to the committed list of StatManager, while a video stat
 * goes to both. The handler is created in setUp without being stored, and the entries that appear
 * in seen show that constructing it is enough to register it.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.uc.core.stat.StatsUtil;
import com.uc.core.stat.base.StatManager;
import com.uc.webkit.CoreStats;
import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.interfaces.ICoreStat;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StatsTest {
    private final HashMap<String, String> details = new HashMap<>();
    private final List<Object> seen = new ArrayList<>();
    /**
     * This is the committed list of the StatManager singleton, so it is shared between tests and
     * cleared in setUp.
     */
    private final List<Object> committed = StatManager.getInstance().committed;

    @Before
    public void setUp() {
        details.put("k", "v");
        new ICoreStat.CustomStat() {
            public void stat(String statName) {
                seen.add(statName);
            }

            public void WaStat(ICoreStat.WaData data) {
                seen.add(data);
            }

            public void uploadCoreVideoStatByWA(WALogType logType, String name, HashMap<String, String> data) {
                seen.add(logType);
                seen.add(data);
            }
        };
        // The core-stat accessor must hand out the same instance as CoreStatImpl.getInstance.
        assertSame(CoreStatImpl.getInstance(), CoreFactoryImpl.getCoreStat());
        committed.clear();
    }

    @Test
    public void inTheSdkTheCoreStatsReachTheCustomStat() {
        SdkFlags.getInstance().setBoolValue("IsRunningInWebViewSdk", true);
        CoreStats core = CoreStats.getInstance();
        core.stat("s1");
        core.waStat("t", "c", "wa1", details, null);
        core.videoStat(CoreStats.StatDelegate.LogType.ERROR, "v1", details);
        // seen holds four entries in call order: the plain stat name; a WaData whose type,
        // category and stat are the first three waStat arguments; the WALogType; and the data map.
        // The WaData keeps the same details map instance.
        assertEquals("s1", seen.get(0));
        ICoreStat.WaData wa = (ICoreStat.WaData) seen.get(1);
        assertEquals("t/c/wa1", wa.type + "/" + wa.category + "/" + wa.stat);
        assertSame(details, wa.details);
        assertEquals(ICoreStat.CustomStat.WALogType.ERROR, seen.get(2));
        assertSame(details, seen.get(3));
        // In SDK mode nothing reaches the local committed list.
        assertEquals(0, committed.size());
    }

    @Test
    public void outsideTheSdkWaStatsStayLocalAndVideoStatsGoBothWays() {
        SdkFlags.getInstance().setBoolValue("IsRunningInWebViewSdk", false);
        CoreStats core = CoreStats.getInstance();
        core.waStat("t", "c", "wa1", details, null);
        core.videoStat(CoreStats.StatDelegate.LogType.NORMAL, "v1", details);
        // Only the video stat reaches the handler, as a log type plus a map. The committed list
        // holds wa1 and then v1, and the video entry keeps the same map instance.
        assertEquals(2, seen.size());
        assertEquals(ICoreStat.CustomStat.WALogType.NORMAL, seen.get(0));
        StatsUtil.local_stat wa = (StatsUtil.local_stat) committed.get(0);
        StatsUtil.local_stat video = (StatsUtil.local_stat) committed.get(1);
        assertEquals("wa1", wa.name);
        assertEquals("v1", video.name);
        assertSame(details, video.data);
        assertEquals(2, committed.size());
    }
}
