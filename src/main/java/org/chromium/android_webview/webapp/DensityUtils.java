/*
 * Converts dp to pixels by display density, rounded; 10 dp at density 1.5 gives 15.
 */
package org.chromium.android_webview.webapp;

import android.content.Context;

final class DensityUtils {
    private DensityUtils() {
    }

    static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
