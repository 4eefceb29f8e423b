/* Stand-in for the engine's context menu parameters that a contents client may build. */
package org.chromium.content.browser;

public class af {
}
