/*
 * Builds two lookup tables, from the core viewer's int display modes and exit types to the small
 * case labels that PictureViewerAdapter's switches use. Each table is indexed by the core value
 * minus one and sized by the count of that type's values.
 */
package com.uc.sdk_glue;

// Maps the viewer's exit type and display mode values to switch case labels.
final class PictureViewerEnumMaps {

    static final int[] exitTypeMap;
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
        // exitTypeMap is final but not assigned where it is declared, so it must be created here
        // before any of its slots are filled.
        exitTypeMap = new int[com.uc.webkit.picture.CorePictureViewer.ExitTypes.values().length];
        try {
            // Each entry sits in its own try, so a missing constant leaves only its slot at 0,
            // which the switch treats as Unknown. The labels 1 to 5 follow the switch's case
            // order.
            exitTypeMap[com.uc.webkit.picture.CorePictureViewer.ExitTypes.SLIDE_DOWN - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            exitTypeMap[com.uc.webkit.picture.CorePictureViewer.ExitTypes.SLIDE_RIGHT - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            exitTypeMap[com.uc.webkit.picture.CorePictureViewer.ExitTypes.TOP_BUTTON - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            exitTypeMap[com.uc.webkit.picture.CorePictureViewer.ExitTypes.CLICK - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            exitTypeMap[com.uc.webkit.picture.CorePictureViewer.ExitTypes.BACK_PRESS - 1] = 5;
        } catch (NoSuchFieldError e) {}
    }
    
    private PictureViewerEnumMaps() {}
}
