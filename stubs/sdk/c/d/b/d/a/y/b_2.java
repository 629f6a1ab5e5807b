/* Stand-in for Google Mobile Ads, not rebuilt here: only the members the app calls. */
package c.d.b.d.a.y;

/**
 * Mobile Ads init status; it holds nothing.
 */
public class b_2 {
}
