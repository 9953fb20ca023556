package i.a.a.a;

import android.content.Context;

/**
 * Stand-in: the base of the kits f_2 starts: it gives each the application, then runs b().
 * c() and e() are a kit's name and version, which d.c.a.a gives and nothing here reads.
 */
public abstract class l_2 {
    protected Context context;

    public abstract Object b();

    public String c() {
        return getClass().getName();
    }

    public String e() {
        return "";
    }
}
