package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.quavitec.flickrwallpaper.R;
import com.quavitec.flickrwallpaper.repositories.photos.Photo;
import com.quavitec.flickrwallpaper.repositories.photos.URLs;
import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity;
import com.quavitec.flickrwallpaper.ui.main.quadetix.AddToQuadeTixActivity;

import java.io.File;

/**
 * App-wide helpers: dialogs, outside intents (rate, share, feedback, privacy), photo URLs, the
 * download and dynamic-wall directories, and the image actions (share, set as wallpaper, add to
 * the dynamic wall). Java callers reach them through Companion (or INSTANCE); Kotlin callers
 * through the static methods.
 */
public final class WallpaperUtils {

    public static final Helper Companion = new Helper();

    public static final Helper INSTANCE = Companion;

    /** Media store bucket, and folder name, of the downloaded images. */
    public static final String DOWNLOAD_DIRECTORY_NAME = "Ultimate Wallpaper";

    private WallpaperUtils() {}

    /** Told when the user confirms a dialog shown by showConfirmDialog. */
    public interface DialogCallback {
        void onConfirm();
    }

    /**
     * The URL of the photo's image for thumbnails (highRes false) or a larger image (highRes
     * true): Unsplash photos (those with a width) from urls, Flickr photos from the url_* sizes;
     * blank when the photo has none.
     */
    public static String getPhotoUrl(Photo photo, boolean highRes) {
        if (isUnsplash(photo)) {
            URLs urls = photo.getUrls();
            return urls == null ? "" : firstNonBlank(highRes ? urls.getRegular() : urls.getSmall(), urls.getThumb());
        }
        return highRes
                ? firstNonBlank(photo.getUrlZ(), photo.getUrlC(), photo.getUrlN(), photo.getUrlM(), photo.getUrlL())
                : firstNonBlank(photo.getUrlN(), photo.getUrlM(), photo.getUrlS(), photo.getUrlQ(), photo.getUrlT());
    }

    /** The URL of the photo's largest image; blank when the photo has none. */
    public static String getPhotoUrl(Photo photo) {
        if (isUnsplash(photo)) {
            URLs urls = photo.getUrls();
            return urls == null ? "" : firstNonBlank(urls.getFull(), urls.getRaw(), urls.getRegular());
        }
        return firstNonBlank(photo.getUrlO(), photo.getUrlL(), photo.getUrlC(), photo.getUrlZ(), photo.getUrlM());
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void shareImage(String path, Context context) {
        Companion.shareImage(path, context);
    }

    public static void setWallpaper(String path, Context context) {
        Companion.setWallpaper(path, context);
    }

    public static void addToQuadeTix(Context context, String path) {
        Companion.addToQuadeTix(context, path);
    }

    private static boolean isUnsplash(Photo photo) {
        String width = photo.getWidth();
        return width != null && !width.trim().isEmpty();
    }

    private static String firstNonBlank(String... candidates) {
        for (String candidate : candidates) {
            if (candidate != null && !candidate.trim().isEmpty()) {
                return candidate;
            }
        }
        return "";
    }

    public static final class Helper {

        public final void showConfirmDialog(Activity activity, String title, String message, String positiveText,
                                            boolean showNegative, String negativeText, boolean cancelable,
                                            final DialogCallback callback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, (dialog, which) -> {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    });
            if (showNegative) {
                builder.setNegativeButton(negativeText, null);
            }
            builder.show();
        }

        /** Opens the app's store page, in the store app when there is one. */
        public final void rateApp(Context context) {
            String packageName = context.getPackageName();
            try {
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException noStore) {
                start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(context))));
            }
        }

        public final void shareApp(Context context) {
            Intent share = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                    .putExtra(Intent.EXTRA_TEXT, storeUrl(context));
            start(context, Intent.createChooser(share, context.getString(R.string.app_name)));
        }

        public final void sendFeedback(Context context) {
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " feedback");
            start(context, Intent.createChooser(email, context.getString(R.string.app_name)));
        }

        /** Opens the store page, which links the publisher's privacy policy. */
        public final void openPrivacyPolicy(Activity activity) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(activity))));
        }

        public final void shareImage(String path, Context context) {
            Intent share = new Intent(Intent.ACTION_SEND)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, contentUri(context, path))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            start(context, Intent.createChooser(share, context.getString(R.string.action_share)));
        }

        /**
         * Opens the cropper on the image, or, with set_wallpaper_via_other_app on, offers the apps
         * that can use it as a wallpaper.
         */
        public final void setWallpaper(String path, Context context) {
            if (Preferences.instance.getBoolean("set_wallpaper_via_other_app", false)) {
                Intent attach = new Intent(Intent.ACTION_ATTACH_DATA)
                        .setDataAndType(contentUri(context, path), "image/*")
                        .putExtra("mimeType", "image/*")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                start(context, Intent.createChooser(attach, context.getString(R.string.set_wallpaper)));
            } else {
                start(context, new Intent(context, ImageCropperActivity.class)
                        .setAction(Intent.ACTION_ATTACH_DATA)
                        .setDataAndType(Uri.fromFile(new File(path)), "image/*"));
            }
        }

        /** Opens the dynamic-wall cropper on the image. */
        public final void addToQuadeTix(Context context, String path) {
            start(context, new Intent(context, AddToQuadeTixActivity.class)
                    .setAction(Intent.ACTION_ATTACH_DATA)
                    .setDataAndType(Uri.fromFile(new File(path)), "image/*"));
        }

        /** The folder downloads are saved in, created when missing. */
        public final File getDownloadDirectory() {
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    DOWNLOAD_DIRECTORY_NAME);
            directory.mkdirs();
            return directory;
        }

        /** The folder the dynamic wall's cropped images are saved in, created when missing. */
        public final File getQuadeTixDir() {
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    DOWNLOAD_DIRECTORY_NAME + " Dynamic Wall");
            directory.mkdirs();
            return directory;
        }

        /** Has the media store scan the download folder; the listener hears when it is done. */
        public final void scanMedia(Context context, MediaScannerConnection.OnScanCompletedListener listener) {
            MediaScannerConnection.scanFile(context, new String[]{getDownloadDirectory().getPath()}, null, listener);
        }

        private static String storeUrl(Context context) {
            return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        }

        private static Uri contentUri(Context context, String path) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        }

        private static void start(Context context, Intent intent) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
