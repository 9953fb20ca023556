package d.c.a.c;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in: Answers' SessionAnalyticsFilesManager: events written to the storage's working file,
 * rolled over into files to send, deleted once sent.
 */
public class v {
    private final b0 transform;
    private final i.a.a.a.p.b.v clock;
    private final i.a.a.a.p.d.g_2 storage;

    public v(Context context, b0 transform, i.a.a.a.p.b.v clock, i.a.a.a.p.d.g_2 storage) {
        this.transform = transform;
        this.clock = clock;
        this.storage = storage;
    }

    public void writeEvent(z event) throws IOException {
        storage.add(transform.toBytes(event));
    }

    public boolean rollFileOver() {
        return storage.rollOver("sa_" + UUID.randomUUID() + "_" + clock.a() + ".tap");
    }

    public List<File> filesToSend() {
        return storage.filesToSend();
    }

    public void deleteSentFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public void deleteAll() {
        storage.deleteAll();
    }
}
