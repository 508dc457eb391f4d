package actions;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;

import app.listeners.ActionRunner;
import app.listeners.ClickTask;
import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

/**
 * Click listener for cards and toggles. holder, activity and view are the constructor's first,
 * third and fourth arguments; mode picks what a click does and which types they must have.
 */
public final class ItemHolder implements View.OnClickListener {
    public final Object holder;
    public final int mode;
    public final Object activity;
    public final Object view;

    public ItemHolder(Object holder, int mode, Object activity, Object view) {
        this.holder = holder;
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (mode) {
            case 0:
                // The rater's "rate" button: hidden until ClickTask 5 has rated and saved.
                clicked.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new ClickTask(clicked, 5, this), 150);
                break;
            case 1:
                // A folder grid card opens that folder's videos.
                clicked.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new ClickTask(clicked, 8, this), 150);
                break;
            case 2:
                // A folder list card opens that folder's videos.
                new Handler().postDelayed(new ActionRunner(this, 2), 150);
                break;
            case 3:
                // A playlist card opens the playlist's videos.
                new Handler().postDelayed(new ActionRunner(this, 4), 150);
                break;
            case 4:
                // A video card plays the video.
                new Handler().postDelayed(new ActionRunner(this, 5), 150);
                break;
            case 5:
                // PlayerActivity's mute button: holder is the activity, activity its icon.
                mute(((PlayerActivity) holder).player);
                break;
            case 6:
                // PlayerActivity's shuffle, twin of LockShuffleClickListener mode 2: isLooping pairs
                // with initialState 3 (next or random at the end), the coloured background and repeat icon.
                PlayerActivity playerActivity = (PlayerActivity) holder;
                playerActivity.isLooping = !playerActivity.isLooping;
                playerActivity.initialState = playerActivity.isLooping ? 3 : 1;
                ((View) activity).setBackgroundResource(playerActivity.isLooping ? R.drawable.colorroundbg : R.drawable.roundbg);
                ((ImageView) view).setImageResource(playerActivity.isLooping ? R.drawable.baseline_shuffle_24_normal : R.drawable.baseline_shuffle_24);
                ((ImageView) playerActivity.findViewById(R.id.repeat_image)).setImageResource(playerActivity.isLooping ? R.drawable.baseline_repeat_24_colored : R.drawable.baseline_repeat_24);
                break;
            case 7:
                mute(((VideoPlayerActivity) holder).player);
                break;
        }
    }

    /**
     * Mutes a sounding player and gives a muted one full volume; the icon and the button's
     * background show which.
     */
    public final void mute(Player player) {
        boolean muting = player.getVolume() > 0;
        player.setVolume(muting ? 0 : 1);
        ((ImageView) activity).setImageResource(muting ? R.drawable.baseline_volume_off_24 : R.drawable.baseline_volume_up_24);
        ((View) view).setBackgroundResource(muting ? R.drawable.colorroundbg : R.drawable.roundbg);
    }
}
