package app.wallpaper.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.groups.GroupModel;
import app.ui.gallery.PhotoListFragment;

import com.quavitec.flickrwallpaper.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Adapter to show group in a list.
 */
public final class GroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Listener for clicks on a group item.
     */
    public interface GroupClickListener {
    }


    /**
     * Shared with GroupListFragment and updated in place there, so counts and binds always reflect
     * the current contents.
     */
    public final ArrayList<GroupModel> groupModels;

    public final GroupClickListener listener;

    public GroupListAdapter(@NonNull ArrayList<GroupModel> _groupModels, GroupClickListener listener) {
        super();
        this.groupModels = _groupModels;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Set data into ViewHolder.
        if (holder instanceof GroupViewHolder) {

            final TextView title = holder.itemView.findViewById(ViewIds.txtName);
            title.setText(groupModels.get(position).getName());
        }
    }


    @Override
    public int getItemCount() {
        return groupModels.size();
    }

    /**
     * Holds the list item view.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {


        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            // Attach click listener on the group item
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupViewHolder holder = GroupViewHolder.this;
                    GroupClickListener listener = GroupListAdapter.this.listener;
                    // A null listener makes clicks do nothing, as does a tap between a refresh and
                    // the next layout, while the row has no position. Any non-null listener must be
                    // a GroupSelectionListener, or the cast below fails.
                    if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Used directly as an index into the fragment's list.
                        int position = holder.getAdapterPosition();
                        GroupSelectionListener selectionListener = (GroupSelectionListener) listener;
                        FragmentActivity activity = selectionListener.fragment.getActivity();
                        // When getActivity() returns null, the click is dropped without a title change or
                        // transaction.
                        if (activity != null) {
                            // Title and new fragment both come from the same group at the clicked
                            // index.
                            activity.setTitle(selectionListener.fragment.groupModels.get(position).getName());
                            PhotoListFragment newGroupPoolsInstance = PhotoListFragment.Factory.newGroupPoolsInstance(selectionListener.fragment.groupModels.get(position));
                            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.contentFrameLayout, newGroupPoolsInstance);
                            transaction.addToBackStack((String) null);
                            transaction.commit();
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //Set list item view
        final View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_textview, parent, false);

        return new GroupViewHolder(rowView);
    }
}
