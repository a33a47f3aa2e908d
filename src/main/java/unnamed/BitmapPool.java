package unnamed;

import android.graphics.Bitmap;

/** Lends bitmaps to decode into. */
public interface BitmapPool {

    /** A mutable bitmap, or null when none is free. */
    Bitmap get();
}
