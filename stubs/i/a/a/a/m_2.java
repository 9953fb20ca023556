package i.a.a.a;

import java.util.Collection;

/** Stand-in: a kit that brings kits (d.c.a.a); f_2 starts them before it. */
public interface m_2 {
    Collection<? extends l_2> getKits();
}
