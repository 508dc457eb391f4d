/*
 * Binds a list of VideoItem objects to VideoHolder cards inflated from video_item. It loads each
 * thumbnail through Glide and sets the name and duration text. Only VideoHolder reads the
 * showDuration flag, and it hides the duration view when the flag is true.
 */
package video.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import henry.folder.video.player.R;
import models.VideoItem;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List videos;
    public final boolean showDuration;
    public VideoAdapter(AppCompatActivity context, List list, boolean showDuration) {
        super();
        videos = list;
        this.context = context;
        this.showDuration = showDuration;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        VideoHolder vh = (VideoHolder) recyclerViewHolder;
        ((RequestBuilder) Glide.with(this.context).load(((VideoItem) this.videos.get(position)).uri).transform(new CenterCrop()).error(R.drawable.error)).into(((VideoHolder) vh).thumbnail);
        ((VideoHolder) vh).nameText.setText(((VideoItem) this.videos.get(position)).name);
        ((VideoHolder) vh).durationText.setText(((VideoItem) this.videos.get(position)).duration);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewObj, int viewType) {
        View view = LayoutInflater.from(viewObj.getContext()).inflate(R.layout.video_item, viewObj, false);
        return new VideoHolder(this,view);
    }
}
