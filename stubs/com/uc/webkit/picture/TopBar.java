/* Stand-in for the engine's picture viewer top bar: a container for a bar view, made by type with
 * the viewer's options. */
package com.uc.webkit.picture;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;

public class TopBar extends FrameLayout {
    public static final class Type {
        public static final int CUSTOM = 1;
    }

    final int type;
    final HashMap<String, Boolean> options;

    private TopBar(Context context, int type, HashMap<String, Boolean> options) {
        super(context);
        this.type = type;
        this.options = options;
    }

    public static TopBar create(int type, Context context, HashMap<String, Boolean> options) {
        return new TopBar(context, type, options);
    }
}
