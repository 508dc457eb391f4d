/*
 * Both modes change the same three views in opposite directions and then schedule an ActionRunner.
 * Locking shows the system UI and the overlay, hides the controls and lock button, and posts
 * action 14 after 2 s. Unlocking hides the overlay and the system UI, restores the controls and
 * lock button, and posts action 15 after 4 s.
 */
package app.player.controls;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.listeners.ActionRunner;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

/**
 * Lock and unlock of VideoPlayerActivity, twin of LockShuffleClickListener modes 0 and 1. The
 * constructor's argument order picks the mode: views then the unlock icon locks, the unlock icon
 * then views unlocks. controlsVisible is the lock flag the gesture listener reads.
 */
public final class VideoPlayerUiHolder implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    /**
     * overlayView is the unlock icon shown while locked; controlsView and lockView are hidden
     * under the lock.
     */
    public final View overlayView, controlsView, lockView;

    /**
     * 0 locks; any other value falls to the default branch and unlocks.
     */
    public final int mode;

    public VideoPlayerUiHolder(VideoPlayerActivity activity, View controlsView, View lockView, ImageView overlayView) {
        this.mode = 0;
        this.activity = activity;
        this.controlsView = controlsView;
        this.lockView = lockView;
        this.overlayView = overlayView;
    }

    public VideoPlayerUiHolder(VideoPlayerActivity activity, ImageView overlayView, View controlsView, View lockView) {
        this.mode = 1;
        this.activity = activity;
        this.overlayView = overlayView;
        this.controlsView = controlsView;
        this.lockView = lockView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // true marks the screen as locked.
                activity.controlsVisible = true;
                activity.showSystemUi();
                controlsView.setVisibility(View.GONE);
                lockView.setVisibility(View.GONE);
                overlayView.setVisibility(View.VISIBLE);
                // Each click posts a fresh ActionRunner 14 that gets this holder 2000 ms later.
                new Handler().postDelayed(new ActionRunner(this, 14), 2000);
                break;
            default:
                // false marks the screen as unlocked again.
                activity.controlsVisible = false;
                overlayView.setVisibility(View.GONE);
                activity.hideSystemUi();
                controlsView.setVisibility(View.VISIBLE);
                lockView.setVisibility(View.VISIBLE);
                // Each unlock posts a fresh ActionRunner 15 that gets this holder 4000 ms later.
                new Handler().postDelayed(new ActionRunner(this, 15), 4000);
                break;
        }
    }
}
