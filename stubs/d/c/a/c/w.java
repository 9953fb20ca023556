package d.c.a.c;

import java.io.File;
import java.util.List;

/** Stand-in: the sender g_2 calls; a(files) is true once sent. Nothing goes over the network, so nothing is sent. */
public class w {
    public boolean a(List<File> files) {
        return false;
    }
}
