/*
 * Writes one fetched picture to disk and reports the outcome through a bundle from
 * SaveResultBundles, which carries the succeed, image_url and saved_file_name keys.
 */
package com.uc.webkit.picture;

import android.os.Bundle;
import android.webkit.ValueCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The fetch callback of a picture save: writes the fetched bytes into the directory, under the
 * given name or else the last part of the url, and answers once.
 */
final class SavePictureCallback
        implements com.uc.webkit.ResourceFetcher.FetchCallback
{
    private final String dir;
    private final String name;
    private final String url;
    private final ValueCallback<Bundle> callback;
    /**
     * Guards answer, so the callback gets at most one result.
     */
    private boolean answered = false;
    
    SavePictureCallback(PictureSetLoader.UrlPictureLoader loader, String dir, String name, String url, boolean supportVideo, ValueCallback<Bundle> callback)
    {
        this.dir = dir;
        this.name = name;
        this.url = url;
        this.callback = callback;
    }
    
    private void answer(boolean succeeded, String savedFileName)
    {
        // With a null callback, every answer does nothing.
        if ((this.answered) || (this.callback == null)) {
            return;
        }
        this.answered = true;
        this.callback.onReceiveValue(SaveResultBundles.create(succeeded, this.url, savedFileName));
    }
    
    @Override
    public final void onFetched(byte[] data)
    {
        String fileName = this.name.isEmpty() ? this.url.substring(this.url.lastIndexOf('/') + 1) : this.name;
        // try-with-resources closes the stream on both paths, and an existing file of that name is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(this.dir, fileName)))
        {
            out.write(data);
        }
        catch (IOException e)
        {
            // A failed open or write reports failure with an empty file name and returns before
            // the success answer.
            answer(false, "");
            return;
        }
        answer(true, fileName);
    }
    
    @Override
    public final void onFetchFailed()
    {
        answer(false, "");
    }
}
