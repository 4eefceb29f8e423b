/* Stand-in for the SDK's global settings interface: the core implements it. */
package com.uc.webview.browser.internal.interfaces;

public interface IBrowserGlobalSettings {
    boolean getBoolValue(String key);

    int getIntValue(String key);

    float getFloatValue(String key);

    String getStringValue(String key);

    void setBoolValue(String key, boolean value);

    void setIntValue(String key, int value);

    void setFloatValue(String key, float value);

    void setStringValue(String key, String value);
}
