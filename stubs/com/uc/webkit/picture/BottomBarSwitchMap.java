/* Stand-in for the engine's switch map over bottom bar types: slot type - 1 holds the case label. */
package com.uc.webkit.picture;

public final class BottomBarSwitchMap {
    public static final int[] typeMap = new int[1];

    static {
        typeMap[BottomBar.Type.CUSTOM - 1] = 1;
    }
}
