/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package c.e.b.h.b;

import c.e.b.h.a.i_2;

/**
 * Holds the app-open ad manager.
 */
public class c_2 {
    public static final i_2 a = new i_2();
}
