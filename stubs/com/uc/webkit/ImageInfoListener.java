/* Stand-in for the engine's image-info listener: told of the images a page holds that pass the size
   limits it was installed with. */
package com.uc.webkit;

public interface ImageInfoListener {
    void onImageInfo(String url, int width, int height);
}
