package actions;

import android.os.Handler;
import android.view.View;

import app.listeners.ActionRunner;
import app.listeners.ClickTask;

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
        }
    }
}
