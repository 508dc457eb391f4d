/*
 * Binds a list of folders into FolderMoreHolder rows, showing each one as a capitalised name and a
 * video count. files and groups are parallel lists: the File[] at a position in groups supplies
 * the count for the File at the same position in files.
 */
package video.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import henry.folder.video.player.R;
import util.StringUtils;

import java.io.File;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter {
    public List groups;
    public List files;
    public final Context context;
    public FileListAdapter(Context context, List folders, List folderFiles) {
        // The folders argument is stored as files and folderFiles as groups, so the row count
        // follows the folders list.
        files = folders;
        this.context = context;
        groups = folderFiles;
    }
    public final int getItemCount() {
        return files.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = ((File) files.get(position)).getName();
        ((FolderMoreHolder)holder).durationText.setText(name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
        name = String.valueOf(((File[]) groups.get(position)).length);
        // The singular label is used only for exactly one file; 0 and any count of 2 or more take
        // the plural string.
        if (name.equals("1")) {
            ((FolderMoreHolder)holder).fileCountText.setText(StringUtils.concat(name, " ").append(context.getString(R.string.video)).toString());
        } else {
            ((FolderMoreHolder)holder).fileCountText.setText(StringUtils.concat(name, " ").append(context.getString(R.string.videos)).toString());
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item_list, parent, false);
        return new FolderMoreHolder(this, view);
    }
}
