/* Stand-in for Google Mobile Ads, not rebuilt here: only the members the app calls. */
package c.d.b.d.a;

import android.content.Context;

import c.d.b.d.a.y.b_2;
import c.d.b.d.a.y.c_2;

/**
 * Mobile Ads entry point.
 */
public class o {

    /**
     * Init: completes at once and tells the listener.
     */
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
