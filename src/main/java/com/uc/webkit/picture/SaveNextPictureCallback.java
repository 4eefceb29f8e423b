/*
 * Each instance holds one step's loop state: index, bound, running count, directory, loader list
 * and final callback. It passes all of these on unchanged except the index and the count.
 */
package com.uc.webkit.picture;

import android.os.Bundle;
import android.webkit.ValueCallback;

import java.util.ArrayList;

/**
 * Answers one step of a save of all pictures: counts a success and, while the save is still
 * running, goes on with the next picture.
 */
final class SaveNextPictureCallback
        implements ValueCallback<Bundle>
{
    private final PictureSetLoader loader;
    private final int index;
    private final int maxIndex;
    private final ValueCallback<Integer> callback;
    private final int saveCount;
    private final String dir;
    private final ArrayList<PictureSetLoader.UrlPictureLoader> loaders;
    
    SaveNextPictureCallback(PictureSetLoader loader, int index, int maxIndex, ValueCallback<Integer> callback, int saveCount, String dir, ArrayList<PictureSetLoader.UrlPictureLoader> loaders)
    {
        this.loader = loader;
        this.index = index;
        this.maxIndex = maxIndex;
        this.callback = callback;
        this.saveCount = saveCount;
        this.dir = dir;
        this.loaders = loaders;
    }
    
    @Override
    public final void onReceiveValue(Bundle result)
    {
        // saving is cleared by SaveTimeoutTask after 60 s. A late answer then ends the chain here,
        // and this step makes no further call.
        if (!this.loader.saving) {
            return;
        }
        // A null bundle or a false succeed leaves the count as it was; for example, saveCount 3
        // and a succeeding answer pass 4 on.
        int count = this.saveCount;
        if ((result != null) && (result.getBoolean("succeed"))) {
            count++;
        }
        // The chain moves to index + 1 even after a failed step, so one bad picture does not stop
        // the rest.
        this.loader.saveNextPicture(this.index + 1, this.dir, this.maxIndex, count, this.callback, this.loaders);
    }
}
