package d.c.a.c;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: Answers' SessionAnalyticsFilesSender. No upload service is rebuilt: it "sends" a batch by
 * keeping each file's text in sent.
 */
public class w {
    public final List<String> sent = new CopyOnWriteArrayList<>();

    public boolean a(List<File> files) {
        try {
            for (File file : files) {
                sent.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
