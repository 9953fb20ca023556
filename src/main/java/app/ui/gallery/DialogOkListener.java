/*
 * Dialog click handler that ignores which button fired and asks the owner fragment's view model to
 * clear the photo database.
 */
package app.ui.gallery;

import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.owner.viewModel.clearDatabase();
   }

   public DialogOkListener(PhotoListFragment owner) {
      this.owner = owner;
   }
   
   public final PhotoListFragment owner;
}
