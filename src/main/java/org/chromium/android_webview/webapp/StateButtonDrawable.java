/*
 * Base for button backgrounds that turns four subclass-supplied drawables into one
 * StateListDrawable. StateListDrawable uses the first entry that matches. Because selected is
 * registered before pressed and disabled, a selected button shows the selected drawable even while
 * pressed or disabled.
 */
package org.chromium.android_webview.webapp;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import org.chromium.base.annotations.JNINamespace;

@JNINamespace("android_webview::uc")
public abstract class StateButtonDrawable extends StateListDrawable {
    /**
     * The getters run from this constructor, before any subclass fields are set, so they must not
     * depend on instance state. Null drawables are skipped, except for the default.
     */
    public StateButtonDrawable() {
        Drawable drawable = this.getSelectedDrawable();
        int[] stateSet;
        if(drawable != null) {
            stateSet = new int[]{android.R.attr.state_selected};
            this.addState(stateSet, drawable);
        }

        drawable = this.getPressedDrawable();
        if(drawable != null) {
            stateSet = new int[]{android.R.attr.state_pressed};
            this.addState(stateSet, drawable);
        }

        drawable = this.getDisabledDrawable();
        if(drawable != null) {
            // The negated attribute matches when the view is not enabled.
            stateSet = new int[]{-android.R.attr.state_enabled};
            this.addState(stateSet, drawable);
        }

        drawable = this.getDefaultDrawable();
        stateSet = new int[0];
        // An empty state set matches every state, so the default must come last to avoid hiding
        // the entries before it.
        this.addState(stateSet, drawable);
    }

    public abstract Drawable getDefaultDrawable();

    public abstract Drawable getDisabledDrawable();

    public abstract Drawable getPressedDrawable();

    public abstract Drawable getSelectedDrawable();
}
