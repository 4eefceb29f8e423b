/* Stand-in for the SDK's browser settings of a web view: the core's adapter implements them. */
package com.uc.webview.browser.interfaces;

public abstract class BrowserSettings {
    public abstract boolean enableFastScroller();

    public abstract void setEnableFastScroller(boolean enable);

    public abstract boolean getAutoFontSizeEnabled();

    public abstract void setAutoFontSizeEnabled(boolean enable);

    public abstract boolean getEnableUCProxy();

    public abstract void setEnableUCProxy(boolean enable);

    public abstract boolean getForceUCProxy();

    public abstract void setForceUCProxy(boolean enable);

    public abstract int getUCCookieType();

    public abstract void setUCCookieType(int type);

    public abstract void setReportVerboseTraceEnabled(boolean enable);

    public abstract boolean getBoolValue(String key);

    public abstract void setBoolValue(String key, boolean value);

    public abstract int getIntValue(String key);

    public abstract void setIntValue(String key, int value);

    public abstract float getFloatValue(String key);

    public abstract void setFloatValue(String key, float value);

    public abstract String getStringValue(String key);

    public abstract void setStringValue(String key, String value);
}
