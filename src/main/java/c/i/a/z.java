package c.i.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import okio.Source;

import java.io.IOException;
import java.util.Objects;

/**
 * Base class for loaders that turn a Request into an a_2 result. The static helpers here size a
 * BitmapFactory decode from the request.
 */
public abstract class z {
    // Sets inSampleSize from the requested size and the decoded bounds.
    public static void a(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, Request request) {
        // Example: a 4000x3000 image with a 1000x1000 request gives widthRatio 4 and heightRatio
        // 3. When request.centerInside is set the larger value is used (4), otherwise the smaller
        // (3). Anything already within the box keeps sampleSize 1.
        int sampleSize;
        if (height <= reqHeight && width <= reqWidth) {
            sampleSize = 1;
        } else if (reqHeight == 0) {
            // A reqHeight of 0 means only width constrains, so 4000 wide into 1000 gives 4.
            sampleSize = (int) Math.floor((float) width / reqWidth);
        } else if (reqWidth != 0) {
            int heightRatio = (int) Math.floor((float) height / reqHeight);
            int widthRatio = (int) Math.floor((float) width / reqWidth);
            sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
        } else {
            sampleSize = (int) Math.floor((float) height / reqHeight);
        }
        options.inSampleSize = sampleSize;
        // Cleared so the next decode with these options returns pixels, not just bounds.
        options.inJustDecodeBounds = false;
    }

    public static void b(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
        // Relies on outWidth and outHeight having been filled by an earlier bounds-only decode
        // with the same options.
        a(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
    }

    /**
     * Returns null when request.hasSize() is false, there is no config and request.purgeable is
     * unset, so callers must accept null options.
     */
    public static BitmapFactory.Options d(Request request) {
        boolean justBounds = request.hasSize();
        boolean hasConfig = request.config != null;
        BitmapFactory.Options options = null;
        if (justBounds || hasConfig || request.purgeable) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            options.inInputShareable = request.purgeable;
            options.inPurgeable = request.purgeable;
            if (hasConfig) {
                options.inPreferredConfig = request.config;
            }
        }
        return options;
    }

    public abstract boolean c(Request request);

    public int e() {
        return 0;
    }

    public abstract a_2 f(Request request, int flags) throws IOException;

    public boolean g(boolean flag, NetworkInfo info) {
        return false;
    }

    public boolean h() {
        return false;
    }

    public static final class a_2 {
        public final Bitmap b;
        public final Source c_4;
        public final Picasso.LoadedFrom a;
        public final int d;

        public a_2(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom, int extra) {
            // exactly one of bitmap and source must be set
            if ((bitmap != null) == (source != null)) {
                throw new AssertionError();
            }
            this.b = bitmap;
            this.c_4 = source;
            this.a = Objects.requireNonNull(loadedFrom, "loadedFrom == null");
            this.d = extra;
        }

        /**
         * Stream-only result. The source is required and the extra value defaults to 0.
         */
        public a_2(Source source, Picasso.LoadedFrom loadedFrom) {
            this(null, Objects.requireNonNull(source, "source == null"), loadedFrom, 0);
        }
    }
}
