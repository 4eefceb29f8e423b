/*
 * Carries one PictureInfo to the loader's onReceivePictureInfo when run, so the hand-off can be
 * queued on a handler rather than made at once.
 */
package com.uc.webkit.picture;

import com.uc.pictureviewer.interfaces.PictureInfo;

final class ReceivePictureInfoTask
        implements Runnable
{
    private final PictureSetLoader loader;
    private final PictureInfo pi;
    
    ReceivePictureInfoTask(PictureSetLoader loader, PictureInfo pi)
    {
        this.loader = loader;
        this.pi = pi;
    }
    
    @Override
    public final void run()
    {
        this.loader.onReceivePictureInfo(this.pi);
    }
}
