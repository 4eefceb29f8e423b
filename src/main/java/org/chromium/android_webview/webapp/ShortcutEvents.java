package org.chromium.android_webview.webapp;

final class ShortcutEvents {
    private ShortcutEvents() {
    }

    /**
     * Counts an added shortcut under key 17, beside the dialog choices under key 16.
     */
    static void onShortcutAdded() {
        // Adds 1 on every call, so adding the same shortcut twice counts twice.
        StatsReporter.reportCount(17, 1);
    }
}
