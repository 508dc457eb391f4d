/*
 * Seek bar listener that handles scrubbing for either player activity, with mode 0 for
 * PlayerActivity and any other value for VideoPlayerActivity. Touch start records the starting
 * progress, shows the overlay and pauses. Each user move seeks the player and shows the new
 * position plus the offset from the start. Touch end hides the overlay and resumes playback. The
 * time view is updated on every change, whether or not the user made it.
 */
package app.player.controls;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AppCompatActivity activity;
    public final TextView positionView, remainingView, timeView;
    public final View overlay;

    public final int mode;

    public SeekBarListener(AppCompatActivity activity, TextView positionView, TextView remainingView, TextView timeView, View overlay, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.positionView = positionView;
        this.remainingView = remainingView;
        this.timeView = timeView;
        this.overlay = overlay;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                if (fromUser) {
                    PlayerActivity playerActivity = (PlayerActivity) activity;

                    // The progress value is passed straight to seekTo as a position in
                    // milliseconds.
                    playerActivity.player.seekTo(progress);
                    positionView.setText(playerActivity.formatTime(progress));
                    // The bracketed value is the distance from where the drag began: starting at
                    // 60000 and dragging to 75000 formats 15000, and dragging backwards passes a
                    // negative value to formatTime.
                    remainingView.setText("[" + playerActivity.formatTime(progress - playerActivity.seekTarget) + "]");
                }
                timeView.setText(((PlayerActivity) activity).formatTime(progress));
                break;
            default:
                if (fromUser) {
                    VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;

                    videoPlayerActivity.player.seekTo(progress);
                    positionView.setText(videoPlayerActivity.formatTime(progress));
                    remainingView.setText("[" + videoPlayerActivity.formatTime(progress - videoPlayerActivity.lastPosition) + "]");
                }
                timeView.setText(((VideoPlayerActivity) activity).formatTime(progress));
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) activity;
                playerActivity.seekTarget = seekBar.getProgress();
                overlay.setVisibility(View.VISIBLE);
                // Pausing during the drag stops playback from moving the position the user is
                // choosing; onStopTrackingTouch calls play unconditionally, so a video that was
                // paused before the drag starts playing afterwards.
                playerActivity.player.pause();
                break;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
                videoPlayerActivity.lastPosition = seekBar.getProgress();
                overlay.setVisibility(View.VISIBLE);
                videoPlayerActivity.player.pause();
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                overlay.setVisibility(View.GONE);
                ((PlayerActivity) activity).player.play();
                break;
            default:
                overlay.setVisibility(View.GONE);
                ((VideoPlayerActivity) activity).player.play();
                break;
        }
    }
}
