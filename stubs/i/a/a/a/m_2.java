package i.a.a.a;

import java.util.Collection;

/** Stand-in: Fabric's KitGroup (io.fabric.sdk.android.KitGroup), a kit that brings child kits. */
public interface m_2 {
    Collection<? extends l_2> getKits();
}
