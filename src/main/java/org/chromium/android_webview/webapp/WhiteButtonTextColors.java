package org.chromium.android_webview.webapp;

/**
 * -1 is opaque white as an ARGB int, so the text looks the same in every state.
 */
final class WhiteButtonTextColors extends ButtonTextColors {
    WhiteButtonTextColors() {
    }

    @Override
    public final int getSelectedColor() {
        return -1;
    }

    @Override
    public final int getPressedColor() {
        return -1;
    }

    @Override
    public final int getDisabledColor() {
        return -1;
    }

    @Override
    public final int getDefaultColor() {
        return -1;
    }
}
