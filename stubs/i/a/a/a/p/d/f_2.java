package i.a.a.a.p.d;

import java.io.File;
import java.util.List;

/** Stand-in: Fabric's FilesSender. a(files) = send: true when the files may be deleted. */
public interface f_2 {
    boolean a(List<File> files);
}
