package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An {@link ImageDecoder} that applies the requested rotation and transformation to the decoded
 * {@link Bitmap}.
 *
 * <p>In mode 0, if the parent decoder yields nothing, the bytes are decoded with
 * {@link BitmapFactory} as ARGB_8888 and rotated when needed.
 */
public final class OrientedBitmapDecoder extends ImageDecoder {

    public final int mode;  // 0: fall back to BitmapFactory when the parent decoder fails; otherwise only transform

    public OrientedBitmapDecoder(BitmapPool pool, int mode ) {
    	super( 17, pool);
    	this.mode = mode;
    }
    
    @Override public Bitmap decode(ByteBuffer byteBuffer, DecodeOptions options) { 
    	
    	switch (this.mode) {
        case 0:

        {
            Bitmap decoded = super.decode(byteBuffer, options);
            if (decoded == null) {
                byte[] bytes = new byte[byteBuffer.remaining()];
                // Copying the bytes moves the buffer position to the limit, so the next line
                // rewinds it to 0 and the buffer can be read again.
                byteBuffer.get(bytes);
                ((Buffer) byteBuffer).rewind();

                BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
                // Forces ARGB_8888 for this fallback decode.
                factoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, factoryOptions);

                if (decoded != null && options.rotation != 0) {
                    Matrix m = new Matrix();
                    m.postRotate(options.rotation);
                    Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
                    // Only the rotated copy is passed on, so the unrotated source is recycled
                    // here.
                    decoded.recycle();
                    return BitmapTransforms.transform(rotated, options.transformation);
                } else {
                    return BitmapTransforms.transform(decoded, options.transformation);
                }
            }

            return BitmapTransforms.transform(decoded, options.transformation);
        }
        default:
            return BitmapTransforms.transform(super.decode(byteBuffer, options), options.transformation);
    	}    	
    }
}

/* vim: set ts=4 expandtab: */
