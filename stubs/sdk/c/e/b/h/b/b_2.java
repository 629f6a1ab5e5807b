/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package c.e.b.h.b;

/**
 * App-open ad listener: b() loaded, a(error) failed, g() opened, e() closed, h() not called here.
 */
public interface b_2 {
    void b();

    void a(c.e.b.l.a.a_2 error);

    void g();

    void e();

    void h();
}
