/* Stand-in for the engine's picture viewer bottom bar container: a frame that holds a bar view. */
package com.uc.webkit.picture;

import android.content.Context;
import android.widget.FrameLayout;

public class BottomBarContainer extends FrameLayout {
    public BottomBarContainer(Context context) {
        super(context);
    }
}
