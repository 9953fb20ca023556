/*
 * Holds one i.a.a.a.p.f.c store, fixed at construction.
 */
package d.c.a.c;

public class f_2 {
    public final i.a.a.a.p.f.c a;

    public f_2(i.a.a.a.p.f.c store) {
        this.a = store;
    }
}
