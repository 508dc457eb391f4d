/*
 * Feeds the folder action sheet's RecyclerView. Each row is inflated from the item layout, its
 * three child views are looked up and wrapped in an ActionItemBinding, and a
 * FolderActionViewHolder is made with the owning fragment. Binding copies the title and icon of
 * the ActionItem at the same position, while the row count is fixed when the adapter is built
 * rather than read from the list.
 */
package app.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ActionItemBinding;
import app.model.ActionItem;

import henry.folder.video.player.R;

import java.util.List;

public final class FolderActionAdapter extends RecyclerView.Adapter<FolderActionViewHolder> {

    public final FolderActionDialogFragment fragment;
    /**
     * Row count given by the caller; FolderActionDialogFragment passes actions.size(), and it must
     * not exceed the list size, since onBindViewHolder indexes the list with every position up to
     * this count.
     */
    public final int itemCount;
    public final List<ActionItem> actions;

    public FolderActionAdapter(FolderActionDialogFragment fragment, int itemCount,
                               List<ActionItem> actions) {
        this.fragment = fragment;
        this.itemCount = itemCount;
        this.actions = actions;
    }

    @NonNull
    @Override
    public final FolderActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_folder_action_list_dialog_item, parent, false);

        // Binding the item views, keeping the id of the first missing one
        int missingId = R.id.divider3;
        // missingId is advanced before each lookup, so when a view is absent the exception names
        // the first id that failed; for example, a row lacking the icon reports R.id.icon.
        View divider = ViewBindings.findChildViewById(view, R.id.divider3);
        if (divider != null) {
            missingId = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.text;
                TextView text = ViewBindings.findChildViewById(view, R.id.text);
                if (text != null) {
                    // The final argument 0 is handed to the binding as is; VideoActionAdapter
                    // passes 1 for its rows.
                    var binding = new ActionItemBinding((ConstraintLayout) view, divider, icon, text, 0);
                    return new FolderActionViewHolder(fragment, binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull FolderActionViewHolder holder,
                                       final int position) {
        holder.nameView.setText(actions.get(position).title);
        holder.iconView.setImageResource(actions.get(position).iconRes);
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }
}
