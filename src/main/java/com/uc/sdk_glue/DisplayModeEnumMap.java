/*
 * Builds a table from the core viewer's int display modes to the case labels 1 to 3 that
 * DisplayModeListenerAdapter switches on. Each entry is set in its own try, so a missing constant
 * leaves only its slot at 0.
 */
package com.uc.sdk_glue;

// Maps the viewer's display mode values to switch case labels.
final class DisplayModeEnumMap {

    /**
     * The table is indexed by mode minus one and sized by the count of DisplayModes values; a slot
     * left at 0 matches no case and yields Unknown.
     */
    static final int[] displayModeMap = new int[com.uc.webkit.picture.CorePictureViewer.DisplayModes.values().length];

    static {
        try {
            displayModeMap[com.uc.webkit.picture.CorePictureViewer.DisplayModes.NORMAL - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            displayModeMap[com.uc.webkit.picture.CorePictureViewer.DisplayModes.HD - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            displayModeMap[com.uc.webkit.picture.CorePictureViewer.DisplayModes.AUTOPLAY - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
    
    private DisplayModeEnumMap() {}
}
