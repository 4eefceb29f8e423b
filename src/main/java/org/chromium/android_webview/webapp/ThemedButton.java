/*
 * Button styled entirely in code. On Lollipop and later it borrows the platform Material button's
 * state list animator. It then sets a state-based background with matching text colors, 8 dp
 * horizontal padding with no vertical padding, and 15 sp text. The dark flag chooses
 * DarkButtonDrawable with DarkButtonTextColors over AccentButtonDrawable with
 * WhiteButtonTextColors. The constructor runs applyStyle while dark is still false, so a new
 * button is accent-styled, and a later change to dark only shows after applyStyle runs again.
 */
package org.chromium.android_webview.webapp;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.widget.Button;

public final class ThemedButton extends Button{
    boolean dark;

    public ThemedButton(Context context) {
        super(context);
        this.applyStyle();
    }

    final void applyStyle() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Context context = this.getContext();
            int[] attrs = new int[]{android.R.attr.stateListAnimator};
            TypedArray array = context.obtainStyledAttributes(null, attrs, 0, android.R.style.Widget_Material_Button);
            int resourceId = array.getResourceId(0, 0);
            // The id is read before recycle, since a recycled TypedArray must not be used again.
            // An id of 0 leaves the animator null, which removes any press animation.
            array.recycle();
            StateListAnimator animator;
            if(resourceId != 0) {
                animator = AnimatorInflater.loadStateListAnimator(this.getContext(), resourceId);
            } else {
                animator = null;
            }

            this.setStateListAnimator(animator);
        }

        StateButtonDrawable background;
        if(this.dark) {
            background = new DarkButtonDrawable();
        } else {
            background = new AccentButtonDrawable();
        }

        this.setBackgroundDrawable(background);
        ColorStateList textColors;
        if(this.dark) {
            textColors = (new DarkButtonTextColors()).buildColorStateList();
        } else {
            textColors = (new WhiteButtonTextColors()).buildColorStateList();
        }

        this.setTextColor(textColors);
        Context context = this.getContext();
        float paddingDp = 8.0F;
        int paddingLeft = DensityUtils.dpToPx(context, paddingDp);
        int paddingRight = DensityUtils.dpToPx(context, paddingDp);
        this.setPadding(paddingLeft, 0, paddingRight, 0);
        this.setTextSize(15.0F);
    }
}
