package i.a.a.a.p.d;

import android.content.Context;

import java.io.File;

/** Stand-in: the event storage d_2 builds in the store's directory; nothing writes events, so it keeps nothing. */
public class g_2 {
    public g_2(Context context, File dir, String workingFileName, String targetDirName) {
    }
}
