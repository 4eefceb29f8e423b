package org.chromium.android_webview.webapp;

import android.content.res.ColorStateList;

/**
 * Text colors per button state, in StateButtonDrawable's order: selected, pressed, disabled, then
 * the empty default set, so the first matching entry wins the same way.
 */
abstract class ButtonTextColors {
    public abstract int getSelectedColor();

    public abstract int getPressedColor();

    public abstract int getDisabledColor();

    public abstract int getDefaultColor();

    final ColorStateList buildColorStateList() {
        int[][] states = new int[][]{{16842913}, {16842919}, {-16842910}, {}};
        return new ColorStateList(states, new int[]{getSelectedColor(), getPressedColor(), getDisabledColor(), getDefaultColor()});
    }
}
