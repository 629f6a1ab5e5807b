/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package c.e.b.h.b;

/**
 * App-open ad orientation.
 */
public enum a_2 {
    PORTRAIT
}
