/*
 * Asks for the next page for the owner fragment. It appends a null placeholder row to the shared
 * photos list, tells the adapter about it, then asks the view model for more photos with the
 * fragment's current method, group and tag.
 */
package app.ui.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.groups.GroupModel;

public final class RefreshRunnable implements Runnable {
   @Override
   public final void run() {
      RecyclerView recyclerView = (RecyclerView)this.owner.findViewById(ViewIds.recyclerViewCommon);
      if(recyclerView != null) {
         RecyclerView.Adapter adapter = recyclerView.getAdapter();
         if(adapter != null) {
            // Append a placeholder item, then request the next page
            this.owner.photos.add(null);
            // The placeholder is the last row: with 20 photos the list grows to 21, and index 20
            // is reported.
            int index = this.owner.photos.size() - 1;
            adapter.notifyItemRangeInserted(index, 1);
            PhotosViewModel viewModel = this.owner.viewModel;
            PhotoListFragment fragment = this.owner;
            String apiMethod = fragment.apiMethod;
            GroupModel groupModel = fragment.groupModel;
            String groupId;
            // When no group is selected, the request carries a null group id.
            if(groupModel != null) {
               groupId = groupModel.groupId;
            } else {
               groupId = null;
            }

            viewModel.loadMorePhotos(apiMethod, groupId, this.owner.tagText);
         }
      }
   }

   public RefreshRunnable(PhotoListFragment owner) {
      this.owner = owner;
   }
   
   public final PhotoListFragment owner;
}
