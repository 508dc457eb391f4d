/*
 * Holds one video row for ListVideoAdapter, whose isPlaylist flag hides the duration text. The
 * thumbnail width is a quarter of the screen x when y / 1.85 exceeds it and a sixth otherwise, at
 * a 3:2 ratio. The more button goes to a PlaylistClickListener and the row to a RowClickListener,
 * both in mode 3 with this holder. ActionRunnable later reads this holder's owner and position.
 */
package video.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.PlaylistClickListener;
import app.playlist.RowClickListener;

import henry.folder.video.player.R;
import util.AppUtils;

public final class VideoListHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    public final TextView durationText;
    public final TextView nameText;
    public final ListVideoAdapter owner;
    public final ImageView thumbnail;
    public VideoListHolder(ListVideoAdapter adapter, View view) {
        super(view);
        owner = adapter;
        durationText = view.findViewById(R.id.list_video_duration);
        nameText = view.findViewById(R.id.list_file_name);
        thumbnail = view.findViewById(R.id.list_view_video_thumbnail);
        CardView cardView = view.findViewById(R.id.video_list_cardview);
        View moreButton = view.findViewById(R.id.list_view_more);
        if (adapter.isPlaylist) {
            durationText.setVisibility(View.GONE);
        }
        int i = AppUtils.getScreenSize(view.getContext()).y;
        int j = AppUtils.getScreenSize(view.getContext()).x;
        int k = (int) ((double) i / 1.85);
        if (k > j) {
            // For example, 1080 by 2400 gives a thumbnail 270 wide and 180 high, and 1080 by 1920
            // gives 180 wide and 120 high.
            j /= 4;
        } else {
            j /= 6;
        } thumbnail.getLayoutParams().width = j;
        thumbnail.getLayoutParams().height = (int) (j / 1.5);
        moreButton.setOnClickListener(new PlaylistClickListener(this, 3));
        cardView.setOnClickListener(new RowClickListener(this, view, 3));
    }

}
