/*
 * Runs a deferred action for one row of a video list held by a VideoListHolder, and mode picks the
 * action. Mode 0 shows the given view and opens a VideoActionDialogFragment with the row's item,
 * the whole list and the playlist flag. Any other mode starts VideoPlayerActivity on the row's
 * item along with the list. Both paths read the row index from getBindingAdapterPosition at run
 * time, so the holder must still be bound to the adapter whose videos list it indexes.
 */
package video.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.playlist.VideoActionDialogFragment;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;
import henry.folder.video.player.ui.activities.VideosActivity;
import models.VideoItem;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
    public final VideoListHolder holder;
    public final int mode;
    public final View view;

    /**
     * The arguments come in a different order from the fields: holder first, then view, then mode.
     */
    public ActionRunnable(VideoListHolder obj, View obj1, int value) {
        mode = value;
        holder = obj;
        view = obj1;
    }

    public final void run() {
        VideoListHolder videoListHolder = holder;
        View view = this.view;
        int m = mode;

        switch(m){
            case 0:
                view.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                // The item and the list are passed as Parcelables, so each element of owner.videos
                // must implement Parcelable, and the list itself must be an ArrayList for the cast
                // to hold.
                bundle.putParcelable("model", (Parcelable) videoListHolder.owner.videos.get(videoListHolder.getBindingAdapterPosition()));
                bundle.putParcelableArrayList("models", (ArrayList) videoListHolder.owner.videos);
                bundle.putBoolean("isPlaylist", videoListHolder.owner.isPlaylist);
                // The owner's context is cast to the activity that matches the flag:
                // PlayListVideosActivity for playlists and VideosActivity otherwise. Any other
                // context throws ClassCastException.
                if (videoListHolder.owner.isPlaylist) {
                    FragmentActivity activity = (PlayListVideosActivity) videoListHolder.owner.context;
                    VideoActionDialogFragment dialog = new VideoActionDialogFragment(activity);
                    dialog.setArguments(bundle);
                    dialog.show(activity.getSupportFragmentManager(), "FRAGMENT");
                } else {
                    FragmentActivity activity = (VideosActivity) videoListHolder.owner.context;
                    VideoActionDialogFragment dialog = new VideoActionDialogFragment(activity);
                    dialog.setArguments(bundle);
                    dialog.show(activity.getSupportFragmentManager(), "FRAGMENT");
                }
                break;
            default:
                Intent intent = new Intent(view.getContext(), VideoPlayerActivity.class);
                intent.putExtra("video_model", (Parcelable) videoListHolder.owner.videos.get(videoListHolder.getBindingAdapterPosition()));
                intent.putExtra("name", ((VideoItem) videoListHolder.owner.videos.get(videoListHolder.getBindingAdapterPosition())).name);
                // The "id" extra is the row's adapter position, which matches the item's index in
                // video_list because both come from owner.videos.
                intent.putExtra("id", videoListHolder.getBindingAdapterPosition());
                intent.putParcelableArrayListExtra("video_list", (ArrayList) videoListHolder.owner.videos);
                view.getContext().startActivity(intent);
                break;
        }
    }
}
