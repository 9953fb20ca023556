package d.c.a.c;

/** Stand-in: the interface of the do-nothing strategy k_2. */
public interface y {
    void a();

    void a(z.b event);

    void a(i.a.a.a.p.g.b settings, String override);

    boolean b();

    void c();

    void d();
}
