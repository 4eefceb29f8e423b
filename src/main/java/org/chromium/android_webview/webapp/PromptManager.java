package org.chromium.android_webview.webapp;

import android.content.Context;
import android.widget.Toast;

/**
 * The prompt shown when the user asks to be reminded of the banner later.
 */
final class PromptManager {
    static PromptManager instance;

    void show(Context context) {
        // Only shows a short toast. Nothing is stored or scheduled here.
        Toast.makeText(context, "You will be reminded later", Toast.LENGTH_SHORT).show();
    }
}
