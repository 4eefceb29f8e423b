/* Stand-in for the engine's picture viewer bottom bar: its bar types. */
package com.uc.webkit.picture;

public final class BottomBar {
    public static final class Type {
        public static final int CUSTOM = 1;
    }
}
