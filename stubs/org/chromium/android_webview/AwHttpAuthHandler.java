/* Stand-in for the engine's HTTP authentication handler: a() cancels the request. */
package org.chromium.android_webview;

public class AwHttpAuthHandler {
    public boolean cancelled;

    public void a() {
        cancelled = true;
    }
}
