/*
 * Keeps VideoPlayerActivity's controls in step with its player. onIsPlayingChanged switches the
 * icon and starts or stops the progressUpdater runnable on progressHandler. onPlaybackStateChanged
 * acts only on STATE_ENDED, where it advances, replays or stops. activity.isPlaying, set when
 * playback ends without advancing, turns the paused icon into a replay icon.
 */
package app.player.controls;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

/**
 * VideoPlayerActivity's twin of PlaybackStateListener: play/pause/replay icon, screen on while
 * playing, the progress tick, and what the end does by playbackMode (3 next or, with shuffle
 * (isReleased), random; 2 the same again; otherwise stop, marked by isPlaying).
 */
public final class VideoPlaybackStateListener implements Player.Listener {
    public final Runnable progressUpdater;
    public final VideoPlayerActivity activity;
    public final ImageView icon;
    public final TextView timeView;

    public VideoPlaybackStateListener(VideoPlayerActivity activity, ImageView icon, TextView timeView, ProgressUpdateTask progressUpdater) {
        this.activity = activity;
        this.icon = icon;
        this.timeView = timeView;
        this.progressUpdater = progressUpdater;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            icon.setImageResource(R.drawable.baseline_pause_24);
            timeView.setText(activity.formatTime(activity.player.getDuration()));
            // The seek bar's range is the duration in milliseconds cast to int; for example, a 90
            // s video gives a max of 90000.
            activity.seekBar.setMax((int) activity.player.getDuration());
            // A delay of 0 queues the first progress tick right away.
            activity.progressHandler.postDelayed(progressUpdater, 0);
            activity.playerView.setKeepScreenOn(true);
        } else {
            activity.playerView.setKeepScreenOn(false);
            if (activity.isPlaying) {
                icon.setImageResource(R.drawable.baseline_replay_24);
            } else {
                icon.setImageResource(R.drawable.baseline_play_arrow_24);
            }
            // Stops the progress ticks started above while nothing plays.
            activity.progressHandler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int placeState) {
        if (placeState == Player.STATE_ENDED) {
            if (activity.playbackMode == 3) {
                if (activity.isReleased) {
                    // After 50 ms, VideoTrackAdvancer action 0 picks a random item when shuffle is
                    // on.
                    new Handler().postDelayed(new VideoTrackAdvancer(this, 0), 50);
                } else {
                    // Action 1 moves to the next item.
                    new Handler().postDelayed(new VideoTrackAdvancer(this, 1), 50);
                }
            } else if (activity.playbackMode == 2) {
                // Mode 2 resets playlistIndex, reloads the same url and name, and starts playback
                // again.
                activity.playlistIndex = 0;
                activity.playVideo(activity.videoUrl, activity.videoName);
                activity.player.play();
            } else {
                // Any other mode stops here; this flag makes the paused icon show replay instead
                // of play.
                activity.isPlaying = true;
            }
        }
    }
}
