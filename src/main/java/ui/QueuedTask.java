package ui;

import android.view.View;

import com.google.android.gms.ads.MobileAds;

import ads.manager.AdController;
import app.player.controls.PlayerProgressTicker;
import app.player.controls.ProgressUpdateTask;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

/**
 * Runnable chosen by mode. 6: starts the ad SDK for the AdController's activity (run on its own
 * thread); 10: hides VideoPlayerActivity's aspect label, twin of PlayerProgressTicker 1; 9 and 11:
 * run the PlayerProgressTicker or ProgressUpdateTask tick again.
 */
public final class QueuedTask implements Runnable {
    public final int mode;
    public final Object target;

    public QueuedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 6:
                MobileAds.initialize(((AdController) this.target).activity);
                return;
            case 9:
                ((PlayerProgressTicker) this.target).run();
                return;
            case 10:
                ((VideoPlayerActivity) this.target).positionView.setVisibility(View.GONE);
                return;
            default:
                ((ProgressUpdateTask) this.target).run();
                return;
        }
    }
}
