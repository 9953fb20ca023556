package testsupport;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric's own MediaScannerConnection shadow records the paths and never completes the scan.
 * This one (registered in robolectric.properties) lets the platform's scanFile run: it asks the
 * media provider (here mediastub.MediaStoreStandIn, which Host registers) and calls back when done.
 */
@Implements(MediaScannerConnection.class)
public class PlatformMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        reflector(Platform.class).scanFile(context, paths, mimeTypes, callback);
    }

    @ForType(MediaScannerConnection.class)
    interface Platform {
        @Static
        @Direct
        void scanFile(Context context, String[] paths, String[] mimeTypes,
                      MediaScannerConnection.OnScanCompletedListener callback);
    }
}
