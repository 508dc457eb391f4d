/*
 * Handles taps on the player screen's controls, with the action number fixed at construction
 * deciding what a tap does. Actions 0, 3, 4 and the default do no work themselves: each posts an
 * ActionRunner holding this listener and a code (6, 10, 11 or 12) to a new Handler, to run 50 ms
 * later. Actions 1, 2 and 5 act on the PlayerActivity at once.
 */
package app.player.controls;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import app.listeners.ActionRunner;
import henry.folder.video.player.ui.activities.PlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                new Handler().postDelayed(new ActionRunner(this, 6), 50);
                return;
            case 1:
                // Hides the continue panel.
                playerActivity.continuelay.setVisibility(View.GONE);
                return;
            case 2:
                // Start over: the saved position is cleared before the current item is reloaded,
                // so playVideo runs with resumePosition 0, then play() starts it and the continue
                // panel is hidden.
                playerActivity.resumePosition = 0;
                playerActivity.playVideo(playerActivity.currentUri, playerActivity.currentName);
                playerActivity.player.play();
                playerActivity.continuelay.setVisibility(View.GONE);
                return;
            case 3:
                new Handler().postDelayed(new ActionRunner(this, 10), 50);
                return;
            case 4:
                new Handler().postDelayed(new ActionRunner(this, 11), 50);
                return;
            case 5:
                // From portrait this requests sensor landscape; from any other orientation, sensor
                // portrait.
                if (playerActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    playerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    return;
                } else {
                    playerActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    return;
                }
            // Every action other than 0 to 5 lands here; the screen setup wires the next button
            // with 6.
            default:
                new Handler().postDelayed(new ActionRunner(this, 12), 50);
                return;
        }
    }
}
