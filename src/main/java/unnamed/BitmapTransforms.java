/*
 * Rotates, scales or flips a bitmap by drawing it through a matrix into a new bitmap, and skips
 * the copy when the matrix changes nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Draws bitmaps through matrices. */
public final class BitmapTransforms {

    /** The bitmap drawn through the matrix, unless either is null or the matrix is identity. */
    public static Bitmap transform(Bitmap bitmap, Matrix transformation) {
        if (bitmap == null || transformation == null || transformation.isIdentity()) {
            return bitmap;
        }
        // The last argument turns on filtering, so rotations that aren't a multiple of 90 degrees
        // and scales get smoothed pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transformation, true);
    }
}
