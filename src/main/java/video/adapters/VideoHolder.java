/*
 * Holds one video card for VideoAdapter and sizes the thumbnail at a 3:2 ratio from the screen
 * width. It wires three listeners: a no-op long press on the row, a mode 1 ClickHandler on the
 * more icon that hides it and posts a ClickTask after 150 ms, and a mode 4 ItemHolder on the card.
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

public final class VideoHolder extends RecyclerView.ViewHolder {
    public final TextView durationText;
    public final TextView nameText;
    public final VideoAdapter owner;
    public final ImageView thumbnail;
    public VideoHolder(VideoAdapter adapter, View view) {
        super(view);
        owner = adapter;
        durationText = view.findViewById(R.id.video_duration);
        nameText = view.findViewById(R.id.file_name);
        thumbnail = view.findViewById(R.id.video_image);
        CardView cardView = view.findViewById(R.id.image_card_view);
        ImageView imageView = view.findViewById(R.id.more);
        // A true showDuration hides the duration text; otherwise the text stays visible.
        if (adapter.showDuration) {
            durationText.setVisibility(View.GONE);
        }
        int i = AppUtils.getScreenSize(view.getContext()).y;
        int j = AppUtils.getScreenSize(view.getContext()).x;
        int k = (int) ((double) i / 1.85);
        // For example, on 1080 by 2400, 1297 exceeds 1080, so the width is 1080 / 2.25 = 480 and
        // the height 480 / 1.5 = 320. On 1080 by 1920 the width is 432 and the height 288.
        if (k > j) {
            k = (int) (j / 2.25);
        } else {
            k = (int) (j / 2.5);
        } thumbnail.getLayoutParams().width = k;
        thumbnail.getLayoutParams().height = (int) (k / 1.5);
        view.setOnLongClickListener(new NoOpLongClickListener(1));
        imageView.setOnClickListener(new ClickHandler(this, adapter, 1));
        cardView.setOnClickListener(new ItemHolder(this,4,adapter,view));
    }
}
