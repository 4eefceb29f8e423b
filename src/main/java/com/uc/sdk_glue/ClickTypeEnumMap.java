package com.uc.sdk_glue;

// Maps the viewer's click type values to switch case labels.
final class ClickTypeEnumMap {

    /**
     * Indexed by click type minus one. Only NAV_ITEM is mapped, so every other click type reads 0.
     */
    static final int[] clickTypeMap = new int[com.uc.webkit.picture.CorePictureViewer.ClickTypes.values().length];

    static {
        try {
            clickTypeMap[com.uc.webkit.picture.CorePictureViewer.ClickTypes.NAV_ITEM - 1] = 1;
        } catch (NoSuchFieldError e) {}
    }
    
    private ClickTypeEnumMap() {}
}
