/*
 * Click handler for VideoPlayerActivity buttons, where mode picks the action. Modes 0, 3, 4 and
 * the default post an ActionRunner after 50 ms with codes 13, 17, 18 and 19. Mode 1 hides the
 * bottom controls, mode 2 restarts from videoUrl at playlist index 0, and mode 5 switches
 * orientation.
 */
package app.player.controls;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import app.listeners.ActionRunner;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

public final class VideoButtonListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public final int mode;

    public VideoButtonListener(VideoPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                new Handler().postDelayed(new ActionRunner(this, 13), 50);
                break;
            case 1:
                activity.bottomControls.setVisibility(View.GONE);
                break;
            case 2:
                // playlistIndex is reset before playVideo so the reload starts at index 0, and
                // play is then called to begin playback.
                activity.playlistIndex = 0;
                activity.playVideo(activity.videoUrl, activity.videoName);
                activity.player.play();

                activity.bottomControls.setVisibility(View.GONE);
                break;
            case 3:
                new Handler().postDelayed(new ActionRunner(this, 17), 50);
                break;
            case 4:
                new Handler().postDelayed(new ActionRunner(this, 18), 50);
                break;
            case 5:
                // The sensor variants fix the axis but still let the device turn between the two
                // landscape, or two portrait, directions.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
                break;
            default:
                new Handler().postDelayed(new ActionRunner(this, 19), 50);
                break;
        }
    }
}
