/* Stand-in for the engine's image-count listener: told how many images a page holds. */
package com.uc.webkit;

public interface ImageCountListener {
    void onImageCountChanged(int count);
}
