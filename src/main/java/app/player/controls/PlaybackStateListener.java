/*
 * ExoPlayer listener for PlayerActivity that keeps the play/pause icon, the duration text, the
 * seek bar range and the screen-on flag in step with whether the player is playing. It also starts
 * or stops progressUpdater on controlsHandler. When playback ends, initialState decides the next
 * step: 3 posts a TrackAdvancer, 2 replays the current video from the start, and any other value
 * marks the activity as finishing.
 */
package app.player.controls;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayerActivity;

public final class PlaybackStateListener implements Player.Listener {
    public final Runnable progressUpdater;
    public final PlayerActivity activity;
    public final ImageView icon;
    public final TextView timeView;

    public PlaybackStateListener(PlayerActivity activity, ImageView icon, TextView timeView, PlayerProgressTicker progressUpdater) {
        this.activity = activity;
        this.icon = icon;
        this.timeView = timeView;
        this.progressUpdater = progressUpdater;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            icon.setImageResource(R.drawable.baseline_pause_24);
            String formattedTime = activity.formatTime(activity.player.getDuration());
            timeView.setText(formattedTime);
            // The seek bar max is reset to the duration in milliseconds each time playback starts,
            // with the long value narrowed to int.
            activity.seekBar.setMax((int) activity.player.getDuration());
            activity.controlsHandler.postDelayed(progressUpdater, 0);
            activity.playerView.setKeepScreenOn(true);
        } else {
            activity.playerView.setKeepScreenOn(false);
            // isFinishing is set by onPlaybackStateChanged when playback ends, so a stop at that
            // point shows the replay icon instead of play.
            if (activity.isFinishing) {
                icon.setImageResource(R.drawable.baseline_replay_24);
            } else {
                icon.setImageResource(R.drawable.baseline_play_arrow_24);
            }
            activity.controlsHandler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int placeState) {
        if (placeState == Player.STATE_ENDED) {
            if (activity.initialState == 3) {
                if (activity.isLooping) {
                    new Handler().postDelayed(new TrackAdvancer(this, 0), 50);
                } else {
                    new Handler().postDelayed(new TrackAdvancer(this, 1), 50);
                }
            } else if (activity.initialState == 2) {
                activity.resumePosition = 0;
                activity.playVideo(activity.currentUri, activity.currentName);
                activity.player.play();
            } else {
                activity.isFinishing = true;
            }
        }
    }
}
