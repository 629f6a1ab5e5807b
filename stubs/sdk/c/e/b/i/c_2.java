/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package c.e.b.i;

/**
 * Ad SDK init listener; it has no methods.
 */
public interface c_2 {
}
