/* Stand-in for the engine's text-selection menu switch: whether the menu may show. */
package com.uc.webkit;

public class ao {
    private boolean enabled = true;

    public boolean a() {
        return enabled;
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
