/*
 * Holds one row of the folder action sheet: the title and icon views that FolderActionAdapter
 * fills, and the owning fragment, which FolderCopyCallback reaches through the holder. A
 * RowClickListener on the row root handles taps.
 */
package app.playlist;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionItemBinding;

public final class FolderActionViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultValue = 0;

    public final FolderActionDialogFragment fragment;

    public final TextView nameView;
    public final ImageView iconView;

    public FolderActionViewHolder(FolderActionDialogFragment fragment, ActionItemBinding view) {
        super(view.rootView);
        this.fragment = fragment;

        nameView = view.text;
        iconView = view.icon;

        // Set On Click Listener
        view.rootView.setOnClickListener(new RowClickListener(this, view, 6));
    }
}
