/*
 * Holds one folder row in the add-to-playlist sheet. It exposes the name and count views to
 * FolderListAdapter, sizes the folder icon from the screen, and attaches a PlaylistClickListener
 * to the card.
 */
package app.playlist;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AddPlaylistItemBinding;
import util.AppUtils;

public final class FolderViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultValue = 0;

    public final TextView nameView;
    public final TextView countView;
    public final AddToPlaylistDialogFragment fragment;

    public FolderViewHolder(AddToPlaylistDialogFragment fragment, AddPlaylistItemBinding view) {
        super(view.rootView);
        this.fragment = fragment;

        nameView = view.folderNameList;
        countView = view.videoList;

        // Set icon size
        int height = AppUtils.getScreenSize(itemView.getContext()).y;
        int width = AppUtils.getScreenSize(itemView.getContext()).x;

        // A screen more than 1.85 times as tall as it is wide gets a square icon a sixth of its
        // width, otherwise a ninth. For example, 1080x2340 gives (int)(2340 / 1.85) = 1264 > 1080,
        // so the icon is 180 px square.
        if ((int) (height / 1.85) > width) {
            width = width / 6;
        } else {
            width = width / 9;
        }
        view.folderImageList.getLayoutParams().width = width;
        view.folderImageList.getLayoutParams().height = width;

        // Set on click listener
        view.folderListCardView.setOnClickListener(new PlaylistClickListener(this, 6));
    }
}
