/*
 * A Runnable that starts the loader's picture-info loading when run, so the start can be posted or
 * delayed.
 */
package com.uc.webkit.picture;

final class StartLoadTask
        implements Runnable
{
    private final PictureSetLoader loader;
    
    StartLoadTask(PictureSetLoader loader)
    {
        this.loader = loader;
    }
    
    @Override
    public final void run()
    {
        this.loader.startLoadPictureInfo();
    }
}
