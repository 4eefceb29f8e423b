package org.chromium.android_webview.webapp;

/**
 * Text colors for dark buttons. The default and disabled values equal DarkButtonDrawable's enabled
 * and disabled stroke colors.
 */
final class DarkButtonTextColors extends ButtonTextColors {
    DarkButtonTextColors() {
    }

    @Override
    public final int getSelectedColor() {
        return -15657958;
    }

    @Override
    public final int getPressedColor() {
        return -15657958;
    }

    @Override
    public final int getDisabledColor() {
        return -3421237;
    }

    @Override
    public final int getDefaultColor() {
        return -14332311;
    }
}
