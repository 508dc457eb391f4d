/*
 * Runnable that shows the system bars, makes the top and bottom control bars invisible, removes
 * the lock and hint views and shows the icon view. The mode picks which activity type the stored
 * activity is cast to, and both branches apply the same visibility changes.
 */
package app.player.controls;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

public final class HideControlsTask implements Runnable {
    public final View controlsTop, controlsBottom, lockView, hintView;
    public final ImageView iconView;
    public final AppCompatActivity activity;

    public final int mode;

    /**
     * The activity must be a PlayerActivity when mode is 0 and a VideoPlayerActivity for any other
     * mode, or the cast in run throws ClassCastException.
     */
    public HideControlsTask(AppCompatActivity activity, View top, View bottom, View lockView, View hintView, ImageView iconView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.controlsTop = top;
        this.controlsBottom = bottom;
        this.lockView = lockView;
        this.hintView = hintView;
        this.iconView = iconView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) activity;

                int startIndex = PlayerActivity.START_INDEX;
                playerActivity.showSystemBars();
                // INVISIBLE rather than GONE keeps the bars' space in the layout, so showing them
                // again does not shift other views.
                controlsTop.setVisibility(View.INVISIBLE);
                controlsBottom.setVisibility(View.INVISIBLE);
                lockView.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                break;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;

                int stateNone = VideoPlayerActivity.STATE_NONE;
                videoPlayerActivity.showSystemUi();
                controlsTop.setVisibility(View.INVISIBLE);
                controlsBottom.setVisibility(View.INVISIBLE);
                lockView.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
                iconView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
