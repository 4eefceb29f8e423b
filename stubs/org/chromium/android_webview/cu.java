/* Stand-in for the engine's receiver of a JS dialog's answer: a() cancels, b() confirms. */
package org.chromium.android_webview;

public class cu {
    /** 0 while unanswered, -1 cancelled, 1 confirmed. */
    public int answer;

    public void a() {
        answer = -1;
    }

    public void b() {
        answer = 1;
    }
}
