/*
 * Lists playlist folders as grid cards from folder_item, binding each to a VideoGridHolder with a
 * capitalised folder name and a file count. folders and groups are parallel lists: the File[] at a
 * position in groups holds the entries of the folder at the same position. folders alone sets the
 * item count.
 */
package video.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayListsActivity;
import util.StringUtils;

import java.io.File;
import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List groups;
    public List folders;
    public PlaylistAdapter(PlayListsActivity activity, List playlistFolders, List playlistFiles) {
        folders = playlistFolders;
        context = activity;
        groups = playlistFiles;
    }
    public final int getItemCount() {
        return folders.size();
    }
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the first character is upper-cased and the rest lower-cased; an empty file name
        // throws StringIndexOutOfBoundsException.
        String name = ((File) folders.get(position)).getName();
        ((VideoGridHolder)holder).durationText.setText(name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
        // The count is the array length, so a folder with one entry reads as 1 with the singular
        // label, and any other count uses the plural.
        name = String.valueOf(((File[]) groups.get(position)).length);
        if (name.equals("1")) {
            ((VideoGridHolder)holder).fileCountText.setText(StringUtils.concat(name, " ").append(context.getString(R.string.video)).toString());
        } else {
            ((VideoGridHolder)holder).fileCountText.setText(StringUtils.concat(name, " ").append(context.getString(R.string.videos)).toString());
        }
    }
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false);
        return new VideoGridHolder(this, view);
    }
}
