/* Stand-in for the engine's web-message port as a channel hands it out. */
package com.uc.webkit;

public class av extends MessagePort {
    /** A new channel: two ports, each posting to the other. */
    static av[] a() {
        av p0 = new av();
        av p1 = new av();
        p0.other = p1;
        p1.other = p0;
        return new av[]{p0, p1};
    }
}
