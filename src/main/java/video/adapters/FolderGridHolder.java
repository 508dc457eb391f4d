/*
 * Holds one folder card: it finds the name and count text views and sizes the square folder image
 * from the screen size. It also attaches a mode 1 ItemHolder click listener that receives this
 * holder, the adapter and the row view.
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

public final class FolderGridHolder extends RecyclerView.ViewHolder {
    public final FolderGridAdapter adapter;
    public final TextView durationText;
    public final TextView fileCountText;

    public FolderGridHolder(FolderGridAdapter folderAdapter, View view) {
        super(view);
        adapter = folderAdapter;
        durationText = view.findViewById(R.id.video_duration);
        fileCountText = view.findViewById(R.id.number_of_files);
        ImageView imageView = view.findViewById(R.id.video_image);
        CardView cardView = view.findViewById(R.id.folder_card_view);
        int i = AppUtils.getScreenSize(view.getContext()).y;
        int j = AppUtils.getScreenSize(view.getContext()).x;
        // square thumbnail, a larger share of the width on tall screens
        int k = (int) ((double) i / 1.85);
        if (k > j) {
            j /= 6;
        } else {
            j /= 9;
        } imageView.getLayoutParams().width = j;
        imageView.getLayoutParams().height = j;
        cardView.setOnClickListener(new ItemHolder(this, 1, folderAdapter, view));
    }
}
