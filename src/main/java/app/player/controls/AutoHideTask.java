/*
 * When run, hides the system UI and both control bars, but only while the activity's player exists
 * and is playing; a paused or absent player leaves everything shown.
 */
package app.player.controls;

import android.view.View;

import com.google.android.exoplayer2.Player;

import henry.folder.video.player.ui.activities.VideoPlayerActivity;

public final class AutoHideTask implements Runnable {
    public final View topView, bottomView;
    public final VideoPlayerActivity activity;

    public AutoHideTask(VideoPlayerActivity activity, View topView, View bottomView) {
        this.activity = activity;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @Override
    public final void run() {
        Player player = activity.player;
        // With no player there is nothing to hide, so the task ends here.
        if (player == null) return;

        if (player.isPlaying()) {
            activity.hideSystemUi();
            topView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        }
    }
}
