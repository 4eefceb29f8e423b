/* Stand-in for the engine's pre-read manager: a client asked to pre-read a path. */
package com.uc.webkit;

public class PrereadManager {
    /** The side that gets the pre-read result. */
    public interface Client {
    }
}
