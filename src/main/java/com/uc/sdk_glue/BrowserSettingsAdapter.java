/*
 * Presents a core CoreWebSettings object and the process-wide SdkFlags store through the exported
 * BrowserSettings API. Fast-scroller, auto font size and verbose trace calls go to the wrapped
 * settings. The UC proxy flags and the cookie type are read and written as SdkFlags keys, so every
 * adapter instance sees the same values for those. Each call that reaches CoreWebSettings or
 * SdkFlags holds this adapter's monitor. That orders calls made through one adapter but not calls
 * from other adapters sharing SdkFlags.
 */
package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.BrowserSettings;

public final class BrowserSettingsAdapter extends BrowserSettings {

    /**
     * These are the wrapped core settings. A null value passes the constructor, but then each
     * settings-backed method throws NullPointerException.
     */
    private com.uc.webkit.CoreWebSettings settings;
    
    public BrowserSettingsAdapter(com.uc.webkit.CoreWebSettings settings) {
        super();
        this.settings = settings;
    }
    
    @Override
    public boolean enableFastScroller() {
        synchronized (this) {
            return settings.isFastScrollerEnabled();
        }
    }
    
    @Override
    public boolean getAutoFontSizeEnabled() {
        synchronized (this) {
            return settings.isAutoFontSizeEnabled();
        }
    }
    
    @Override
    public boolean getBoolValue(String key) {
    	return false;
    }
    
    @Override
    public boolean getEnableUCProxy() {
        synchronized (this) {
            // The key "enable_ucproxy" is shared with setEnableUCProxy, and both must spell it
            // identically for a write to be read back; "force_ucproxy" pairs the same way.
            return SdkFlags.getInstance().getBoolValue("enable_ucproxy");
        }
    }
    
    @Override
    public float getFloatValue(String key) {
    	return 0f;
    }
    
    @Override
    public boolean getForceUCProxy() {
        synchronized (this) {
            return SdkFlags.getInstance().getBoolValue("force_ucproxy");
        }
    }
    
    @Override
    public int getIntValue(String key) {
    	return 0;
    }
    
    @Override
    public String getStringValue(String key) {
    	return "";
    }
    
    @Override
    public int getUCCookieType() {
        synchronized (this) {
            // This is read under the same "uc_cookie_type" key that setUCCookieType writes, as an
            // int.
            return SdkFlags.getInstance().getIntValue("uc_cookie_type");
        }
    }

    @Override
    public void setAutoFontSizeEnabled(boolean enable) {
        synchronized (this) {
            settings.setAutoFontSizeEnabled(enable);
        }
    }
    
    @Override
    public void setBoolValue(String key, boolean value) {
    }
    
    @Override
    public void setEnableFastScroller(boolean enable) {
        synchronized (this) {
            settings.setFastScrollerEnabled(enable);
        }
    }
    
    @Override
    public void setEnableUCProxy(boolean enable) {
        synchronized (this) {
            SdkFlags.getInstance().setBoolValue("enable_ucproxy", enable);
        }
    }
    
    @Override
    public void setFloatValue(String key, float value) {
    }
    
    @Override
    public void setForceUCProxy(boolean enable) {
        synchronized (this) {
            SdkFlags.getInstance().setBoolValue("force_ucproxy", enable);
        }
    }
    
    @Override
    public void setIntValue(String key, int value) {
    }
    
    @Override
    public void setReportVerboseTraceEnabled(boolean enable) {
        synchronized (this) {
            settings.setReportVerboseTraceEnabled(enable);
        }
    }
    
    @Override
    public void setStringValue(String key, String value) {
    }
    
    @Override
    public void setUCCookieType(int type) {
        synchronized (this) {
            SdkFlags.getInstance().setIntValue("uc_cookie_type", type);
        }
    }
    
}
