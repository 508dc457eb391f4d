/*
 * Holds one folder row in the list layout for FolderListAdapter. It looks up the name and count
 * views and sizes the square folder image. It also wires a mode 2 ItemHolder for taps and a
 * long-press listener that does nothing.
 */
package video.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import actions.ItemHolder;
import henry.folder.video.player.R;
import util.AppUtils;

public final class FolderListHolder extends RecyclerView.ViewHolder {
    public final TextView durationText;
    public final TextView fileCountText;
    public final FolderListAdapter owner;

    public FolderListHolder(FolderListAdapter adapter, View view) {
        super(view);
        owner = adapter;
        durationText = view.findViewById(R.id.folder_name_list);
        fileCountText = view.findViewById(R.id.video_list);
        ImageView imageView = view.findViewById(R.id.folder_image_list);
        MaterialCardView cardView = view.findViewById(R.id.folder_list_card_view);
        int i = AppUtils.getScreenSize(view.getContext()).y;
        int j = AppUtils.getScreenSize(view.getContext()).x;

        int k;
        // The y size divided by 1.85 is compared with x: when it is larger the side is x / 6,
        // otherwise x / 9. For example, 1080 by 2400 gives 180 pixels.
        k = (int) ((double)i / 1.85);
        if (k > j) {
            k = j / 6;
        } else {
            k = j / 9;
        } imageView.getLayoutParams().width = k;
        imageView.getLayoutParams().height = k;

        cardView.setOnClickListener(new ItemHolder(this,2,adapter,view));
        // The listener returns false, so the long press is left unconsumed.
        cardView.setOnLongClickListener(new NoOpLongClickListener(0));
    }
}
