package com.uc.webkit.picture;

/**
 * What the web view's picture scan reports, by picture url. A status of 1 means the picture has
 * loaded in the page.
 */
public interface PictureScanListener
{
    void onStatusUpdated(String pictureUrl, int status);
    
    /**
     * The status here takes the same values as in onStatusUpdated.
     */
    void onPictureAdded(String pictureUrl, String thumbUrl, int status, int width, int height);
    
    void onPictureRemoved(String pictureUrl);
    
    void onFocusUpdated(String pictureUrl);
}
