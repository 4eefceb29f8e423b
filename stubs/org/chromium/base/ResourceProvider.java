/* Stand-in for the engine's store of built-in art: each bitmap id gets a plain placeholder, one
   solid circle in a colour of its own, drawn once and kept. */
package org.chromium.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.HashMap;

public class ResourceProvider {
    private static final ResourceProvider sInstance = new ResourceProvider();
    private final HashMap<Integer, Bitmap> mBitmaps = new HashMap<>();

    public static ResourceProvider getInstance() {
        return sInstance;
    }

    /** The placeholder is 48 px at options.inDensity, scaled to options.inTargetDensity. */
    public synchronized Bitmap getBitmap(int id, BitmapFactory.Options options) {
        Bitmap bitmap = mBitmaps.get(id);
        if (bitmap == null) {
            int size = options.inScaled && options.inDensity > 0 && options.inTargetDensity > 0
                    ? Math.max(1, 48 * options.inTargetDensity / options.inDensity) : 48;
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.HSVToColor(new float[] {(id * 47) % 360, 0.8f, 0.8f}));
            new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            mBitmaps.put(id, bitmap);
        }
        return bitmap;
    }
}
