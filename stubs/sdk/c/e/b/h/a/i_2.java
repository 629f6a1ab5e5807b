/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package c.e.b.h.a;

import c.e.b.h.b.a_2;
import c.e.b.h.b.b_2;

/**
 * App-open ad manager; b() shows only after a test sets loaded.
 */
public class i_2 {

    /**
     * Set by a test to mark an ad loaded; a load clears it.
     */
    public boolean loaded;

    public b_2 listener;

    public void d(a_2 orientation) {
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads an ad: answers "no fill" at once.
     */
    public void a(String unitId) {
        loaded = false;
        listener.a(new c.e.b.l.a.a_2());
    }

    /**
     * Shows a loaded ad: opened, then closed; does nothing otherwise.
     */
    public void b() {
        if (loaded) {
            listener.g();
            listener.e();
        }
    }
}
