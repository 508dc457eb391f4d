/*
 * Seek bar listener that turns the bar's progress into a playback speed for the activity's player
 * and shows it in two text views, as in "1.5X". Mode 0 casts the activity to PlayerActivity and
 * any other mode to VideoPlayerActivity. When the user lets go of the bar, an ActionRunner is
 * posted after 3000 ms with a code that depends on the mode.
 */
package app.player.controls;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.PlaybackParameters;

import app.listeners.ActionRunner;
import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

public final class PlaybackSpeedListener implements SeekBar.OnSeekBarChangeListener {
    public final AppCompatActivity activity;
    public final TextView speedView, speedLabel;
    public final View speedHint;

    public final int mode;

    public PlaybackSpeedListener(AppCompatActivity activity, TextView speedView, TextView speedLabel, View speedHint, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.speedView = speedView;
        this.speedLabel = speedLabel;
        this.speedHint = speedHint;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) activity;

                // Progress is stored in seekIntervalSeconds and mapped linearly as progress/10 +
                // 0.5: progress 0 gives 0.5X, 5 gives 1.0X and 15 gives 2.0X, with float division
                // keeping the tenths.
                playerActivity.seekIntervalSeconds = progress;
                PlaybackParameters newParameters = new PlaybackParameters(playerActivity.seekIntervalSeconds / 10f + 0.5f);
                // This runs for every progress change, including ones set in code, so the player
                // must already exist by then.
                playerActivity.player.setPlaybackParameters(newParameters);
                // The parenthesised division and the added 0.5f are evaluated as floats before "X"
                // is appended, so the text shows the summed speed, not two joined numbers.
                speedView.setText((playerActivity.seekIntervalSeconds / 10f) + 0.5f + "X");
                speedLabel.setText((playerActivity.seekIntervalSeconds / 10f) + 0.5f + "X");
                break;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;

                videoPlayerActivity.seekIntervalSeconds = progress;
                PlaybackParameters newParameters0 = new PlaybackParameters(videoPlayerActivity.seekIntervalSeconds / 10f + 0.5f);
                videoPlayerActivity.player.setPlaybackParameters(newParameters0);
                speedView.setText((videoPlayerActivity.seekIntervalSeconds / 10f) + 0.5f + "X");
                speedLabel.setText((videoPlayerActivity.seekIntervalSeconds / 10f) + 0.5f + "X");
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                new Handler().postDelayed(new ActionRunner(this, 9), 3000);
                break;
            default:
                new Handler().postDelayed(new ActionRunner(this, 16), 3000);
                break;
        }
    }
}
