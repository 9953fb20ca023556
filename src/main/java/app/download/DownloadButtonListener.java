/*
 * Click handler shared by the download dialog's four buttons; the action code given at
 * construction picks what it does. Code 0 shares the downloaded file, 1 sets it as wallpaper, 2
 * passes it to WallpaperUtils.addToQuadeTix, and 3 only closes the dialog. Each of the first three
 * reads the file path from the dialog's current DownloadState, falls back to an empty string,
 * requires a context, and then dismisses the dialog.
 */
package app.download;

import android.content.Context;
import android.view.View;

import app.core.WallpaperUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadButtonListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Any other code reaches throw null, which raises a NullPointerException, so only 0 to 3
        // are valid.
        switch(this.action) {
            case 0: {
                WallpaperUtils.Helper helper = WallpaperUtils.Companion;
                DownloadState state = ((DownloadDialogFragment)this.fragment).downloadState;
                String filePath = state != null?state.downloadedFilePath:null;
                if(filePath == null) {
                    // When no state has arrived yet, an empty path is passed on.
                    filePath = "";
                }

                Context context = ((DownloadDialogFragment)this.fragment).getContext();
                // A context is required. The branch ends in an exception when getContext() returns null.
                if(context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Sharing runs before dismiss, while the fragment still has its context.
                helper.shareImage(filePath, context);
                ((DownloadDialogFragment)this.fragment).dismiss();
                break;
            }
            case 1: {
                WallpaperUtils.Helper helper = WallpaperUtils.Companion;
                DownloadState state = ((DownloadDialogFragment)this.fragment).downloadState;
                String filePath = state != null?state.downloadedFilePath:null;
                if(filePath == null) {
                    filePath = "";
                }

                Context context = ((DownloadDialogFragment)this.fragment).getContext();
                if(context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                helper.setWallpaper(filePath, context);
                ((DownloadDialogFragment)this.fragment).dismiss();
                break;
            }
            case 2: {
                WallpaperUtils.Helper wallpaperUtils = WallpaperUtils.Companion;
                Context it = ((DownloadDialogFragment)this.fragment).getContext();
                if(it == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                DownloadState state = ((DownloadDialogFragment)this.fragment).downloadState;
                String filePath = state != null?state.downloadedFilePath:null;
                if(filePath == null) {
                    filePath = "";
                }

                // Unlike the other two actions, this one checks the context before reading the
                // path, and takes the context as its first argument.
                wallpaperUtils.addToQuadeTix(it, filePath);
                ((DownloadDialogFragment)this.fragment).dismiss();
                break;
            }
            case 3:
                ((DownloadDialogFragment)this.fragment).dismiss();
                break;
            default:
                throw null;
        }

    }

    public DownloadButtonListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    public final int action;
    /**
     * Typed as Object and cast to DownloadDialogFragment on every click, so any other type fails
     * with ClassCastException only when a button is pressed.
     */
    public final Object fragment;
}
