/*
 * Decodes image bytes into a bitmap lent by the pool and turns it by the options' rotation,
 * returning null when reusing the pooled bitmap fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.nio.ByteBuffer;

/** Decodes image bytes into a bitmap that the pool lends, and rotates it. */
public class ImageDecoder {

    private final BitmapPool pool;

    public ImageDecoder(int unused, BitmapPool pool) {
        this.pool = pool;
    }

    /** The rotated bitmap, or null when it can't be decoded. */
    public Bitmap decode(ByteBuffer byteBuffer, DecodeOptions options) {
        byte[] bytes = new byte[byteBuffer.remaining()];
        // Reading through a duplicate leaves the caller's buffer position unchanged, so the same
        // buffer can be decoded again.
        byteBuffer.duplicate().get(bytes);
        BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
        // A null from the pool lets BitmapFactory allocate a new bitmap.
        factoryOptions.inBitmap = pool.get();
        try {
            Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, factoryOptions);
            Matrix rotation = new Matrix();
            rotation.postRotate(options.rotation);
            // Rotation 0 gives an identity matrix, so the decoded bitmap comes back as it is, and
            // a null from decoding also passes straight through.
            return BitmapTransforms.transform(decoded, rotation);
        } catch (IllegalArgumentException e) {
            // BitmapFactory throws this when it can't decode into the pooled bitmap.
            return null;
        }
    }
}
