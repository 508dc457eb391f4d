package androidx.constraintlayout.helper.widget;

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
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 6:
                MobileAds.initialize(((AdController) this.b).activity);
                return;
            case 9:
                ((PlayerProgressTicker) this.b).run();
                return;
            case 10:
                ((VideoPlayerActivity) this.b).positionView.setVisibility(View.GONE);
                return;
            default:
                ((ProgressUpdateTask) this.b).run();
                return;
        }
    }
}
