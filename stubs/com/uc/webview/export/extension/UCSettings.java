/* Stand-in for the SDK's process-wide extension settings: whether the app shows its own error
 * pages. */
package com.uc.webview.export.extension;

public class UCSettings {
    private static boolean sEnableCustomErrorPage;

    public static void setEnableCustomErrorPage(boolean enable) {
        sEnableCustomErrorPage = enable;
    }

    public static boolean isEnableCustomErrorPage() {
        return sEnableCustomErrorPage;
    }
}
