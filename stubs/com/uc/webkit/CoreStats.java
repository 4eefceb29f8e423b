/* Stand-in for the engine's statistics: counts kept by name, serialized and split into upload
   strings, and the delegate that the engine's stat, WA stat and video stat events go to. */
package com.uc.webkit;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CoreStats {
    private static final CoreStats INSTANCE = new CoreStats();
    private final TreeMap<String, Integer> counts = new TreeMap<>();
    /** While paused, events are not counted. */
    static boolean paused;

    /** Where the engine's stat events go. */
    public abstract static class StatDelegate {
        public enum LogType {
            NORMAL, ERROR
        }

        static StatDelegate delegate;

        public static void setDelegate(StatDelegate d) {
            delegate = d;
        }

        public void onStat(String statName) {
        }

        public void onWaStat(String type, String category, String stat, HashMap<String, String> details, HashMap<String, String> permanentDetails) {
        }

        public void onVideoStat(LogType eventType, String eventName, HashMap<String, String> details) {
        }
    }

    public static CoreStats getInstance() {
        return INSTANCE;
    }

    /** The engine counts an event and tells the delegate. */
    public void stat(String name) {
        if (paused) {
            return;
        }
        synchronized (this) {
            Integer n = counts.get(name);
            counts.put(name, n == null ? 1 : n + 1);
        }
        if (StatDelegate.delegate != null) {
            StatDelegate.delegate.onStat(name);
        }
    }

    /** The engine reports a WA stat event. */
    public void waStat(String type, String category, String stat, HashMap<String, String> details, HashMap<String, String> permanentDetails) {
        if (StatDelegate.delegate != null) {
            StatDelegate.delegate.onWaStat(type, category, stat, details, permanentDetails);
        }
    }

    /** The engine reports a video event. */
    public void videoStat(StatDelegate.LogType type, String name, HashMap<String, String> details) {
        if (StatDelegate.delegate != null) {
            StatDelegate.delegate.onVideoStat(type, name, details);
        }
    }

    /** "name=count" pairs joined by "&". */
    public synchronized String getSerializeString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** One "name=count" string per counted event. */
    public synchronized String[] getUploadStrings() {
        String[] out = new String[counts.size()];
        int i = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            out[i++] = e.getKey() + "=" + e.getValue();
        }
        return out;
    }
}
