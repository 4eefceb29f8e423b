/* Stand-in for the engine's per-origin permission store: a prompt's answer reaches the callback. */
package com.uc.webkit;

public class OriginPermissions {
    /** Receives the answer for an origin. */
    public interface Callback {
    }
}
