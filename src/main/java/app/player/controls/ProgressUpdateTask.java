/*
 * Runnable for VideoPlayerActivity. Mode 0 copies the player's position into the seek bar unless
 * the user is seeking, then reposts itself through a QueuedTask every 1000 ms while a player
 * exists. Any other mode hides the bottom controls.
 */
package app.player.controls;

import android.view.View;

import com.google.android.exoplayer2.Player;

import henry.folder.video.player.ui.activities.VideoPlayerActivity;

import ui.QueuedTask;

public final class ProgressUpdateTask implements Runnable {
    public final VideoPlayerActivity activity;

    public final int mode;

    public ProgressUpdateTask(VideoPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Player player = activity.player;
                // A null player ends the loop, since nothing is posted again.
                if (player != null) {
                    if (!activity.isSeeking) {
                        activity.seekBar.setProgress((int) player.getCurrentPosition());
                    }
                    activity.progressHandler.postDelayed(new QueuedTask(this, 11), 1000);
                }
                break;
            default:
                activity.bottomControls.setVisibility(View.GONE);
                break;
        }
    }
}
