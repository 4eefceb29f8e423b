package com.uc.sdk_glue;

import com.uc.webview.browser.internal.interfaces.IBrowserGlobalSettings;

import org.chromium.base.global_settings.GlobalSettings;

/**
 * The SDK's view of the engine's global settings: every value is kept in GlobalSettings, so what
 * the SDK writes is what the engine and the glue read back.
 */
public class SdkFlags implements IBrowserGlobalSettings {
    private static final SdkFlags INSTANCE = new SdkFlags();

    public static SdkFlags getInstance() {
        return INSTANCE;
    }

    private SdkFlags() {
    }

    /**
     * Statistics stay local unless the core runs inside the SDK, which takes them through its
     * CustomStat.
     */
    public static boolean isLocalStatEnabled() {
        // Read on every call, so a later change to the flag takes effect at once.
        return !GlobalSettings.getInstance().getBoolValue("IsRunningInWebViewSdk");
    }

    /**
     * Every accessor reads or writes GlobalSettings directly; this class holds no copy of any
     * value, so there is nothing to keep in step.
     */
    public boolean getBoolValue(String key) {
        return GlobalSettings.getInstance().getBoolValue(key);
    }

    public int getIntValue(String key) {
        return GlobalSettings.getInstance().getIntValue(key);
    }

    public float getFloatValue(String key) {
        return GlobalSettings.getInstance().getFloatValue(key);
    }

    public String getStringValue(String key) {
        return GlobalSettings.getInstance().getStringValue(key);
    }

    public void setBoolValue(String key, boolean value) {
        GlobalSettings.getInstance().setBoolValue(key, value);
    }

    public void setIntValue(String key, int value) {
        GlobalSettings.getInstance().setIntValue(key, value);
    }

    public void setFloatValue(String key, float value) {
        GlobalSettings.getInstance().setFloatValue(key, value);
    }

    public void setStringValue(String key, String value) {
        GlobalSettings.getInstance().setStringValue(key, value);
    }

    /**
     * Starts rule group {@code group} afresh; its entries follow through addRule(group, type, key, value).
     */
    public void clearRules(int group) {
        GlobalSettings.getInstance().clearRules(group);
    }

    /**
     * Group 2 holds the engine's CD parameters, so an entry there also updates the CD value, which
     * tells the CD observers when it changes.
     */
    public void addRule(int group, int type, String key, String value) {
        GlobalSettings settings = GlobalSettings.getInstance();
        settings.addRule(group, type, key, value);
        // The rule is added before the CD value is set, so a CD observer told of the change
        // already finds the rule in place. Only group 2 is mirrored.
        if (group == 2) {
            settings.setCDValue(key, value);
        }
    }
}
