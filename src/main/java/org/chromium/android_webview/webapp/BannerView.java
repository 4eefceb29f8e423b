/*
 * Builds the banner card in code: a white container 135 dp tall holding a header row, a footer row
 * and a close area. The header row holds an icon beside a title and a subtitle. The footer row
 * holds the install button pinned to the right and a one-line footer text. The close area sits in
 * the top end corner. The icon, subtitle, close container and install button are package-visible.
 * The title can change only through setTitle, and the footer text and close image are private.
 * Touches are consumed by the banner itself.
 */
package org.chromium.android_webview.webapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.chromium.base.ResourceProvider;
import org.chromium.base.annotations.JNINamespace;

@JNINamespace("android_webview::uc")
public final class BannerView extends FrameLayout {
    FrameLayout container;
    ImageView iconView;
    TextView subtitle;
    LinearLayout closeContainer;
    ThemedButton installButton;
    private TextView footerView;
    private TextView titleView;
    private ImageView closeIcon;

    public BannerView(Context context) {
        super(context);
        this.container = new FrameLayout(context);
        this.iconView = new ImageView(context);
        int iconWidth = DensityUtils.dpToPx(context, 50.0F);
        int iconHeight = DensityUtils.dpToPx(context, 50.0F);
        // The icon is a fixed 50 by 50 dp square and comes first in the horizontal header row.
        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(iconWidth, iconHeight);
        this.titleView = new TextView(context);
        TextPaint titlePaint = this.titleView.getPaint();
        boolean fakeBold = true;
        titlePaint.setFakeBoldText(fakeBold);
        int titleColor = -13091010;
        this.titleView.setTextColor(titleColor);
        float titleSize = 16.0F;
        this.titleView.setTextSize(titleSize);
        this.titleView.setGravity(Gravity.TOP);
        int maxLines = 1;
        this.titleView.setMaxLines(maxLines);
        this.subtitle = new TextView(context);
        // Title and subtitle both get FrameLayout's default match-parent size, so they cover the
        // same text area and only their top and bottom gravity keeps the lines apart.
        this.subtitle.setGravity(Gravity.BOTTOM);
        int subtitleColor = -7167843;
        this.subtitle.setTextColor(subtitleColor);
        FrameLayout textContainer = new FrameLayout(context);
        textContainer.addView(this.titleView);
        textContainer.addView(this.subtitle);
        int paddingLeft = DensityUtils.dpToPx(context, 18.0F);
        int paddingTop = DensityUtils.dpToPx(context, 3.0F);
        int paddingRight = 0;
        int paddingBottom = DensityUtils.dpToPx(context, 3.0F);
        // The text area is inset 18 dp from the icon and 3 dp top and bottom, with no end padding;
        // its height fills the 55 dp header.
        textContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, matchParent);
        LinearLayout headerLayout = new LinearLayout(context);
        int headerHeight = DensityUtils.dpToPx(context, 55.0F);
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(matchParent, headerHeight);
        headerParams.gravity = Gravity.TOP | Gravity.START;
        headerParams.topMargin = DensityUtils.dpToPx(context, 18.0F);
        headerParams.leftMargin = DensityUtils.dpToPx(context, 18.0F);
        headerParams.rightMargin = DensityUtils.dpToPx(context, 18.0F);
        headerLayout.addView(this.iconView, iconParams);
        headerLayout.addView(textContainer, textParams);
        this.installButton = new ThemedButton(context);
        RelativeLayout footerLayout = new RelativeLayout(context);
        int footerHeight = DensityUtils.dpToPx(context, 38.0F);
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(matchParent, footerHeight);
        footerParams.gravity = Gravity.BOTTOM;
        footerParams.leftMargin = DensityUtils.dpToPx(context, 18.0F);
        // The footer row is 38 dp tall at the bottom, with an 18 dp left and 15 dp bottom margin.
        // Inside it the button is 35 dp tall with a 15 dp right margin.
        footerParams.bottomMargin = DensityUtils.dpToPx(context, 15.0F);
        int buttonHeight = DensityUtils.dpToPx(context, 35.0F);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight);
        buttonParams.rightMargin = DensityUtils.dpToPx(context, 15.0F);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.footerView = new TextView(context);
        float footerTextSize = 13.0F;
        this.footerView.setTextSize(footerTextSize);
        this.footerView.setMaxLines(maxLines);
        RelativeLayout.LayoutParams footerTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The footer text has no horizontal rule, so it starts at the row's left edge, 5 dp in,
        // aligned to the bottom. It uses 13 sp and the one-line limit set above.
        footerTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerTextParams.leftMargin = DensityUtils.dpToPx(context, 5.0F);
        footerLayout.addView(this.installButton, buttonParams);
        footerLayout.addView(this.footerView, footerTextParams);
        this.closeContainer = new LinearLayout(context);
        int closeWidth = DensityUtils.dpToPx(context, 40.0F);
        int closeHeight = DensityUtils.dpToPx(context, 40.0F);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeWidth, closeHeight);
        // The close area is 40 by 40 dp in the top end corner. CENTER_INSIDE only shrinks the icon
        // to fit and never crops it.
        closeParams.gravity = Gravity.TOP | Gravity.END;
        this.closeIcon = new ImageView(context);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        this.closeIcon.setScaleType(scaleType);
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sourceDensity = DisplayMetrics.DENSITY_XHIGH;
        options.inDensity = sourceDensity;
        int targetDensity = context.getResources().getDisplayMetrics().densityDpi;
        options.inTargetDensity = targetDensity;
        // The options describe an xhdpi (320 dpi) source scaled to the screen's densityDpi, if
        // getBitmap decodes with them. For example, a 480 dpi screen gives a factor of 480 / 320 =
        // 1.5.
        options.inScaled = true;
        Bitmap closeBitmap = resourceProvider.getBitmap(31023, options);
        this.closeIcon.setImageBitmap(closeBitmap);
        LinearLayout closeLayout = this.closeContainer;
        ImageView closeImage = this.closeIcon;
        FrameLayout.LayoutParams closeIconParams = new FrameLayout.LayoutParams(matchParent, matchParent);
        closeLayout.addView(closeImage, closeIconParams);
        this.container.addView(headerLayout, headerParams);
        this.container.addView(footerLayout, footerParams);
        // The close area is added last, so it draws above the header and gets touches first where
        // the two overlap.
        this.container.addView(closeLayout, closeParams);
        FrameLayout background = this.container;
        background.setBackgroundColor(Color.WHITE);
        // Height check: 18 dp margin plus the 55 dp header at the top, and the 38 dp footer plus
        // 15 dp margin at the bottom, use 126 of the 135 dp, leaving 9 dp between them.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(matchParent, DensityUtils.dpToPx(context, 135.0F));
        this.addView(background, rootParams);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Children still receive the event through super. Returning true whatever they report
        // claims every gesture, so touches on blank banner areas never reach views behind it.
        super.dispatchTouchEvent(event);
        return true;
    }

    public final void setTitle(String title) {
        // Null or empty titles are ignored, so the previous text stays.
        if(TextUtils.isEmpty(title)) {
            return;
        }
        this.titleView.setText(title);
    }

}
