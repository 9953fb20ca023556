/*
 * Confirms a delete-all dialog. With write-external-storage permission granted, it tells the
 * owning fragment's view model to delete every wallpaper; otherwise it asks the fragment to
 * request that permission. The which argument is never read, so it acts the same on whichever
 * dialog button it is attached to.
 */
package app.quadetix.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.quavitec.flickrwallpaper.R;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAllClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final QuadeTixFragment fragment;

    public DeleteAllClickListener(Context context, QuadeTixFragment quadeTixFragment) {
        this.context = context;
        this.fragment = quadeTixFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "it");
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // Storage permission granted: stop the dynamic wallpaper and delete its images
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // The fragment's viewModel must be set before the dialog is answered; a null value
            // throws an uninitialized-property exception rather than skipping the delete.
            QuadeTixViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.deleteAllWallpapers();
            // The toast shows only when the fragment reports isWorking, but the deletion has
            // already started either way.
            if (this.fragment.isWorking) {
                Toast.makeText(this.fragment.getContext(), R.string.dyna_wall_stopped, Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        Fragment quadeTixFragment = this.fragment;
        if (quadeTixFragment == null) {
            Intrinsics.checkNotNullParameter(quadeTixFragment, "fragment");
            throw null;
        }
        // Nothing is deleted on this path; request code 131 lets the fragment's permission result
        // callback tell this request apart from others.
        String[] strArr = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        quadeTixFragment.requestPermissions(strArr, 131);
    }
}
