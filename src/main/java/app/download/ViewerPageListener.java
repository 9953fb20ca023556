package app.download;

import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity;

// on any page change in viewpager, the photo id and info are updated
public final class ViewerPageListener extends PageChangeAdapter {
    public final ImageViewerActivity activity;

    public ViewerPageListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * The id is stored before binding so photoId matches the shown page. position must index
     * photos, or get throws.
     */
    @Override
    public void onPageSelected(int position) {
        activity.photoId = activity.photos.get(position).getId();
        activity.bindPhotoInfo(activity.photos.get(position));
    }
}
