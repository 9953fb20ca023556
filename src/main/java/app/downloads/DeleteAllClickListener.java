/*
 * Handles the positive button of the delete-all confirmation in DownloadsFragment. If storage
 * write permission is held, it asks the fragment's view model to delete every download; otherwise
 * it requests that permission under code 131.
 */
package app.downloads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAllClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context it = this.context;
        Intrinsics.checkNotNullExpressionValue(it, "it");

        // Permission is checked again at click time rather than assumed from when the list was
        // loaded.
        boolean granted = ContextCompat.checkSelfPermission(it, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            DownloadsViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            viewModel.deleteAllImages();
        }
        else {
            Fragment fragment = this.fragment;
            if (fragment == null) {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                throw null;
            }

            // Code 131 is the one DownloadsFragment.onRequestPermissionsResult handles. A grant
            // there refreshes and reloads the list but deletes nothing, so the user has to choose
            // delete all again.
            String[] perms = new String[1];
            perms[0] = "android.permission.WRITE_EXTERNAL_STORAGE";

            // Ask the host activity for the permission on behalf of the fragment
            fragment.requestPermissions(perms, 131);
        }
    }

    public DeleteAllClickListener(Context context, DownloadsFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public final Context context;
    public final DownloadsFragment fragment;
}
