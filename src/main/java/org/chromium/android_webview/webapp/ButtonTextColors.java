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
        // A color state list takes the first set that matches, so a button that is both selected
        // and pressed shows the selected color. The empty set matches every state and must stay
        // last.
        int[][] states = new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {}};
        return new ColorStateList(states, new int[]{getSelectedColor(), getPressedColor(), getDisabledColor(), getDefaultColor()});
    }
}
