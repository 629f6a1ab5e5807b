/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package c.e.b.j.a;

/**
 * Interstitial listener: b() loaded, a(error) failed, g() opened, e() closed, h() not called here.
 */
public interface a_2 {
    void b();

    void a(c.e.b.l.a.a_2 error);

    void g();

    void e();

    void h();
}
