/*
 * Pins down z through the values it leaves in BitmapFactory.Options and in z.a_2's fields. The
 * first test covers building the options, sizing after a bounds read, and which payload a result
 * holds. The second feeds fixed source and request sizes through a small helper, one case per
 * expected branch.
 */
package c.i.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import okio.Buffer;
import okio.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * z's helpers: decode options and sample size from a request, and the result's bitmap or source.
 */
@RunWith(RobolectricTestRunner.class)
public class ZTest {

    @Test
    public void sizesDecodeFromRequestAndHoldsBitmapOrSource() {
        // Request.Builder(1) takes a resource id; resize and config set what the options are
        // expected to carry.
        Request request = new Request.Builder(1).resize(1000, 1000).config(Bitmap.Config.RGB_565).build();
        BitmapFactory.Options options = z.d(request);
        assertTrue(options.inJustDecodeBounds);
        assertEquals(Bitmap.Config.RGB_565, options.inPreferredConfig);
        // Bounds as a first, bounds-only decode would report them: 4000 × 3000.
        options.outWidth = 4000;
        options.outHeight = 3000;
        z.b(1000, 1000, options, request);
        // Expected 3 = 3000 / 1000, the smaller of the ratios 4 and 3 for a request without
        // centerInside.
        assertEquals(3, options.inSampleSize);
        assertFalse(options.inJustDecodeBounds);
        // A request with neither resize nor config is expected to yield null.
        assertNull(z.d(new Request.Builder(1).build()));

        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        assertSame(bitmap, new z.a_2(bitmap, null, Picasso.LoadedFrom.DISK, 0).b);
        Source source = new Buffer();
        z.a_2 streamed = new z.a_2(source, Picasso.LoadedFrom.NETWORK);
        assertSame(source, streamed.c_4);
        assertNull(streamed.b);
        // Passing both a bitmap and a source is expected to be rejected with an AssertionError.
        assertThrows(AssertionError.class, () -> new z.a_2(bitmap, source, Picasso.LoadedFrom.DISK, 0));
    }

    @Test
    public void sampleSizeOfEachBranch() {
        Request fill = new Request.Builder(1).resize(1000, 1000).build();
        Request inside = new Request.Builder(1).resize(1000, 1000).centerInside().build();
        // 1000 × 800 does not exceed the request on either side, so 1 is expected.
        assertEquals(1, sampleSize(1000, 1000, 1000, 800, fill));
        assertEquals(3, sampleSize(1000, 1000, 4000, 3000, fill));
        // With centerInside the larger ratio is expected: 4000 / 1000 = 4.
        assertEquals(4, sampleSize(1000, 1000, 4000, 3000, inside));
        // 2500 / 1000 = 2.5 and 900 / 1000 is below 1; the expected 2 shows the ratio is rounded
        // down.
        assertEquals(2, sampleSize(1000, 1000, 2500, 900, inside));
        // A requested height of 0 leaves only the width ratio, 4000 / 1000 = 4.
        assertEquals(4, sampleSize(1000, 0, 4000, 3000, fill));
        // A requested width of 0 leaves only the height ratio, 3000 / 1000 = 3.
        assertEquals(3, sampleSize(0, 1000, 4000, 3000, fill));
    }

    /**
     * Runs z.a on fresh options and returns whatever inSampleSize it leaves there.
     */
    private static int sampleSize(int reqWidth, int reqHeight, int width, int height, Request request) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        z.a(reqWidth, reqHeight, width, height, options, request);
        return options.inSampleSize;
    }
}
