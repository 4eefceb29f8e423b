/* Stand-in for the engine's resource response that a contents client may supply for a request. */
package org.chromium.android_webview;

public class AwWebResourceResponse {
}
