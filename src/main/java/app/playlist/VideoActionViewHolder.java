/*
 * Holds one row of the video action sheet. VideoActionAdapter fills its title and icon views, and
 * a RowClickListener on the row root receives this holder, the binding and the value 7 to handle
 * taps.
 */
package app.playlist;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActionItemBinding;

public final class VideoActionViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultValue = 0;

    public final VideoActionDialogFragment fragment;
    public final TextView titleView;
    public final ImageView iconView;

    public VideoActionViewHolder(VideoActionDialogFragment f, ActionItemBinding view) {
        super(view.rootView);
        fragment = f;
        this.titleView = view.text;
        this.iconView = view.icon;

        // Set OnClickListener
        view.rootView.setOnClickListener(new RowClickListener(this, view, 7));
    }
}
