/*
 * Maps the export-layer WebSettings API onto a single CoreWebSettings object by passing each
 * getter and setter to the matching core call. Enum settings cross the boundary by constant name:
 * getters convert core constants with the export enum's valueOf, and setters look up core
 * constants with the core enum's fromName. Many accessors hold this object's monitor while they
 * forward. Those calls are serialized against each other but not against the unsynchronized ones.
 * Several options, mostly deprecated, never reach the core: they are answered here with fixed
 * values, or their setters accept the argument and drop it.
 */
package com.uc.sdk_glue;

import com.uc.webkit.CoreWebSettings;
import com.uc.webview.export.WebSettings;

public class WebSettingsBridge extends WebSettings {

    /**
     * This is the one core settings object that every forwarding call targets. It is assigned only
     * in the constructor.
     */
    private CoreWebSettings coreSettings;

    public WebSettingsBridge(CoreWebSettings settings) {
        // This must be assigned before the three setters below, because each of them dereferences
        // coreSettings. A null settings argument makes the first setter throw
        // NullPointerException.
        this.coreSettings = settings;
        // Enable them by default
        setAppCacheEnabled(true);
        setDomStorageEnabled(true);
        setDatabaseEnabled(true);
    }

    /**
     * Returns false without consulting the core, and setEnableSmoothTransition discards its
     * argument, so nothing set through this bridge can change the answer.
     */
    @Deprecated
    public boolean enableSmoothTransition() {
        return false;
    }

    /**
     * This getter does not take the lock, like the other file-access, zoom and cache accessors.
     * Only the synchronized accessors exclude one another.
     */
    public boolean getAllowContentAccess() {
        return coreSettings.getAllowContentAccess();
    }

    public boolean getAllowFileAccess() {
        return coreSettings.getAllowFileAccess();
    }

    public boolean getAllowFileAccessFromFileURLs() {
        return coreSettings.getAllowFileAccessFromFileURLs();
    }

    public boolean getAllowUniversalAccessFromFileURLs() {
        return coreSettings.getAllowUniversalAccessFromFileURLs();
    }

    /**
     * Holds this object's monitor during the core call, as setBlockNetworkImage does. A read
     * through this bridge therefore cannot interleave with a write through it.
     */
    public boolean getBlockNetworkImage() {
        synchronized (this) {
            return coreSettings.getBlockNetworkImage();
        }
    }

    public boolean getBlockNetworkLoads() {
        synchronized (this) {
            return coreSettings.getBlockNetworkLoads();
        }
    }

    public boolean getBuiltInZoomControls() {
        return coreSettings.getBuiltInZoomControls();
    }

    /**
     * Returns the core's integer mode unchanged; no translation between export and core values
     * happens here.
     */
    public int getCacheMode() {
        return coreSettings.getCacheMode();
    }

    public String getCursiveFontFamily() {
        synchronized (this) {
            return coreSettings.getCursiveFontFamily();
        }
    }

    public boolean getDatabaseEnabled() {
        synchronized (this) {
            return coreSettings.getDatabaseEnabled();
        }
    }

    @Deprecated
    public String getDatabasePath() {
        synchronized (this) {
            return coreSettings.getDatabasePath();
        }
    }

    public int getDefaultFixedFontSize() {
        synchronized (this) {
            return coreSettings.getDefaultFixedFontSize();
        }
    }

    public int getDefaultFontSize() {
        synchronized (this) {
            return coreSettings.getDefaultFontSize();
        }
    }

    public String getDefaultTextEncodingName() {
        synchronized (this) {
            return coreSettings.getDefaultTextEncodingName();
        }
    }

    /**
     * Converts by constant name through ZoomDensity.valueOf. That call throws
     * IllegalArgumentException if the export enum has no constant of that name, and a null from
     * the core throws NullPointerException at name().
     */
    public WebSettings.ZoomDensity getDefaultZoom() {
        return ZoomDensity.valueOf(coreSettings.getDefaultZoom().name());
    }

    public int getDisabledActionModeMenuItems() {
        return coreSettings.getDisabledActionModeMenuItems();
    }

    public boolean getDisplayZoomControls() {
        return coreSettings.getDisplayZoomControls();
    }

    public boolean getDomStorageEnabled() {
        synchronized (this) {
            return coreSettings.getDomStorageEnabled();
        }
    }

    public String getFantasyFontFamily() {
        synchronized (this) {
            return coreSettings.getFantasyFontFamily();
        }
    }

    public String getFixedFontFamily() {
        synchronized (this) {
            return coreSettings.getFixedFontFamily();
        }
    }

    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        synchronized (this) {
            return coreSettings.getJavaScriptCanOpenWindowsAutomatically();
        }
    }

    public boolean getJavaScriptEnabled() {
        synchronized (this) {
            return coreSettings.getJavaScriptEnabled();
        }
    }

    /**
     * Uses the same name-based translation and exceptions as getDefaultZoom, but runs while
     * holding this object's monitor.
     */
    public LayoutAlgorithm getLayoutAlgorithm() {
        synchronized (this) {
            return LayoutAlgorithm.valueOf(coreSettings.getLayoutAlgorithm().name());
        }
    }

    /**
     * Always false, because setLightTouchEnabled has an empty body.
     */
    @Deprecated
    public boolean getLightTouchEnabled() {
        return false;
    }

    public boolean getLoadWithOverviewMode() {
        return coreSettings.getLoadWithOverviewMode();
    }

    public boolean getLoadsImagesAutomatically() {
        synchronized (this) {
            return coreSettings.getLoadsImagesAutomatically();
        }
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        return coreSettings.getMediaPlaybackRequiresUserGesture();
    }

    public int getMinimumFontSize() {
        synchronized (this) {
            return coreSettings.getMinimumFontSize();
        }
    }

    public int getMinimumLogicalFontSize() {
        synchronized (this) {
            return coreSettings.getMinimumLogicalFontSize();
        }
    }

    public int getMixedContentMode() {
        return coreSettings.getMixedContentMode();
    }

    /**
     * Answered here as false; setNavDump is empty, so this value cannot be changed through the
     * bridge.
     */
    public boolean getNavDump() {
        return false;
    }

    public boolean getOffscreenPreRaster() {
        return coreSettings.getOffscreenPreRaster();
    }

    /**
     * Converts the core plugin state by name while holding the lock. A core constant with no
     * export namesake raises IllegalArgumentException.
     */
    @Deprecated
    public PluginState getPluginState() {
        synchronized (this) {
            return PluginState.valueOf(coreSettings.getPluginState().name());
        }
    }

    public boolean getPluginsEnabled() {
        synchronized (this) {
            return coreSettings.getPluginsEnabled();
        }
    }

    /**
     * Returns a constant under the lock without consulting the core. setPluginsPath stores
     * nothing, so no earlier call affects the result.
     */
    @Deprecated
    public String getPluginsPath() {
        synchronized (this) {
            return "";
        }
    }

    public String getSansSerifFontFamily() {
        synchronized (this) {
            return coreSettings.getSansSerifFontFamily();
        }
    }

    public boolean getSaveFormData() {
        return coreSettings.getSaveFormData();
    }

    /**
     * Deprecated, yet still read from the core, unlike the deprecated options that are answered
     * locally.
     */
    @Deprecated
    public boolean getSavePassword() {
        return coreSettings.getSavePassword();
    }

    public String getSerifFontFamily() {
        synchronized (this) {
            return coreSettings.getSerifFontFamily();
        }
    }

    public String getStandardFontFamily() {
        synchronized (this) {
            return coreSettings.getStandardFontFamily();
        }
    }

    /**
     * Converts the core text size by name under the lock; valueOf can raise the same exceptions as
     * in getDefaultZoom.
     */
    public TextSize getTextSize() {
        synchronized (this) {
            return TextSize.valueOf(coreSettings.getTextSize().name());
        }
    }

    public int getTextZoom() {
        synchronized (this) {
            return coreSettings.getTextZoom();
        }
    }

    /**
     * Always false, returned under the lock; setUseDoubleTree stores nothing.
     */
    @Deprecated
    public boolean getUseDoubleTree() {
        synchronized (this) {
            return false;
        }
    }

    /**
     * Always false, because the matching setter below has an empty body.
     */
    @Deprecated
    public boolean getUseWebViewBackgroundForOverscrollBackground() {
        return false;
    }

    public boolean getUseWideViewPort() {
        synchronized (this) {
            return coreSettings.getUseWideViewPort();
        }
    }

    /**
     * Returns the core's integer user-agent selector as is, under the lock. getUserAgentString
     * reads the string form instead.
     */
    @Deprecated
    public int getUserAgent() {
        synchronized (this) {
            return coreSettings.getUserAgent();
        }
    }

    public String getUserAgentString() {
        synchronized (this) {
            return coreSettings.getUserAgentString();
        }
    }

    /**
     * Like the other unsynchronized setters, this passes the value straight to the core, with no
     * validation or caching on the bridge side.
     */
    public void setAllowContentAccess(boolean allow) {
        coreSettings.setAllowContentAccess(allow);
    }

    public void setAllowFileAccess(boolean allow) {
        coreSettings.setAllowFileAccess(allow);
    }

    public void setAllowFileAccessFromFileURLs(boolean flag) {
        coreSettings.setAllowFileAccessFromFileURLs(flag);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        coreSettings.setAllowUniversalAccessFromFileURLs(flag);
    }

    /**
     * The constructor also calls this with true, so every new bridge starts with the app cache
     * turned on in the core.
     */
    public void setAppCacheEnabled(boolean flag) {
        synchronized (this) {
            coreSettings.setAppCacheEnabled(flag);
        }
    }

    @SuppressWarnings(value = "deprecation_strip")
    @Deprecated
    public void setAppCacheMaxSize(long appCacheMaxSize) {
        synchronized (this) {
            coreSettings.setAppCacheMaxSize();
        }
    }

    /**
     * Passes the path through unchanged under the lock; a null path goes to the core as is.
     */
    public void setAppCachePath(String appCachePath) {
        synchronized (this) {
            coreSettings.setAppCachePath(appCachePath);
        }
    }

    public void setBlockNetworkImage(boolean flag) {
        synchronized (this) {
            coreSettings.setBlockNetworkImage(flag);
        }
    }

    public void setBlockNetworkLoads(boolean flag) {
        synchronized (this) {
            coreSettings.setBlockNetworkLoads(flag);
        }
    }

    public void setBuiltInZoomControls(boolean enabled) {
        coreSettings.setBuiltInZoomControls(enabled);
    }

    /**
     * Forwards the integer mode as is, with no range check in this bridge.
     */
    public void setCacheMode(int mode) {
        coreSettings.setCacheMode(mode);
    }

    public void setCursiveFontFamily(String font) {
        synchronized (this) {
            coreSettings.setCursiveFontFamily(font);
        }
    }

    public void setDatabaseEnabled(boolean flag) {
        synchronized (this) {
            coreSettings.setDatabaseEnabled(flag);
        }
    }

    @SuppressWarnings(value = "deprecation_strip")
    @Deprecated
    public void setDatabasePath(String databasePath) {
        synchronized (this) {
            coreSettings.setDatabasePath();
        }
    }

    /**
     * Forwards sizes unchanged under the lock; this bridge does no clamping to any minimum or
     * maximum.
     */
    public void setDefaultFixedFontSize(int size) {
        synchronized (this) {
            coreSettings.setDefaultFixedFontSize(size);
        }
    }

    public void setDefaultFontSize(int size) {
        synchronized (this) {
            coreSettings.setDefaultFontSize(size);
        }
    }

    public void setDefaultTextEncodingName(String encoding) {
        synchronized (this) {
            coreSettings.setDefaultTextEncodingName(encoding);
        }
    }

    /**
     * Looks up the core constant with CoreWebSettings.ZoomDensity.fromName on the export
     * constant's name. A null zoom throws NullPointerException at name() before the core is
     * reached. Unlike setLayoutAlgorithm and setTextSize, this setter takes no lock.
     */
    @Deprecated
    public void setDefaultZoom(WebSettings.ZoomDensity zoom) {
        coreSettings.setDefaultZoom(CoreWebSettings.ZoomDensity.fromName(zoom.name()));
    }

    public void setDisabledActionModeMenuItems(int menuItems) {
        coreSettings.setDisabledActionModeMenuItems(menuItems);
    }

    public void setDisplayZoomControls(boolean enabled) {
        coreSettings.setDisplayZoomControls(enabled);
    }

    public void setDomStorageEnabled(boolean flag) {
        synchronized (this) {
            coreSettings.setDomStorageEnabled(flag);
        }
    }

    /**
     * Accepts the flag and ignores it, so enableSmoothTransition keeps returning false.
     */
    @SuppressWarnings(value = "deprecation_strip")
    @Deprecated
    public void setEnableSmoothTransition(boolean enable) {
    }

    public void setFantasyFontFamily(String font) {
        synchronized (this) {
            coreSettings.setFantasyFontFamily(font);
        }
    }

    public void setFixedFontFamily(String font) {
        synchronized (this) {
            coreSettings.setFixedFontFamily(font);
        }
    }

    public void setGeolocationDatabasePath(String databasePath) {
        synchronized (this) {
            coreSettings.setGeolocationDatabasePath();
        }
    }

    public void setGeolocationEnabled(boolean flag) {
        synchronized (this) {
            coreSettings.setGeolocationEnabled(flag);
        }
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        synchronized (this) {
            coreSettings.setJavaScriptCanOpenWindowsAutomatically(flag);
        }
    }

    public void setJavaScriptEnabled(boolean flag) {
        synchronized (this) {
            coreSettings.setJavaScriptEnabled(flag);
        }
    }

    /**
     * Export-to-core name mapping. A null algorithm throws NullPointerException before the core is
     * reached.
     */
    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        synchronized (this) {
            coreSettings.setLayoutAlgorithm(CoreWebSettings.LayoutAlgorithm.fromName(algorithm.name()));
        }
    }

    /**
     * Empty body, so the flag is dropped and getLightTouchEnabled stays false.
     */
    @Deprecated
    public void setLightTouchEnabled(boolean enabled) {
    }

    public void setLoadWithOverviewMode(boolean overview) {
        coreSettings.setLoadWithOverviewMode(overview);
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        synchronized (this) {
            coreSettings.setLoadsImagesAutomatically(flag);
        }
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        coreSettings.setMediaPlaybackRequiresUserGesture(require);
    }

    public void setMinimumFontSize(int size) {
        synchronized (this) {
            coreSettings.setMinimumFontSize(size);
        }
    }

    public void setMinimumLogicalFontSize(int size) {
        synchronized (this) {
            coreSettings.setMinimumLogicalFontSize(size);
        }
    }

    public void setMixedContentMode(int mode) {
        coreSettings.setMixedContentMode(mode);
    }

    /**
     * Empty, which keeps getNavDump at its fixed false.
     */
    public void setNavDump(boolean enabled) {
    }

    public void setNeedInitialFocus(boolean flag) {
        coreSettings.setNeedInitialFocus(flag);
    }

    public void setOffscreenPreRaster(boolean enabled) {
        coreSettings.setOffscreenPreRaster(enabled);
    }

    /**
     * Maps the state by name like setDefaultZoom, but under the lock. A null state throws
     * NullPointerException before the core is called.
     */
    @Deprecated
    public void setPluginState(PluginState state) {
        synchronized (this) {
            coreSettings.setPluginState(CoreWebSettings.PluginState.fromName(state.name()));
        }
    }

    /**
     * Deprecated but still forwarded, so getPluginsEnabled reads back whatever the core holds.
     */
    @Deprecated
    public void setPluginsEnabled(boolean flag) {
        synchronized (this) {
            coreSettings.setPluginsEnabled(flag);
        }
    }

    /**
     * Takes the lock and stores nothing, so getPluginsPath is unaffected.
     */
    @SuppressWarnings(value = "deprecation_strip")
    @Deprecated
    public void setPluginsPath(String pluginsPath) {
        synchronized (this) {
        }
    }

    @SuppressWarnings(value = "deprecation_strip")
    @Deprecated
    public void setRenderPriority(RenderPriority priority) {
        synchronized (this) {
            CoreWebSettings.RenderPriority.fromName(priority.name());
            coreSettings.setRenderPriority();
        }
    }

    public void setSansSerifFontFamily(String font) {
        synchronized (this) {
            coreSettings.setSansSerifFontFamily(font);
        }
    }

    public void setSaveFormData(boolean save) {
        coreSettings.setSaveFormData(save);
    }

    /**
     * Deprecated but still forwarded, so getSavePassword reflects the core's value.
     */
    @Deprecated
    public void setSavePassword(boolean save) {
        coreSettings.setSavePassword(save);
    }

    public void setSerifFontFamily(String font) {
        synchronized (this) {
            coreSettings.setSerifFontFamily(font);
        }
    }

    public void setStandardFontFamily(String font) {
        synchronized (this) {
            coreSettings.setStandardFontFamily(font);
        }
    }

    /**
     * Writes under the lock, and its reader supportMultipleWindows reads under the same monitor.
     */
    public void setSupportMultipleWindows(boolean support) {
        synchronized (this) {
            coreSettings.setSupportMultipleWindows(support);
        }
    }

    /**
     * Unsynchronized, like its reader supportZoom.
     */
    public void setSupportZoom(boolean support) {
        coreSettings.setSupportZoom(support);
    }

    /**
     * Same name mapping as setLayoutAlgorithm. A null size throws NullPointerException.
     */
    public void setTextSize(TextSize size) {
        synchronized (this) {
            coreSettings.setTextSize(CoreWebSettings.TextSize.fromName(size.name()));
        }
    }

    /**
     * Forwarded unchanged under the lock; getTextZoom reads it back through the same monitor.
     */
    public void setTextZoom(int textZoom) {
        synchronized (this) {
            coreSettings.setTextZoom(textZoom);
        }
    }

    /**
     * Takes the lock but stores nothing, so getUseDoubleTree stays false.
     */
    @Deprecated
    public void setUseDoubleTree(boolean use) {
        synchronized (this) {
        }
    }

    /**
     * Empty, so the matching getter keeps returning false.
     */
    @SuppressWarnings(value = "deprecation_strip")
    @Deprecated
    public void setUseWebViewBackgroundForOverscrollBackground(boolean view) {
    }

    public void setUseWideViewPort(boolean use) {
        synchronized (this) {
            coreSettings.setUseWideViewPort(use);
        }
    }

    /**
     * Forwards the integer selector as is. setUserAgentString is the string-based path, and it
     * reaches the core only when a flag is set.
     */
    @Deprecated
    public void setUserAgent(int ua) {
        synchronized (this) {
            coreSettings.setUserAgent(ua);
        }
    }

    /**
     * The string reaches the core only when the flag checked below is true. Otherwise the call
     * does nothing, and getUserAgentString keeps returning the value the core already had.
     */
    public void setUserAgentString(String ua) {
        synchronized (this) {
            // The flag is read from the SdkFlags instance by name on every call rather than cached
            // in this bridge, so a change to it affects later calls without rebuilding the bridge.
            if (SdkFlags.getInstance().getBoolValue("IsRunningInWebViewSdk"))
                coreSettings.setUserAgentString(ua);
        }
    }

    /**
     * Reads under the lock, matching setSupportMultipleWindows.
     */
    public boolean supportMultipleWindows() {
        synchronized (this) {
            return coreSettings.supportMultipleWindows();
        }
    }

    public boolean supportZoom() {
        return coreSettings.supportZoom();
    }

}
