package i.a.a.a.p.f;

import android.content.Context;

import java.io.File;

/** Stand-in: Fabric's FileStoreImpl: files/.Fabric/<kit identifier> of the app. */
public class b implements a {
    private final File dir;

    public b(Context context, String kitIdentifier) {
        this.dir = new File(context.getFilesDir(), ".Fabric/" + kitIdentifier);
    }

    @Override
    public File a() {
        dir.mkdirs();
        return dir;
    }
}
