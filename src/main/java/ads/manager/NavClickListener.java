/*
 * Handles clicks with an action chosen by mode. Modes 0 and 1 hide the clicked view and post a
 * ClickTask 50 ms later, and any other mode opens the video player on the last stored video.
 */
package ads.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ClickTask;

import util.AppUtils;

import henry.folder.video.player.ui.activities.MainActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

public final class NavClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final int mode;

    public NavClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0 -> {
                // The view is hidden at once, and the ClickTask, posted through a Handler on the
                // current thread's looper, runs 50 ms later.
                view.setVisibility(View.INVISIBLE);
                (new Handler()).postDelayed(new ClickTask(view, 6, this), 50L);
            }
            case 1 -> {
                // Works the same way as mode 0 but passes a different number to ClickTask.
                view.setVisibility(View.INVISIBLE);
                (new Handler()).postDelayed(new ClickTask(view, 7, this), 50L);
            }
            default -> {
                // Resumes the most recently played video, if any.
                Context context = (MainActivity) activity;

                // No intent is sent when no video has been stored yet; this branch needs activity
                // to be a MainActivity, or the cast throws.
                if (AppUtils.getString(context, "RECENTLY_PLAYED_VIDEO") != null) {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("url", AppUtils.getString(context, "RECENTLY_PLAYED_VIDEO"));
                    intent.putExtra("name", AppUtils.getString(context, "RECENTLY_PLAYED_VIDEO_NAME"));
                    context.startActivity(intent);
                }
            }
        }
    }
}
