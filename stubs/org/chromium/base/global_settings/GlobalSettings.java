/*
 * Stand-in for the engine's process-wide settings store: typed values by key, the rule lists the
 * SDK pushes by group, and the CD parameters, whose changes go to the registered observers.
 */
package org.chromium.base.global_settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class GlobalSettings {
    private static final GlobalSettings INSTANCE = new GlobalSettings();
    private final HashMap<String, Boolean> bools = new HashMap<>();
    private final HashMap<String, Integer> ints = new HashMap<>();
    private final HashMap<String, Float> floats = new HashMap<>();
    private final HashMap<String, String> strings = new HashMap<>();
    private final HashMap<Integer, ArrayList<String[]>> rules = new HashMap<>();
    private final HashMap<String, String> cdValues = new HashMap<>();
    private final LinkedHashSet<CDObserver> observers = new LinkedHashSet<>();

    public static GlobalSettings getInstance() {
        return INSTANCE;
    }

    public synchronized boolean getBoolValue(String key) {
        return Boolean.TRUE.equals(bools.get(key));
    }

    public synchronized int getIntValue(String key) {
        Integer v = ints.get(key);
        return v == null ? 0 : v;
    }

    public synchronized float getFloatValue(String key) {
        Float v = floats.get(key);
        return v == null ? 0f : v;
    }

    public synchronized String getStringValue(String key) {
        return strings.get(key);
    }

    public synchronized void setBoolValue(String key, boolean value) {
        bools.put(key, value);
    }

    public synchronized void setIntValue(String key, int value) {
        ints.put(key, value);
    }

    public synchronized void setFloatValue(String key, float value) {
        floats.put(key, value);
    }

    public synchronized void setStringValue(String key, String value) {
        strings.put(key, value);
    }

    public synchronized void clearRules(int group) {
        rules.put(group, new ArrayList<String[]>());
    }

    public synchronized void addRule(int group, int type, String key, String value) {
        rules.get(group).add(new String[]{String.valueOf(type), key, value});
    }

    public void setCDValue(String key, String value) {
        ArrayList<CDObserver> told;
        synchronized (this) {
            String old = cdValues.put(key, value);
            if (value == null ? old == null : value.equals(old)) {
                return;
            }
            told = new ArrayList<>(observers);
        }
        for (CDObserver o : told) {
            o.onCDChanged(key, value);
        }
    }

    public synchronized void addCDObserver(CDObserver observer) {
        observers.add(observer);
    }
}
