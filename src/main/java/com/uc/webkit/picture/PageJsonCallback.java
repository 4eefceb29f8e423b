package com.uc.webkit.picture;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

/**
 * The fetch callback for a page's picture JSON. The text goes to the loader on the main looper; a
 * failed fetch is counted for the image-set statistics.
 */
final class PageJsonCallback
        implements com.uc.webkit.ResourceFetcher.FetchCallback
{
    private final PictureSetLoader loader;
    
    PageJsonCallback(PictureSetLoader loader, String pageUrl)
    {
        this.loader = loader;
    }
    
    @Override
    public final void onFetched(byte[] data)
    {
        // Decoded as UTF-8 before posting, so the main looper receives the text, not the bytes.
        final String json = new String(data, StandardCharsets.UTF_8);
        // A new handler each time; only the loader call, not the decoding, runs on the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                PageJsonCallback.this.loader.onJsonReceived(json);
            }
        });
    }
    
    @Override
    public final void onFetchFailed()
    {
        // A failed fetch reaches no loader; only the statistics see it.
        ImageSetStats.recordJsonFail();
    }
}
