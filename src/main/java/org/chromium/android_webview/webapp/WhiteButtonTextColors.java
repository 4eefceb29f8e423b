/*
 * ThemedButton pairs these with AccentButtonDrawable when dark is false, so every state of that
 * button, disabled included, keeps the same text color.
 */
package org.chromium.android_webview.webapp;

import android.graphics.Color;

/**
 * Opaque white text, the same in every state.
 */
final class WhiteButtonTextColors extends ButtonTextColors {
    WhiteButtonTextColors() {
    }

    @Override
    public final int getSelectedColor() {
        return Color.WHITE;
    }

    @Override
    public final int getPressedColor() {
        return Color.WHITE;
    }

    @Override
    public final int getDisabledColor() {
        return Color.WHITE;
    }

    @Override
    public final int getDefaultColor() {
        return Color.WHITE;
    }
}
