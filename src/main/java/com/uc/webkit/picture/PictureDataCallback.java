package com.uc.webkit.picture;

/**
 * Answers a web view's picture data load, with the bytes, the picture url and the request id.
 */
public interface PictureDataCallback
{
    void onDataLoaded(byte[] data, String url, int requestId);
    
    /**
     * Takes the same three values as onDataLoaded, for a load that failed.
     */
    void onDataFailed(byte[] data, String url, int requestId);
}
