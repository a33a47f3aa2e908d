package unnamed;

import android.graphics.Matrix;

/** What a decoder applies to the bitmap. */
public class DecodeOptions {

    /** Degrees, as Matrix.postRotate takes them. */
    public int rotation;

    /** Null for none. */
    public Matrix transformation;
}
