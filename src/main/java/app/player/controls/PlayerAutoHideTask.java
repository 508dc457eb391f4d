/*
 * Meant to be posted with a delay. When run, it hides the system UI along with both bars, and does
 * nothing if the player is null or paused. mode is stored but never read.
 */
package app.player.controls;

import android.view.View;

import com.google.android.exoplayer2.Player;

import henry.folder.video.player.ui.activities.PlayerActivity;

/**
 * PlayerActivity's auto-hide (mode 5), twin of AutoHideTask: hides the two control bars, only
 * while playing.
 */
public final class PlayerAutoHideTask implements Runnable {
    public final int mode;
    public final PlayerActivity activity;
    public final View bottom, top;

    public PlayerAutoHideTask(PlayerActivity activity, int mode, View bottom, View top) {
        this.mode = mode;
        this.activity = activity;
        this.bottom = bottom;
        this.top = top;
    }

    @Override
    public final void run() {
        Player player = activity.player;
        if (player == null) return;

        if (player.isPlaying()) {
            // The system UI goes away together with the bars, so everything hides in one step.
            activity.hideSystemUi();
            bottom.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
        }
    }
}
