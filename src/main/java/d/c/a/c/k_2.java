/*
 * Implements y with no behaviour: every void callback ignores its arguments, and b() always
 * returns false.
 */
package d.c.a.c;

public class k_2 implements y {

    @Override
    public void a() {
    }

    @Override
    public void a(z.b kitEvent) {
    }

    @Override
    public void a(i.a.a.a.p.g.b activity, String action) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public boolean b() {
        return false;
    }
}
