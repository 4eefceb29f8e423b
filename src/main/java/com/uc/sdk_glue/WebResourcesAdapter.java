/*
 * Supplies the core with UI text, colours and drawables by name. Text and colours are served from
 * per-instance override maps, filled on first lookup from static defaults: text through
 * ResourceProvider ids in resourceIds, and colours from defaultColors chosen by the IsNightMode
 * flag. Drawables pass straight through ResourceProvider by id. Constructing an instance rebuilds
 * both static maps, so all instances share the latest defaults.
 */
package com.uc.sdk_glue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.uc.webkit.ResourceProvider;
import com.uc.webview.browser.interfaces.IWebResources;
import com.uc.webview.browser.interfaces.IWebResourcesListener;

import java.util.HashMap;

public final class WebResourcesAdapter implements IWebResources {
    /**
     * Static defaults shared by every instance; initColors rebuilds them at construction and on
     * onResourcesChanged.
     */
    private static HashMap<String, Integer> defaultColors;
    /**
     * Maps names to ResourceProvider ids; only these names resolve in getText, setDrawable and
     * getDrawable.
     */
    private static HashMap<String, Integer> resourceIds;
    private final HashMap<String, Drawable> drawableCache = new HashMap();
    /**
     * Receives willGetResource requests when ResourcesHandler handles message 0 for this adapter.
     */
    IWebResourcesListener listener = null;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    ResourcesHandler handler = null;
    private final HashMap<String, Integer> colorOverrides = new HashMap();
    private final Resources resources;
    private final HashMap<String, String> textOverrides = new HashMap();

    /**
     * Message 0 carries the adapter in obj. The two resource requests are made only if both the
     * adapter and its listener are non-null; other codes are ignored.
     */
    static final class ResourcesHandler extends Handler {
        public ResourcesHandler(Looper looper) {
            super(looper);
        }

        public final void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    WebResourcesAdapter webResourcesAdapter = (WebResourcesAdapter) message.obj;
                    if (webResourcesAdapter != null && webResourcesAdapter.listener != null) {
                        webResourcesAdapter.listener.willGetResource("com.android.internal.R$raw.nodomain", 4);
                        webResourcesAdapter.listener.willGetResource("com.android.internal.R$raw.loaderror", 4);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final String getBitmapPath(String name) {
        return null;
    }

    /**
     * Replaces defaultColors with the night or day palette, read from IsNightMode at call time.
     * Both palettes use the same 20 names and differ in some values.
     */
    private static void initColors() {
        defaultColors = new HashMap();
        if (SdkFlags.getInstance().getBoolValue("IsNightMode")) {
            defaultColors.put("focusFrameBorder", -16751933);
            defaultColors.put("focusFrameFilled", 862905855);
            defaultColors.put("focusFrameBorderGrey", 1277569327);
            defaultColors.put("focusFrameFilledGrey", 421536295);
            defaultColors.put("scrollbarThumb", -867730760);
            defaultColors.put("scrollbarBg", -15329511);
            defaultColors.put("textSelectionBg", -1227887873);
            defaultColors.put("textSelectionFg", 1228125669);
            defaultColors.put("contentEditableTextSelBg", -16226817);
            defaultColors.put("contentEditableTextSelFg", 1711298047);
            defaultColors.put("textSearchBorder", -2708477);
            defaultColors.put("textSearchFilled", 1728049152);
            defaultColors.put("textSelectionCaretStart", -15887393);
            defaultColors.put("textSelectionCaretEnd", -16623932);
            defaultColors.put("textSelectionCaretShadowStart", 495310463);
            defaultColors.put("textSelectionCaretShadowEnd", 495310336);
            defaultColors.put("webviewBg", -13618892);
            defaultColors.put("freecopymenu_textcolor", -6908266);
            defaultColors.put("drop_down_bg_color", -15657958);
            defaultColors.put("drop_down_text_color", -11183522);
            // The early return keeps the day palette below from overwriting the night values.
            return;
        }
        defaultColors.put("focusFrameBorder", -16751933);
        defaultColors.put("focusFrameFilled", 862905855);
        defaultColors.put("focusFrameBorderGrey", 1277569327);
        defaultColors.put("focusFrameFilledGrey", 421536295);
        defaultColors.put("scrollbarThumb", -4994329);
        defaultColors.put("scrollbarBg", -1);
        defaultColors.put("textSelectionBg", -1227887873);
        defaultColors.put("textSelectionFg", 1228125669);
        defaultColors.put("contentEditableTextSelBg", -16226817);
        defaultColors.put("contentEditableTextSelFg", 1711311871);
        defaultColors.put("textSearchBorder", -2708477);
        defaultColors.put("textSearchFilled", 1728049152);
        defaultColors.put("textSelectionCaretStart", -15887393);
        defaultColors.put("textSelectionCaretEnd", -16623932);
        defaultColors.put("textSelectionCaretShadowStart", 495310463);
        defaultColors.put("textSelectionCaretShadowEnd", 495310336);
        defaultColors.put("webviewBg", -1);
        defaultColors.put("freecopymenu_textcolor", -1);
        defaultColors.put("drop_down_bg_color", -855310);
        defaultColors.put("drop_down_text_color", -6710887);
    }

    /**
     * Also resets the static resourceIds, so building a new adapter replaces the map that existing
     * instances read.
     */
    public WebResourcesAdapter(Resources resources) {
        this.handler = new ResourcesHandler(Looper.getMainLooper());
        initColors();
        resourceIds = new HashMap();
        resourceIds.put("freemenu_background_9", 31020);
        resourceIds.put("copy", 33038);
        resourceIds.put("cut", 33039);
        resourceIds.put("paste", 33040);
        resourceIds.put("search", 33041);
        resourceIds.put("share", 33042);
        resourceIds.put("text_selection", 33043);
        resourceIds.put("text_full_selection", 33044);
        resourceIds.put("expand_selection", 33045);
        resourceIds.put("share_to", 33046);
        resourceIds.put("fast_scroll_thumb_day", 31004);
        resourceIds.put("fast_scroll_thumb_night", 31005);
        this.resources = resources;
    }

    /**
     * Ignores its arguments; the ids are fixed in the constructor's resourceIds map.
     */
    public final void setResourceId(String name, int resId) {
    }

    public final int getResourceId(String name) {
        return -1;
    }

    public final void setBitmapPath(String name, String path) {
    }

    /**
     * Checks overrides first, then resourceIds. A found id is read through ResourceProvider and
     * cached as an override, so later calls skip the provider; for example, "copy" is fetched once
     * and then served from textOverrides. Unknown names give null.
     */
    public final String getText(String name) {
        String text = null;
        if (this.textOverrides.containsKey(name)) {
            text = this.textOverrides.get(name);
        } else if (resourceIds.containsKey(name)) {
            int resId = resourceIds.get(name).intValue();
            text = ResourceProvider.getInstance().getString(resId);
            setText(name, text);
        }
        return text;
    }

    public final void setText(String name, int resId) {
        // Reads from the app Resources given at construction, not from ResourceProvider.
        setText(name, this.resources.getString(resId));
    }

    public final void setText(String name, String text) {
        this.textOverrides.put(name, text);
    }

    public final void setColor(String name, int color) {
        this.colorOverrides.put(name, color);
    }

    /**
     * Checks overrides first, then defaults. A default is copied into the overrides on first read,
     * so a later day/night switch shows only after onResourcesChanged clears them. Unknown names
     * return -1.
     */
    public final int getColor(String name) {
        if (this.colorOverrides.containsKey(name)) {
            return this.colorOverrides.get(name).intValue();
        }
        if (defaultColors.containsKey(name)) {
            int color = defaultColors.get(name).intValue();
            setColor(name, color);
            return color;
        }
        return -1;
    }

    public final void setDrawable(String name, Drawable drawable) {
        BitmapDrawable bitmapDrawable;
        // Null drawables and drawables without a positive intrinsic size are dropped, and names
        // not in resourceIds are ignored.
        if (drawable == null) {
            bitmapDrawable = null;
        } else if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmapDrawable = null;
        } else if (drawable instanceof BitmapDrawable) {
            bitmapDrawable = (BitmapDrawable) drawable;
        } else {
            // Render non-bitmap drawables into a bitmap of their intrinsic size
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into an empty rectangle.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(bitmap);
        }
        if (bitmapDrawable != null && resourceIds.containsKey(name)) {
            // The bitmap is stored in ResourceProvider's cache under the id for that name.
            ResourceProvider.getInstance().setCacheResource(resourceIds.get(name).intValue(), bitmapDrawable);
        }
    }

    public final Drawable getDrawable(String name) {
        if (resourceIds.containsKey(name)) {
            // Known names are fetched from ResourceProvider by id; unknown names give null.
            return ResourceProvider.getInstance().getDrawable(resourceIds.get(name).intValue());
        }
        return null;
    }

    public final void onResourcesChanged(int type) {
        // Clears all colour overrides, including those set explicitly through setColor, then
        // rebuilds the defaults from the current IsNightMode flag. Text overrides are kept.
        this.colorOverrides.clear();
        initColors();
    }
}
