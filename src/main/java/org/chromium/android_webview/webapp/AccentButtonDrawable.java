/*
 * Supplies the four state drawables that StateButtonDrawable's constructor registers for the
 * accent button style, which ThemedButton picks when its dark flag is false. Each is a rounded
 * rectangle with a stroke of width 1 and corner radius 4, in raw pixels because neither value is
 * converted from dp. Selected and pressed are identical solid fills in the stroke color.
 */
package org.chromium.android_webview.webapp;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

final class AccentButtonDrawable extends StateButtonDrawable {
    AccentButtonDrawable() {
    }

    @Override
    public final Drawable getSelectedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        int strokeWidth = 1;
        int color = -13460514;
        drawable.setStroke(strokeWidth, color);
        float cornerRadius = (float)4;
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    public final Drawable getPressedDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        int strokeWidth = 1;
        int color = -13460514;
        drawable.setStroke(strokeWidth, color);
        float cornerRadius = (float)4;
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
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
        int color = -13460514;
        drawable.setStroke(strokeWidth, color);
        float cornerRadius = (float)4;
        drawable.setCornerRadius(cornerRadius);
        // The resting state keeps the shared stroke color but fills with a second color, so
        // pressing or selecting changes only the body.
        drawable.setColor(-12417548);
        return drawable;
    }
}
