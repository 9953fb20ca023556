package i.a.a.a.p.f;

import java.io.File;

/** Stand-in: the file store d_2 casts to; a() is its directory. */
public class b implements a {
    private final File dir;

    public b(File dir) {
        this.dir = dir;
    }

    public File a() {
        return dir;
    }
}
