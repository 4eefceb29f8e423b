/*
 * Singleton that links the core's statistics events to the embedder's stat sink. Creating it
 * registers a StatListener as the CoreStats delegate. Core events then flow through that listener
 * into CustomStat, into the local StatsReporter, or into both, depending on SdkFlags and on
 * whether a CustomStat is registered. The remaining methods read serialised or upload strings from
 * CoreStats.
 */
package com.uc.sdk_glue;

import com.uc.webkit.CoreStats;
import com.uc.webview.browser.interfaces.ICoreStat;

import java.util.HashMap;

public class CoreStatImpl implements ICoreStat {
    /**
     * Always null when the constructor runs, so each instance registers exactly one delegate.
     */
    private StatListener statListener = null;

    public static CoreStatImpl getInstance() {
        return CoreStatImpl.SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder on first access, so a single instance is built lazily and
     * without explicit locking.
     */
    private static final class SingletonHolder {
        static final CoreStatImpl INSTANCE = new CoreStatImpl();
    }

    private CoreStatImpl() {
        if (statListener == null) {
            statListener = new StatListener();
            CoreStats.StatDelegate.setDelegate(statListener);
        }
    }

    private final class StatListener extends CoreStats.StatDelegate {
        @Override
        public void onStat(String statName) {
            stat(statName);
        }

        @Override
        public void onWaStat(String type, String category, String stat, HashMap<String, String> details, HashMap<String, String> permanentDetails) {
            // When local stats are on, only StatsReporter gets the event, and type, category and
            // permanentDetails are not passed along. Otherwise CustomStat gets everything if one
            // is registered, and the event is dropped if not.
            if (SdkFlags.isLocalStatEnabled()) {
                StatsReporter.report(stat, details);
            } else {
                if (ICoreStat.CustomStat.getInstance() != null) {
                    ICoreStat.CustomStat.getInstance().WaStat(new ICoreStat.WaData(
                            type,
                            category,
                            stat,
                            details,
                            permanentDetails,
                            null
                    ));
                }
            }
        }

        @Override
        public void onVideoStat(CoreStats.StatDelegate.LogType eventType, String eventName, HashMap<String, String> details) {
            // Passes the enum ordinal, which uploadWaStat maps back through WALogType.values(), so
            // both enums must keep matching order. An ordinal past WALogType's range throws
            // ArrayIndexOutOfBoundsException.
            uploadWaStat(eventType.ordinal(), eventName, details);
        }
    }

    @Override
    public void setEnable(boolean enable) {
        CoreStats.getInstance();
    }

    @Override
    public void initCoreStatFromString(String coreStatString) {
        CoreStats.getInstance();
    }

    @Override
    public String getCoreStatSerializeString() {
        return CoreStats.getInstance().getSerializeString();
    }

    @Override
    public String[] getCoreStatUploadString() {
        return CoreStats.getInstance().getUploadStrings();
    }

    /**
     * Unlike onWaStat, both sinks can receive the same event: CustomStat when registered and
     * StatsReporter when local stats are enabled.
     */
    public static void uploadWaStat(int logType, String name, HashMap<String, String> data) {
        ICoreStat.CustomStat customStat = ICoreStat.CustomStat.getInstance();
        if (customStat != null) {
            customStat.uploadCoreVideoStatByWA(
                    ICoreStat.CustomStat.WALogType.values()[logType],
                    name, data);
        }
        if (SdkFlags.isLocalStatEnabled()) {
            StatsReporter.report(name, data);
        }
    }

    /**
     * Silently dropped when no CustomStat is registered.
     */
    public static void stat(String statName) {
        ICoreStat.CustomStat customStat = ICoreStat.CustomStat.getInstance();
        if (customStat != null) {
            customStat.stat(statName);
        }
    }
}
