/*
 * Shows tag strings as text rows and opens a photo list for a tapped tag. The adapter holds the
 * fragment's own tagModels list, which the observer refills before calling notifyDataSetChanged.
 * Each holder's click handler goes back through the callback to that fragment to read the tag, set
 * the activity title and replace the content frame.
 */
package app.wallpaper.tags;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.ui.gallery.PhotoListFragment;

import com.quavitec.flickrwallpaper.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The fragment passes its own tagModels list here, not a copy, so the count and the bound text
     * follow each refill once the adapter is notified.
     */
    public final ArrayList<String> tagModels;

    public final TagAdapter.TagClickCallback listener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_textview, parent, false);
        return new TagAdapter.TagViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        return this.tagModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagAdapter.TagViewHolder) {
            View itemView = holder.itemView;
            // The name view is looked up from the row on every bind; nothing is cached in the
            // holder.
            TextView txtName = (TextView) itemView.findViewById(ViewIds.txtName);
            txtName.setText(this.tagModels.get(position));
        }

    }

    public TagAdapter(ArrayList<String> tagModels,
                      TagClickCallback listener) {
        super();
        this.tagModels = tagModels;

        this.listener = listener;
    }


    /**
     * Marker interface with no methods. The click handler casts it to TagSelectListener to reach
     * the fragment.
     */
    public interface TagClickCallback {
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {

        public TagViewHolder(View itemView) {
            super(itemView);

            // a tap opens the photo list for the tapped tag
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The callback must be a TagSelectListener, because the cast below requires
                    // it. A tap between a refresh and the next layout, while the row has no
                    // position, is ignored.
                    TagClickCallback callback = TagAdapter.this.listener;
                    if (callback != null && TagViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position indexes the fragment's tagModels, which is the same list
                        // the adapter shows, so it picks the tag of the tapped row.
                        int pos = TagViewHolder.this.getAdapterPosition();
                        TagSelectListener selectListener = (TagSelectListener) callback;
                        FragmentActivity activity = selectListener.fragment.getActivity();
                        // If the fragment is no longer attached to an activity, the tap does
                        // nothing.
                        if (activity != null) {
                            activity.setTitle(selectListener.fragment.tagModels.get(pos));
                            PhotoListFragment photoList =
                                    PhotoListFragment.Factory.newTagSearchInstance(
                                            selectListener.fragment.tagModels.get(pos));
                            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.contentFrameLayout, photoList);
                            // Adding the replacement to the back stack lets Back return to the tag
                            // list.
                            transaction.addToBackStack((String) null);
                            transaction.commit();
                        }
                    }
                }
            });
        }
    }
}
