package com.uc.webkit.picture;

/**
 * Posted for 60 s when a save of all pictures starts: a save still running then has hung, and is
 * ended so that a new one can start.
 */
final class SaveTimeoutTask
        implements Runnable
{
    private final PictureSetLoader loader;
    
    SaveTimeoutTask(PictureSetLoader loader)
    {
        this.loader = loader;
    }
    
    @Override
    public final void run()
    {
        // Only clears the flag; SaveNextPictureCallback sees it and stops the chain at its next
        // step.
        this.loader.saving = false;
    }
}
