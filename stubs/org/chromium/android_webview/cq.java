/* Stand-in for the engine's receiver of a JS prompt's answer: a() cancels the prompt. */
package org.chromium.android_webview;

public class cq {
    public boolean cancelled;

    public void a() {
        cancelled = true;
    }
}
