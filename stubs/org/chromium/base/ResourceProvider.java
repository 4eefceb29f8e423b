/* Stand-in for the engine's store of built-in art: each bitmap id that the project uses has a plain
   placeholder image beside this file, named by its id (31023.png, the banner's close target). */
package org.chromium.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ResourceProvider {
    private static final ResourceProvider sInstance = new ResourceProvider();

    public static ResourceProvider getInstance() {
        return sInstance;
    }

    /** The id's image decoded with the caller's options; null for an id with no image. */
    public Bitmap getBitmap(int id, BitmapFactory.Options options) {
        try (InputStream in = ResourceProvider.class.getResourceAsStream(id + ".png")) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
