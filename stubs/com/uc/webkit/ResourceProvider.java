/* Stand-in for the engine's resources by id: the text of its menu strings and its drawables. A
   drawable the host put in the cache wins; else the id's plain placeholder image beside this file,
   named by its id (31020.png, the free-copy menu background; 31004.png and 31005.png, the day and
   night fast-scroll thumbs). */
package com.uc.webkit;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ResourceProvider {
    private static final ResourceProvider INSTANCE = new ResourceProvider();
    private static final HashMap<Integer, String> TEXT = new HashMap<>();
    private final HashMap<Integer, Drawable> cache = new HashMap<>();

    static {
        TEXT.put(33038, "Copy");
        TEXT.put(33039, "Cut");
        TEXT.put(33040, "Paste");
        TEXT.put(33041, "Search");
        TEXT.put(33042, "Share");
        TEXT.put(33043, "Select");
        TEXT.put(33044, "Select all");
        TEXT.put(33045, "Expand");
        TEXT.put(33046, "Share to");
    }

    public static ResourceProvider getInstance() {
        return INSTANCE;
    }

    /** null for an id with no text. */
    public String getString(int id) {
        return TEXT.get(id);
    }

    public synchronized void setCacheResource(int id, Drawable drawable) {
        cache.put(id, drawable);
    }

    /** null for an id with neither a cached drawable nor an image. */
    public synchronized Drawable getDrawable(int id) {
        Drawable d = cache.get(id);
        if (d == null) {
            try (InputStream in = ResourceProvider.class.getResourceAsStream(id + ".png")) {
                if (in != null) {
                    cache.put(id, d = Drawable.createFromStream(in, null));
                }
            } catch (IOException e) {
                return null;
            }
        }
        return d;
    }
}
