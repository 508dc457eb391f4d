/*
 * Lists the saved folders in the add-to-playlist sheet from fragment.folders and
 * fragment.folderFiles. setupDialog fills these two lists together and reverses them together, so
 * index i refers to the same folder in both. Each row is inflated, seven child lookups are
 * checked, and six of the views are wrapped in an AddPlaylistItemBinding for a FolderViewHolder.
 * Binding shows the capitalised folder name and the count of its entries, and the row count
 * follows folders.size(), so both lists must be filled before the adapter is attached.
 */
package app.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.databinding.AddPlaylistItemBinding;
import util.StringUtils;

import henry.folder.video.player.R;

public final class FolderListAdapter extends RecyclerView.Adapter<FolderViewHolder> {

    public final AddToPlaylistDialogFragment fragment;

    public FolderListAdapter(AddToPlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public final FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_add_playlist_list_dialog_item, parent, false);

        // Binding the item views, keeping the id of the first missing one
        int missingId = R.id.divider2;
        // Each lookup sets missingId first, so a missing view ends in a NullPointerException
        // naming it; a layout without folder_name_list, for example, reports that id. The more
        // view and the guideline are only checked and are not passed to the binding.
        View divider = ViewBindings.findChildViewById(view, R.id.divider2);
        if (divider != null) {
            missingId = R.id.folder_image_list;
            ImageView folderImage = ViewBindings.findChildViewById(view, R.id.folder_image_list);
            if (folderImage != null) {
                missingId = R.id.folder_list_card_view;
                MaterialCardView cardView = ViewBindings.findChildViewById(view, R.id.folder_list_card_view);
                if (cardView != null) {
                    missingId = R.id.folder_list_more;
                    ImageView moreView = ViewBindings.findChildViewById(view, R.id.folder_list_more);
                    if (moreView != null) {
                        missingId = R.id.folder_name_list;
                        TextView nameView = ViewBindings.findChildViewById(view, R.id.folder_name_list);
                        if (nameView != null) {
                            missingId = R.id.guideline;
                            Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline);
                            if (guideline != null) {
                                missingId = R.id.video_list;
                                TextView countView = ViewBindings.findChildViewById(view, R.id.video_list);
                                if (countView != null) {
                                    var binding = new AddPlaylistItemBinding((ConstraintLayout) view, divider,
                                            folderImage, cardView, nameView, countView);
                                    return new FolderViewHolder(fragment, binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull FolderViewHolder holder, final int position) {

        // Capitalizing the folder name
        var folderName = fragment.folders.get(position).getName();
        // Upper-cases the first character and lower-cases the rest, so "MY videos" becomes "My
        // videos". A name of length zero makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        folderName = folderName.substring(0, 1).toUpperCase()
                + folderName.substring(1).toLowerCase();

        // Setting folder name
        holder.nameView.setText(folderName);

        // Setting number of videos in the folder
        var videos = String.valueOf(fragment.folderFiles.get(position).length);
        // The count is the length of the listFiles array, so it counts every entry, subdirectories
        // included. Only a value of exactly "1" takes the singular string, as in "1 video"; 0 or 3
        // take the plural.
        if (videos.equals("1")) {
            holder.countView.setText(StringUtils.concat(videos, " ")
                    .append(fragment.requireActivity().getString(R.string.video)).toString());
        } else {
            holder.countView.setText(StringUtils.concat(videos, " ")
                    .append(fragment.requireActivity().getString(R.string.videos)).toString());
        }

    }

    @Override
    public final int getItemCount() {
        // Rows follow folders rather than folderFiles; the two have the same size because
        // setupDialog adds to both in the same step.
        return fragment.folders.size();
    }
}
