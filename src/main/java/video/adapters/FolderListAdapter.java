package video.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import henry.folder.video.player.R;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * names and groups must stay index-aligned; each groups entry is a List of that folder's videos.
 */
public final class FolderListAdapter extends RecyclerView.Adapter {
    public ArrayList groups;
    public ArrayList names;
    public final Context context;
    public FolderListAdapter(ArrayList folderNames, ArrayList folderVideos, Context context) {
        names = folderNames;
        groups = folderVideos;
        this.context = context;
    }
    public final int getItemCount() {
        // Sized by names alone, so groups must be at least as long.
        return names.size();
    }
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String name = (String) names.get(position);
        ((FolderListHolder)holder).durationText.setText(name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
        name = String.valueOf(((List)groups.get(position)).size());
        // Exactly one video takes the singular string; zero and larger counts take the plural.
        if (name.equals("1")) {
            ((FolderListHolder)holder).fileCountText.setText(StringUtils.concat(name, " ").append(context.getString(R.string.video)).toString());
        } else {
            ((FolderListHolder)holder).fileCountText.setText(StringUtils.concat(name, " ").append(context.getString(R.string.videos)).toString());
        }
    }
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item_list, parent, false);
        return new FolderListHolder(this, view);
    }
}
