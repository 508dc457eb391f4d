/*
 * Holds one playlist card for PlaylistAdapter: it finds the name and count views, shows the more
 * icon, and sizes the square image the same way as the folder grid. The more icon gets a mode 0
 * ClickHandler, which posts an ActionRunner 150 ms later. The card gets a mode 3 ItemHolder,
 * through which VideoModelList later reaches this holder to read its position.
 */
package video.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import actions.ItemHolder;
import henry.folder.video.player.R;
import util.AppUtils;

public final class VideoGridHolder extends RecyclerView.ViewHolder {
    public final TextView durationText;
    public final TextView fileCountText;
    public final PlaylistAdapter owner;

    public VideoGridHolder(PlaylistAdapter adapter, View view) {
        super(view);
        owner = adapter;
        durationText = view.findViewById(R.id.video_duration);
        fileCountText = view.findViewById(R.id.number_of_files);
        ImageView imageView = view.findViewById(R.id.video_image);
        CardView cardView = view.findViewById(R.id.folder_card_view);
        ImageView imageView1 = view.findViewById(R.id.more);
        imageView1.setVisibility(View.VISIBLE);
        imageView1.setOnClickListener(new ClickHandler(this,adapter,0));
        int i = AppUtils.getScreenSize(view.getContext()).y;
        int j = AppUtils.getScreenSize(view.getContext()).x;
        // For example, on 1080 by 2400, 1297 exceeds 1080, so each side is 1080 / 6 = 180 pixels.
        int k = (int) ((double)i / 1.85);
        if (k > j) {
            k = j / 6;
        } else {
            k = j / 9;
        } imageView.getLayoutParams().width = k;
        imageView.getLayoutParams().height = k;
        cardView.setOnClickListener(new ItemHolder(this,3,adapter,view));

    }
}
