/* Stand-in for Google Mobile Ads, not rebuilt here: only the members the app calls. */
package c.d.b.d.a.y;

/**
 * Mobile Ads init listener.
 */
public interface c_2 {
    void a(b_2 status);
}
