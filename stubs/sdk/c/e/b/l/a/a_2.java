/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package c.e.b.l.a;

/**
 * Ad error; the stand-in's only one is "no fill".
 */
public class a_2 {
}
