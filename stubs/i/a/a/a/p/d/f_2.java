package i.a.a.a.p.d;

import java.io.File;
import java.util.List;

/** Stand-in: what the sender g_2 implements: a(files) is true once the files are sent. */
public interface f_2 {
    boolean a(List<File> files);
}
