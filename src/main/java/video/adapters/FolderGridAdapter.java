/*
 * Feeds folder names and their video lists into FolderGridHolder cards inflated from folder_item.
 * names and groups are parallel lists indexed by position. names sets the row count, and the size
 * of the List at the same index in groups becomes the count label.
 */
package video.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.MainActivity;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class FolderGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList groups;
    public ArrayList names;
    public FolderGridAdapter(ArrayList folderNames, ArrayList folderVideos, MainActivity activity) {
        names = folderNames;
        groups = folderVideos;
        context = activity;
    }

    public final int getItemCount() {
        return names.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast fails at once with ClassCastException if another holder type arrives; the lines
        // below cast again anyway.
        holder = (FolderGridHolder)holder;
        String name = (String) names.get(position);
        ((FolderGridHolder)holder).durationText.setText(name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
        name = String.valueOf(((List)groups.get(position)).size());
        // Comparing the text to "1" selects the singular video label; every other count, zero
        // included, uses the plural videos string.
        if (name.equals("1")) {
            ((FolderGridHolder)holder).fileCountText.setText(StringUtils.concat(name, " ").append(context.getString(R.string.video)).toString());
        } else {
            ((FolderGridHolder)holder).fileCountText.setText(StringUtils.concat(name, " ").append(context.getString(R.string.videos)).toString());
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false);
        return new FolderGridHolder(this, view);
    }
}
