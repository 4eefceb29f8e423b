/*
 * Sends the result of one picture fetch, success or failure, back into the loader list held by its
 * PictureSetLoader.
 */
package com.uc.webkit.picture;

/**
 * The fetch callback for one picture's bytes: they go to the first loader of that url.
 */
final class PictureDataFetchCallback
        implements com.uc.webkit.ResourceFetcher.FetchCallback
{
    private final PictureSetLoader loader;
    private final String url;
    
    PictureDataFetchCallback(PictureSetLoader loader, String url)
    {
        this.loader = loader;
        this.url = url;
    }
    
    private void deliver(boolean succeeded, byte[] data)
    {
        // Loaders are scanned in list order and the scan stops at the first match, so later
        // loaders with the same url get nothing; with no match the result is dropped.
        for (PictureSetLoader.UrlPictureLoader pictureLoader : this.loader.pictureLoaders) {
            if (this.url.equals(pictureLoader.pictureUrl))
            {
                pictureLoader.didFinishLoadingPictureData(succeeded, 0, data);
                return;
            }
        }
    }
    
    @Override
    public final void onFetched(byte[] data)
    {
        deliver(true, data);
    }
    
    @Override
    public final void onFetchFailed()
    {
        // A failure passes null data.
        deliver(false, null);
    }
}
