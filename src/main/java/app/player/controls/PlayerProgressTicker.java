/*
 * Runs one of three jobs on a PlayerActivity, chosen by the action number. Action 0 is the
 * progress loop: it copies the player's position into the seek bar unless the user is dragging it
 * (isSeeking), then posts a QueuedTask built on this ticker to controlsHandler one second later.
 * The loop stops once player is null, because nothing is posted then. The other actions hide a
 * view.
 */
package app.player.controls;

import android.view.View;

import com.google.android.exoplayer2.Player;

import henry.folder.video.player.ui.activities.PlayerActivity;

import ui.QueuedTask;

public final class PlayerProgressTicker implements Runnable {
    public final int action;
    public final PlayerActivity activity;

    public PlayerProgressTicker(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                Player player = playerActivity.player;
                if (player != null) {
                    if (!playerActivity.isSeeking) {
                        // The long millisecond position is cast to int for the seek bar.
                        playerActivity.seekBar.setProgress((int) player.getCurrentPosition());
                    }
                    // Schedules the next progress update one second later
                    playerActivity.controlsHandler.postDelayed(new QueuedTask(this, 9), 1000L);
                    return;
                }
                return;
            case 1:
                // Hides the aspect label.
                playerActivity.timeView.setVisibility(View.GONE);
                return;
            default:
                // Every action other than 0 and 1 hides the continue panel.
                playerActivity.continuelay.setVisibility(View.GONE);
                return;
        }
    }
}
