/* Stand-in for the engine's resources by id: the text of its menu strings and its drawables. A
   drawable the host put in the cache wins; missing art is a plain solid shape, one per id. */
package com.uc.webkit;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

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

    public synchronized Drawable getDrawable(int id) {
        Drawable d = cache.get(id);
        if (d == null) {
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            shape.getPaint().setColor(0xFF000000 | (id * 0x9E3779B1 >>> 8));
            shape.setIntrinsicWidth(24);
            shape.setIntrinsicHeight(24);
            cache.put(id, d = shape);
        }
        return d;
    }
}
