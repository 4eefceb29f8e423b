/* Stand-in for the engine's text-selection client: told of the view's text-selection events. */
package com.uc.webkit;

public interface TextSelectionClient {
    void onSelectionDone();
}
