/*
 * Supplies the state drawables for the dark button style, each a rounded rectangle with a stroke
 * of width 1 and corner radius 4 in raw pixels. Selected and pressed are solid fills in the stroke
 * color. The disabled state is an outline in a second color, the same one AccentButtonDrawable
 * uses when disabled.
 */
package org.chromium.android_webview.webapp;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

final class DarkButtonDrawable extends StateButtonDrawable {
    DarkButtonDrawable() {
    }

    @Override
    public final Drawable getSelectedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        int strokeWidth = 1;
        drawable.setStroke(strokeWidth, -14332311);
        float cornerRadius = (float)4;
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(-14332311);
        return drawable;
    }

    @Override
    public final Drawable getPressedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        int strokeWidth = 1;
        drawable.setStroke(strokeWidth, -14332311);
        float cornerRadius = (float)4;
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(-14332311);
        return drawable;
    }

    @Override
    public final Drawable getDisabledDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        int strokeWidth = 1;
        drawable.setStroke(strokeWidth, -3421237);
        drawable.setCornerRadius((float)4);
        // Fully transparent fill.
        drawable.setColor(16777215);
        return drawable;
    }

    @Override
    public final Drawable getDefaultDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        int strokeWidth = 1;
        // The resting state keeps the selected and pressed stroke but has a transparent fill, so
        // it shows only an outline until the fill appears on touch or selection.
        drawable.setStroke(strokeWidth, -14332311);
        float cornerRadius = (float)4;
        drawable.setCornerRadius(cornerRadius);
        // Fully transparent fill.
        drawable.setColor(16777215);
        return drawable;
    }
}
