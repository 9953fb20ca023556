/*
 * Copies each new photo list from LiveData into the owner fragment's photos list, then refreshes
 * the grid adapter and ends its loading state.
 */
package app.ui.gallery;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import java.util.ArrayList;

public final class PhotosObserver<T> implements Observer {
   @Override
   public void onChanged(Object t) {
      ArrayList photoList = (ArrayList)t;
      RecyclerView recyclerView = (RecyclerView)this.owner.findViewById(ViewIds.recyclerViewCommon);
      if(recyclerView != null) {
         RecyclerView.Adapter adapter = recyclerView.getAdapter();
         if(adapter != null) {
            // Nothing changes unless both the view and the adapter exist; a null list leaves the
            // owner's list empty rather than stale.
            this.owner.photos.clear();
            if(photoList != null) {
               this.owner.photos.addAll(photoList);
            }

            adapter.notifyDataSetChanged();
            ((PhotoGridAdapter)adapter).setLoading(false);
         }
      }
   }
   
   public PhotosObserver(PhotoListFragment owner) {
      this.owner = owner;
   }
   
   public final PhotoListFragment owner;
}
