package d.c.a.d;

import i.a.a.a.l_2;

/** Stand-in: the second of d.c.a.a's kits; it does nothing. */
public class a extends l_2 {
    @Override
    public Object b() {
        return null;
    }
}
