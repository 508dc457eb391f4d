/*
 * Holds one row for FileListAdapter in the list folder layout, which here also shows the row's
 * more button. Row taps go to a RowClickListener and more-button taps go to a
 * PlaylistClickListener, both in mode 2 and both given this holder. VideoModelList reads this
 * holder's position to pick the File[] from the owner's groups.
 */
package video.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.playlist.PlaylistClickListener;
import app.playlist.RowClickListener;

import henry.folder.video.player.R;
import util.AppUtils;

public final class FolderMoreHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;
    public final TextView durationText;
    public final TextView fileCountText;
    public final FileListAdapter owner;

    public FolderMoreHolder(FileListAdapter adapter, View view) {
        super(view);
        owner = adapter;
        durationText = view.findViewById(R.id.folder_name_list);
        fileCountText = view.findViewById(R.id.video_list);
        ImageView imageView = view.findViewById(R.id.folder_image_list);
        MaterialCardView cardView = view.findViewById(R.id.folder_list_card_view);
        ImageView imageView1 = view.findViewById(R.id.folder_list_more);
        // The more icon is set visible here; FolderListHolder inflates the same layout and leaves
        // this icon alone.
        imageView1.setVisibility(View.VISIBLE);
        int i = AppUtils.getScreenSize(view.getContext()).y;
        int j = AppUtils.getScreenSize(view.getContext()).x;
        // Uses the same square sizing rule as the other folder holders: the side is x / 6 when y /
        // 1.85 exceeds x, otherwise x / 9.
        int k = (int) ((double) i / 1.85);
        if (k > j) {
            j /= 6;
        } else {
            j /= 9;
        } imageView.getLayoutParams().width = j;
        imageView.getLayoutParams().height = j;
        cardView.setOnClickListener(new RowClickListener(this, view, 2));
        imageView1.setOnClickListener(new PlaylistClickListener(this, 2));
    }
}
