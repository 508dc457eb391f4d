/*
 * Feeds the video action sheet's RecyclerView with the rows built by ActionItemList. The
 * constructor stores the list on the fragment, and binding and the row count both read
 * fragment.actions. Each row is inflated, and its three child views are looked up and wrapped in
 * an ActionItemBinding for a VideoActionViewHolder.
 */
package app.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ActionItemBinding;

import henry.folder.video.player.R;

public final class VideoActionAdapter extends RecyclerView.Adapter<VideoActionViewHolder> {

    public final VideoActionDialogFragment fragment;

    public VideoActionAdapter(VideoActionDialogFragment fragment, ActionItemList actions) {
        this.fragment = fragment;
        // The list is written into the fragment rather than kept in a field of its own, so
        // assigning fragment.actions later changes what this adapter binds and counts.
        this.fragment.actions = actions;
    }

    @NonNull
    @Override
    public final VideoActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_video_action_list_dialog_item, parent, false);

        // Binding the item views, keeping the id of the first missing one
        int missingId = R.id.divider3;
        // missingId is moved ahead before each lookup, so the thrown NullPointerException names
        // the first absent view; for example, R.id.text is reported when only the title view is
        // missing.
        View divider = ViewBindings.findChildViewById(view, R.id.divider3);
        if (divider != null) {
            missingId = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.text;
                TextView text = ViewBindings.findChildViewById(view, R.id.text);
                if (text != null) {
                    var binding = new ActionItemBinding((ConstraintLayout) view, divider, icon, text, 1);
                    return new VideoActionViewHolder(fragment, binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(@NonNull VideoActionViewHolder holder,
                                       final int position) {
        holder.titleView.setText(fragment.actions.get(position).title);
        holder.iconView.setImageResource(fragment.actions.get(position).iconRes);
    }

    @Override
    public final int getItemCount() {
        return fragment.actions.size();
    }
}
