/*
 * Makes a colour-inverted ARGB_8888 copy of a bitmap by drawing it through a color-matrix filter.
 * The source bitmap is left unchanged.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** A copy with the colours inverted and the transparency kept. */
    public static Bitmap invert(Bitmap source) {
        // The output is always ARGB_8888 and the same size as the source, whatever the source's
        // config.
        Bitmap inverted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Each of red, green and blue becomes 255 minus its value, and alpha passes through
        // unchanged. For example, (10, 200, 30, alpha 128) becomes (245, 55, 225, alpha 128).
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));
        new Canvas(inverted).drawBitmap(source, 0, 0, paint);
        return inverted;
    }
}
