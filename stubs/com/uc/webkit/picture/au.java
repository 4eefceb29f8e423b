/* Stand-in for the engine's picture viewer under its short name: the same viewer as
 * CorePictureViewer, made by the core web view. */
package com.uc.webkit.picture;

import android.content.Context;

public class au extends CorePictureViewer {
    /** Exit types under short names: f is the back key. */
    public static final class f {
        public static final int f = ExitTypes.BACK_PRESS;
    }

    public au(Context context) {
        super(context);
    }
}
