/*
 * Checks ThemedButton's text ColorStateList. By default both enabled and disabled give -1, which
 * is opaque white as an ARGB int. After switching to dark, enabled, disabled and pressed each get
 * their own color.
 */
package org.chromium.android_webview.webapp;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemedButtonTest {
    private static final int[] ENABLED = {android.R.attr.state_enabled};
    private static final int[] PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    /**
     * An empty state set lacks state_enabled, so it reads the disabled color.
     */
    private static final int[] DISABLED = {};

    @Test
    public void darkAndLightTextColorsPerState() {
        ThemedButton button = new ThemedButton(RuntimeEnvironment.getApplication());
        ColorStateList light = button.getTextColors();
        assertEquals(-1, light.getColorForState(ENABLED, 0));
        assertEquals(-1, light.getColorForState(DISABLED, 0));
        // The dark flag is set first and applyStyle is called before the colors are read again.
        button.dark = true;
        button.applyStyle();
        ColorStateList dark = button.getTextColors();
        assertEquals(-14332311, dark.getColorForState(ENABLED, 0));
        assertEquals(-3421237, dark.getColorForState(DISABLED, 0));
        assertEquals(-15657958, dark.getColorForState(PRESSED, 0));
    }
}
