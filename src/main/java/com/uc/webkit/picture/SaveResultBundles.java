package com.uc.webkit.picture;

import android.os.Bundle;

/**
 * Builds the result of a picture save, with the keys that receivers read by name.
 */
final class SaveResultBundles
{
    private SaveResultBundles() {}
    
    static Bundle create(boolean succeed, String imageUrl, String savedFileName)
    {
        Bundle bundle = new Bundle();
        // Receivers read these keys by name. SaveNextPictureCallback reads succeed, so renaming it
        // breaks the count.
        bundle.putBoolean("succeed", succeed);
        bundle.putString("image_url", imageUrl);
        bundle.putString("saved_file_name", savedFileName);
        return bundle;
    }
}
