/* Stand-in for the engine's request of a page for a permission: b() denies it. */
package org.chromium.android_webview.permission;

public class AwPermissionRequest {
    public boolean denied;

    public void b() {
        denied = true;
    }
}
