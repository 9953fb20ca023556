/*
 * Refreshes the viewer when the observed photo list changes. It refills the activity's photo list,
 * tells the pager adapter to redraw, moves the pager to the page whose id matches the activity's
 * photoId, and binds info for whatever page is current after that. The list is refilled first
 * because the id search and the bounds checks below all read it.
 */
package app.download;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavitec.flickrwallpaper.repositories.photos.Photo;
import com.quavitec.flickrwallpaper.ui.viewer.ExtendedViewPager;
import com.quavitec.flickrwallpaper.ui.viewer.ImageViewerActivity;

import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ViewerPhotosObserver<T> implements Observer<T> {
    public final ImageViewerActivity activity;

    public ViewerPhotosObserver(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(T data) {
        // Unchecked cast: data must be a List<Photo>. A null emission is treated as an empty list.
        List<Photo> list = (List<Photo>) data;
        activity.photos.clear();
        // Clears and refills the same list object instead of replacing it, so any holder of
        // activity.photos sees the new contents.
        activity.photos.addAll(list == null ? new ArrayList<Photo>() : list);
        ViewPager viewPager = (ExtendedViewPager) activity.getViewById(ViewIds.viewPager);
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Finds the page of photoId; with no match, photoIndex stays -1.
        int photoIndex = -1;
        for (int index = 0; index < activity.photos.size(); index++) {
            if (Objects.equals(activity.photos.get(index).getId(), activity.photoId)) {
                photoIndex = index;
                break;
            }
        }
        if (viewPager != null) {
            // Jumps without animation to the matching page, the first one included. No match
            // leaves the pager where it is.
            if (photoIndex >= 0 && photoIndex < activity.photos.size()) {
                viewPager.setCurrentItem(photoIndex, false);
            }
            // The bound is checked again because, with no match or a shorter list, the current
            // item can fall outside the new list. For example, current item 5 with 3 photos binds
            // nothing.
            if (viewPager.getCurrentItem() >= 0 && viewPager.getCurrentItem() < activity.photos.size()) {
                activity.bindPhotoInfo(activity.photos.get(viewPager.getCurrentItem()));
            }
        }
    }
}
