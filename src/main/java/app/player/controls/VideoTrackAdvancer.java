package app.player.controls;

import android.widget.Toast;

import com.bumptech.glide.Glide;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;
import models.VideoItem;

import java.util.ArrayList;

/**
 * VideoPlayerActivity's twin of TrackAdvancer, run when a video ends in playbackMode 3: action 0
 * picks a random following item (from three items up), any other value the next one; past the
 * end, or with a single url and no list, it stops with the replay icon. The switch happens once
 * the thumbnail loads, through PlayerSetupTarget 6 or 7.
 */
public final class VideoTrackAdvancer implements Runnable {
    public final int action;
    public final VideoPlaybackStateListener holder;

    public VideoTrackAdvancer(VideoPlaybackStateListener holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        VideoPlayerActivity activity = holder.activity;
        ArrayList list = activity.videoList;
        switch (action) {
            case 0:
                if (list.size() > 2) {
                    activity.videoId = (int) ((Math.random() * (list.size() - 2)) + 1.0d);
                    activity.videoUrl = ((VideoItem) list.get(activity.videoId + 1)).uri;
                    activity.videoName = ((VideoItem) list.get(activity.videoId + 1)).name;
                    if (activity.videoUrl != null && activity.videoName != null) {
                        Glide.with(activity).asBitmap().load(activity.videoUrl).into(new PlayerSetupTarget(this, 6));
                    } else {
                        Toast.makeText(activity, R.string.can_t_play_video, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                activity.isPlaying = true;
                holder.icon.setImageResource(R.drawable.baseline_replay_24);
                return;
            default:
                if (activity.videoId >= list.size() - 1 || activity.videoId == -1) {
                    activity.isPlaying = true;
                    holder.icon.setImageResource(R.drawable.baseline_replay_24);
                    return;
                }
                activity.videoUrl = ((VideoItem) list.get(activity.videoId + 1)).uri;
                activity.videoName = ((VideoItem) list.get(activity.videoId + 1)).name;
                Glide.with(activity).asBitmap().load(activity.videoUrl).into(new PlayerSetupTarget(this, 7));
                return;
        }
    }
}
