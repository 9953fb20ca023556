package i.a.a.a.p.d;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in: Fabric's GZIPQueueFileEventStorage. Events are appended, one a line, to a working file
 * in dir; a roll-over moves it into dir/targetDirName, where the files to send wait (plain, not gzipped).
 */
public class g_2 {
    private final File working;
    private final File target;

    public g_2(Context context, File dir, String workingFileName, String targetDirName) throws IOException {
        this.working = new File(dir, workingFileName);
        this.target = new File(dir, targetDirName);
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("Cannot create " + target);
        }
    }

    public void add(byte[] event) throws IOException {
        try (FileOutputStream out = new FileOutputStream(working, true)) {
            out.write(event);
            out.write('\n');
        }
    }

    /** Moves a non-empty working file to the target directory under that name. */
    public boolean rollOver(String name) {
        return working.length() > 0 && working.renameTo(new File(target, name));
    }

    public List<File> filesToSend() {
        File[] files = target.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public void deleteAll() {
        working.delete();
        for (File file : filesToSend()) {
            file.delete();
        }
    }
}
