/*
 * RecyclerView adapter for video rows. onCreateViewHolder inflates video_list_item and wraps it in
 * a VideoListHolder that is given this adapter, and onBindViewHolder fills that holder's
 * thumbnail, name and duration from the VideoItem at the position. videos is a raw list, so every
 * entry must be a VideoItem or the bind cast fails.
 */
package video.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import henry.folder.video.player.R;
import models.VideoItem;

import java.util.List;

/**
 * Binds VideoItem entries as list rows. isPlaylist is read by each holder when it is created.
 */
public final class ListVideoAdapter extends RecyclerView.Adapter {
    public List videos;
    public final Context context;
    public final boolean isPlaylist;

    public ListVideoAdapter(List videos, Context context, boolean isPlaylist) {
        this.videos = videos;
        this.context = context;
        this.isPlaylist = isPlaylist;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoListHolder vh = (VideoListHolder) holder;
        VideoItem video = (VideoItem) videos.get(position);
        // Glide loads a thumbnail from the video's uri, center-cropped to the view, and shows the
        // error drawable when that load fails.
        Glide.with(context).load(video.uri).transform(new CenterCrop()).error(R.drawable.error).into(vh.thumbnail);
        vh.nameText.setText(video.name);
        vh.durationText.setText(video.duration);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false);
        return new VideoListHolder(this, view);
    }
}
