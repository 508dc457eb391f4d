/*
 * Click handler whose behaviour is fixed by which constructor built it. Modes 0 and 1 toggle a
 * PlayerActivity between two states by swapping which views are visible, setting isResumed and the
 * system bars, and posting a delayed ActionRunner follow-up. Mode 2 toggles a
 * VideoPlayerActivity's isReleased flag and playbackMode, and restyles the layout background and
 * the shuffle and repeat icons to match.
 */
package app.player.controls;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.listeners.ActionRunner;
import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

public final class LockShuffleClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final View layout;
    public final ImageView shuffleButton;
    public final View repeatButton;

    public final int mode;

    /**
     * The two PlayerActivity constructors differ only in parameter order, and that order alone
     * selects mode 0 or mode 1.
     */
    public LockShuffleClickListener(PlayerActivity activity, View layout, View repeatButton, ImageView shuffleButton) {
        this.mode = 0;
        this.activity = activity;
        this.layout = layout;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
    }

    public LockShuffleClickListener(PlayerActivity activity, ImageView shuffleButton, View layout, View repeatButton) {
        this.mode = 1;
        this.activity = activity;
        this.shuffleButton = shuffleButton;
        this.layout = layout;
        this.repeatButton = repeatButton;
    }

    public LockShuffleClickListener(VideoPlayerActivity activity, RelativeLayout layout, ImageView shuffleButton, ImageView repeatButton) {
        this.mode = 2;
        this.activity = activity;
        this.layout = layout;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) activity;

                // Mode 0 sets isResumed, shows the system bars, hides layout and repeatButton and
                // shows shuffleButton, then schedules its follow-up 2000 ms later.
                playerActivity.isResumed = true;
                playerActivity.showSystemBars();
                layout.setVisibility(View.GONE);
                repeatButton.setVisibility(View.GONE);
                shuffleButton.setVisibility(View.VISIBLE);
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, as click callbacks on the main thread do.
                new Handler().postDelayed(new ActionRunner(this, 7), 2000);
                break;
            case 1:
                PlayerActivity playerActivity0 = (PlayerActivity) activity;

                // Mode 1 reverses mode 0: it clears isResumed, hides shuffleButton and the system
                // bars, shows layout and repeatButton, and waits 4000 ms for its follow-up.
                playerActivity0.isResumed = false;
                shuffleButton.setVisibility(View.GONE);
                playerActivity0.hideSystemBars();
                layout.setVisibility(View.VISIBLE);
                repeatButton.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ActionRunner(this, 8), 4000);
                break;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;

                // Each click flips isReleased, so two clicks return to the start: false to true
                // sets playbackMode 3 with the coloured background and repeat icon, while true to
                // false sets playbackMode 1 with the plain drawables.
                if (!videoPlayerActivity.isReleased) {
                    videoPlayerActivity.isReleased = true;

                    videoPlayerActivity.playbackMode = 3;
                    ((RelativeLayout) layout).setBackground(ResourcesCompat.getDrawable(videoPlayerActivity.getResources(), R.drawable.colorroundbg, null));
                    shuffleButton.setImageResource(R.drawable.baseline_shuffle_24_normal);
                    ((ImageView) repeatButton).setImageResource(R.drawable.baseline_repeat_24_colored);
                } else {
                    videoPlayerActivity.isReleased = false;
                    videoPlayerActivity.playbackMode = 1;
                    ((RelativeLayout) layout).setBackground(ResourcesCompat.getDrawable(videoPlayerActivity.getResources(), R.drawable.roundbg, null));
                    shuffleButton.setImageResource(R.drawable.baseline_shuffle_24);
                    ((ImageView) repeatButton).setImageResource(R.drawable.baseline_repeat_24);
                }
                break;
        }
    }
}
