/*
 * Runnable posted by SaveCroppedImageAction. It shows a short confirmation toast and then finishes
 * the cropper activity, which it reaches through the action's owner.
 */
package app.wallpaper;

import android.widget.Toast;

public final class ShowToastTask implements Runnable {
    public final SaveCroppedImageAction owner;

    public ShowToastTask(SaveCroppedImageAction owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast
                .makeText(
                        owner.owner.getActivity(),
                        "Added to dynamic wallpaper",
                        Toast.LENGTH_SHORT
                )
                .show();
        owner.owner.getActivity().finish();
    }
}
