/*
 * Zero-argument Kotlin function that records a cropped image. It requires the crop result's Uri to
 * have the file scheme, inserts a QuadeTixImage holding that file path through the DAO's insertion
 * adapter inside the database calls wrapped in try/finally, and then posts a ShowToastTask to the
 * UI thread.
 */
package app.wallpaper;

import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.quavitec.flickrwallpaper.repositories.AppDB;
import com.quavitec.flickrwallpaper.repositories.quadetix.QuadeTixImage;
import com.quavitec.flickrwallpaper.ui.cropper.ImageCropperActivity;

import app.repositories.quadetix.QuadeTixDaoImpl;
import app.repositories.quadetix.QuadeTixImageDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Objects;

public final class SaveCroppedImageAction extends Lambda implements Function0 {
    public final ImageCropperActivity.CropCompleteHandler owner;
    public final CropImageView.CropResult result;

    public SaveCroppedImageAction(ImageCropperActivity.CropCompleteHandler owner, CropImageView.CropResult result) {
        super(0);
        this.owner = owner;
        this.result = result;
    }

    @Override
    public Object invoke() {
        QuadeTixImageDao repository = AppDB.companion.getInstance(owner.getActivity()).getQuadeTixImageDao();
        Uri uri = result.getUri();
        // only local file uris can be turned into a path
        if (!Objects.equals(uri.getScheme(), "file")) {
            // Any other scheme, such as content, throws here before anything is written.
            throw new IllegalArgumentException("Uri lacks 'file' scheme: " + uri);
        }
        QuadeTixImage image = new QuadeTixImage(0, new File(uri.getPath()).getPath());
        // The DAO must be a QuadeTixDaoImpl, because its database and insertion adapter fields are
        // used directly.
        QuadeTixDaoImpl dao = (QuadeTixDaoImpl) repository;
        dao.__db.b();
        dao.__db.c();
        try {
            dao.__insertionAdapterOfQuadeTixImage.a(image);
            dao.__db.m();
        } finally {
            // Runs in finally, so it pairs with the calls above even when the insert throws.
            dao.__db.e();
        }
        // Run toast in main thread
        owner.getActivity().runOnUiThread(new ShowToastTask(this));
        // The function returns Unit to satisfy Function0; the toast and the finish happen later,
        // when the posted task runs.
        return Unit.INSTANCE;
    }
}
