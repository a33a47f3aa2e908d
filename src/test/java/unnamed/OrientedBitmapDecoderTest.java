/*
 * Checks that OrientedBitmapDecoder turns a small marked image by 90 degrees and also applies the
 * options' flip. Each decode gets a pool lambda that hands out a fresh square bitmap of the given
 * size, so the tests can vary how big the reused bitmap is.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrientedBitmapDecoderTest {

    /**
     * Not final, because a test points it at a non-image resource partway through.
     */
    private String image = "/marked.png";

    /** marked.png (3x2, red top left) turned 90 degrees and flipped: red at (1, 2). */
    private Bitmap decode(int mode, int poolSize) throws Exception {
        DecodeOptions options = new DecodeOptions();
        options.rotation = 90;
        options.transformation = new Matrix();
        // A y scale of -1 flips the image top to bottom after the 90-degree turn.
        options.transformation.setScale(1, -1);
        return new OrientedBitmapDecoder(() -> Bitmap.createBitmap(poolSize, poolSize, Bitmap.Config.ARGB_8888), mode)
                .decode(ByteBuffer.wrap(getClass().getResourceAsStream(image).readAllBytes()), options);
    }

    @Test
    public void modeZeroRotatesAndTransforms() throws Exception {
        assertEquals(Color.RED, decode(0, 8).getPixel(1, 2));
        // The test expects mode 0 to succeed even when the pooled bitmap is only 1x1, too small
        // for the 3x2 image.
        assertEquals(Color.RED, decode(0, 1).getPixel(1, 2));
        image = "/robolectric.properties";
        // The properties file isn't an image, so the decode is expected to give null.
        assertNull(decode(0, 8));
    }

    @Test
    public void otherModesTransformTheParentsBitmap() throws Exception {
        assertEquals(Color.RED, decode(1, 8).getPixel(1, 2));
        // In mode 1, the test expects a 1x1 pooled bitmap to give null instead of a result.
        assertNull(decode(1, 1));
    }
}
