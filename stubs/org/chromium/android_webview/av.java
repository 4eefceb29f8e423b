/* Stand-in for the engine's details of a render process that has gone. */
package org.chromium.android_webview;

public class av {
}
