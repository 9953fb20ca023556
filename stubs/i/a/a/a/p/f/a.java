package i.a.a.a.p.f;

import java.io.File;

/** Stand-in: Fabric's FileStore. a() = getFilesDir, the kit's own directory. */
public interface a {
    File a();
}
