/* Stand-in for the engine's per-view settings: every value set is kept and read back; a value never
   set reads as the engine's default. */
package com.uc.webkit;

import java.util.HashMap;

public class CoreWebSettings {
    public enum ZoomDensity {
        FAR, MEDIUM, CLOSE;

        public static ZoomDensity fromName(String name) {
            return byName(values(), name, MEDIUM);
        }
    }

    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS, TEXT_AUTOSIZING;

        public static LayoutAlgorithm fromName(String name) {
            return byName(values(), name, NORMAL);
        }
    }

    public enum PluginState {
        ON, ON_DEMAND, OFF;

        public static PluginState fromName(String name) {
            return byName(values(), name, OFF);
        }
    }

    public enum RenderPriority {
        NORMAL, HIGH, LOW;

        public static RenderPriority fromName(String name) {
            return byName(values(), name, NORMAL);
        }
    }

    public enum TextSize {
        SMALLEST(50), SMALLER(75), NORMAL(100), LARGER(150), LARGEST(200);
        final int zoom;

        TextSize(int zoom) {
            this.zoom = zoom;
        }

        public static TextSize fromName(String name) {
            return byName(values(), name, NORMAL);
        }
    }

    /** The constant of that name, or the default for an unknown name. */
    static <E extends Enum<E>> E byName(E[] values, String name, E unknown) {
        for (E e : values) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return unknown;
    }

    private final HashMap<String, Object> values = new HashMap<>();

    private synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    private synchronized Object get(String key, Object unset) {
        return values.containsKey(key) ? values.get(key) : unset;
    }

    private boolean bool(String key, boolean unset) {
        return (Boolean) get(key, unset);
    }

    private int num(String key, int unset) {
        return (Integer) get(key, unset);
    }

    private String str(String key, String unset) {
        return (String) get(key, unset);
    }

    public boolean getAllowContentAccess() { return bool("AllowContentAccess", true); }
    public void setAllowContentAccess(boolean v) { put("AllowContentAccess", v); }
    public boolean getAllowFileAccess() { return bool("AllowFileAccess", true); }
    public void setAllowFileAccess(boolean v) { put("AllowFileAccess", v); }
    public boolean getAllowFileAccessFromFileURLs() { return bool("AllowFileAccessFromFileURLs", false); }
    public void setAllowFileAccessFromFileURLs(boolean v) { put("AllowFileAccessFromFileURLs", v); }
    public boolean getAllowUniversalAccessFromFileURLs() { return bool("AllowUniversalAccessFromFileURLs", false); }
    public void setAllowUniversalAccessFromFileURLs(boolean v) { put("AllowUniversalAccessFromFileURLs", v); }
    public boolean getBlockNetworkImage() { return bool("BlockNetworkImage", false); }
    public void setBlockNetworkImage(boolean v) { put("BlockNetworkImage", v); }
    public boolean getBlockNetworkLoads() { return bool("BlockNetworkLoads", false); }
    public void setBlockNetworkLoads(boolean v) { put("BlockNetworkLoads", v); }
    public boolean getBuiltInZoomControls() { return bool("BuiltInZoomControls", false); }
    public void setBuiltInZoomControls(boolean v) { put("BuiltInZoomControls", v); }
    public int getCacheMode() { return num("CacheMode", -1); }
    public void setCacheMode(int v) { put("CacheMode", v); }
    public String getCursiveFontFamily() { return str("CursiveFontFamily", "cursive"); }
    public void setCursiveFontFamily(String v) { put("CursiveFontFamily", v); }
    public boolean getDatabaseEnabled() { return bool("DatabaseEnabled", false); }
    public void setDatabaseEnabled(boolean v) { put("DatabaseEnabled", v); }
    public String getDatabasePath() { return ""; }
    public void setDatabasePath() { }
    public int getDefaultFixedFontSize() { return num("DefaultFixedFontSize", 13); }
    public void setDefaultFixedFontSize(int v) { put("DefaultFixedFontSize", v); }
    public int getDefaultFontSize() { return num("DefaultFontSize", 16); }
    public void setDefaultFontSize(int v) { put("DefaultFontSize", v); }
    public String getDefaultTextEncodingName() { return str("DefaultTextEncodingName", "UTF-8"); }
    public void setDefaultTextEncodingName(String v) { put("DefaultTextEncodingName", v); }
    public ZoomDensity getDefaultZoom() { return (ZoomDensity) get("DefaultZoom", ZoomDensity.MEDIUM); }
    public void setDefaultZoom(ZoomDensity v) { put("DefaultZoom", v); }
    public int getDisabledActionModeMenuItems() { return num("DisabledActionModeMenuItems", 0); }
    public void setDisabledActionModeMenuItems(int v) { put("DisabledActionModeMenuItems", v); }
    public boolean getDisplayZoomControls() { return bool("DisplayZoomControls", true); }
    public void setDisplayZoomControls(boolean v) { put("DisplayZoomControls", v); }
    public boolean getDomStorageEnabled() { return bool("DomStorageEnabled", false); }
    public void setDomStorageEnabled(boolean v) { put("DomStorageEnabled", v); }
    public String getFantasyFontFamily() { return str("FantasyFontFamily", "fantasy"); }
    public void setFantasyFontFamily(String v) { put("FantasyFontFamily", v); }
    public String getFixedFontFamily() { return str("FixedFontFamily", "monospace"); }
    public void setFixedFontFamily(String v) { put("FixedFontFamily", v); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return bool("JavaScriptCanOpenWindowsAutomatically", false); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean v) { put("JavaScriptCanOpenWindowsAutomatically", v); }
    public boolean getJavaScriptEnabled() { return bool("JavaScriptEnabled", false); }
    public void setJavaScriptEnabled(boolean v) { put("JavaScriptEnabled", v); }
    public LayoutAlgorithm getLayoutAlgorithm() { return (LayoutAlgorithm) get("LayoutAlgorithm", LayoutAlgorithm.NARROW_COLUMNS); }
    public void setLayoutAlgorithm(LayoutAlgorithm v) { put("LayoutAlgorithm", v); }
    public boolean getLoadWithOverviewMode() { return bool("LoadWithOverviewMode", false); }
    public void setLoadWithOverviewMode(boolean v) { put("LoadWithOverviewMode", v); }
    public boolean getLoadsImagesAutomatically() { return bool("LoadsImagesAutomatically", true); }
    public void setLoadsImagesAutomatically(boolean v) { put("LoadsImagesAutomatically", v); }
    public boolean getMediaPlaybackRequiresUserGesture() { return bool("MediaPlaybackRequiresUserGesture", true); }
    public void setMediaPlaybackRequiresUserGesture(boolean v) { put("MediaPlaybackRequiresUserGesture", v); }
    public int getMinimumFontSize() { return num("MinimumFontSize", 8); }
    public void setMinimumFontSize(int v) { put("MinimumFontSize", v); }
    public int getMinimumLogicalFontSize() { return num("MinimumLogicalFontSize", 8); }
    public void setMinimumLogicalFontSize(int v) { put("MinimumLogicalFontSize", v); }
    public int getMixedContentMode() { return num("MixedContentMode", 1); }
    public void setMixedContentMode(int v) { put("MixedContentMode", v); }
    public boolean getOffscreenPreRaster() { return bool("OffscreenPreRaster", false); }
    public void setOffscreenPreRaster(boolean v) { put("OffscreenPreRaster", v); }
    public PluginState getPluginState() { return (PluginState) get("PluginState", PluginState.OFF); }
    public void setPluginState(PluginState v) { put("PluginState", v); }
    public boolean getPluginsEnabled() { return bool("PluginsEnabled", false); }
    public void setPluginsEnabled(boolean v) { put("PluginsEnabled", v); }
    public String getSansSerifFontFamily() { return str("SansSerifFontFamily", "sans-serif"); }
    public void setSansSerifFontFamily(String v) { put("SansSerifFontFamily", v); }
    public boolean getSaveFormData() { return bool("SaveFormData", true); }
    public void setSaveFormData(boolean v) { put("SaveFormData", v); }
    public boolean getSavePassword() { return bool("SavePassword", false); }
    public void setSavePassword(boolean v) { put("SavePassword", v); }
    public String getSerifFontFamily() { return str("SerifFontFamily", "serif"); }
    public void setSerifFontFamily(String v) { put("SerifFontFamily", v); }
    public String getStandardFontFamily() { return str("StandardFontFamily", "sans-serif"); }
    public void setStandardFontFamily(String v) { put("StandardFontFamily", v); }
    public int getTextZoom() { return num("TextZoom", 100); }
    public void setTextZoom(int v) { put("TextZoom", v); }
    public boolean getUseWideViewPort() { return bool("UseWideViewPort", false); }
    public void setUseWideViewPort(boolean v) { put("UseWideViewPort", v); }
    public int getUserAgent() { return num("UserAgent", 0); }
    public void setUserAgent(int v) { put("UserAgent", v); }
    public boolean supportMultipleWindows() { return bool("SupportMultipleWindows", false); }
    public void setSupportMultipleWindows(boolean v) { put("SupportMultipleWindows", v); }
    public boolean supportZoom() { return bool("SupportZoom", true); }
    public void setSupportZoom(boolean v) { put("SupportZoom", v); }
    public void setAppCacheEnabled(boolean v) { put("AppCacheEnabled", v); }
    public void setAppCacheMaxSize() { }
    public void setAppCachePath(String v) { put("AppCachePath", v); }
    public void setGeolocationDatabasePath() { }
    public void setGeolocationEnabled(boolean v) { put("GeolocationEnabled", v); }
    public void setNeedInitialFocus(boolean v) { put("NeedInitialFocus", v); }
    public void setRenderPriority() { }
    public boolean isFastScrollerEnabled() { return bool("FastScroller", false); }
    public void setFastScrollerEnabled(boolean v) { put("FastScroller", v); }
    public boolean isAutoFontSizeEnabled() { return bool("AutoFontSize", false); }
    public void setAutoFontSizeEnabled(boolean v) { put("AutoFontSize", v); }
    public void setReportVerboseTraceEnabled(boolean v) { put("ReportVerboseTrace", v); }

    /** The text size is the text zoom's nearest named size. */
    public TextSize getTextSize() {
        int zoom = getTextZoom();
        TextSize best = TextSize.NORMAL;
        for (TextSize t : TextSize.values()) {
            if (Math.abs(t.zoom - zoom) < Math.abs(best.zoom - zoom)) {
                best = t;
            }
        }
        return best;
    }

    public void setTextSize(TextSize t) {
        setTextZoom(t.zoom);
    }

    /** The user agent set on this view, else the engine's default one. */
    public String getUserAgentString() {
        String ua = str("UserAgentString", null);
        return ua != null ? ua : UserAgentManager.getInstance().getUserAgent("mobileuadefault");
    }

    public void setUserAgentString(String v) { put("UserAgentString", v); }

    /** The web view type. */
    public int X() { return num("WebViewType", 0); }
    public void j(int type) { put("WebViewType", type); }

    /** Top controls: the small height, the toolbar height and the style. */
    public void n(int height) { put("SmallTopControlsHeight", height); }
    public void o(int height) { put("ToolbarHeight", height); }
    public void l(int style) { put("TopControlsStyle", style); }
}
