/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package c.e.b.g.b;

/**
 * Listener of a GGAdview load; a(error) is called for "no fill".
 */
public interface c_2 {
    void a(c.e.b.l.a.a_2 error);

    void b();

    void c();

    void d();

    void f();
}
