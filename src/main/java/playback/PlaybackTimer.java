package playback;

import android.app.Activity;
import android.widget.LinearLayout;

import timer.TimerHolder;

/**
 * The in-house ad's side of an activity: its activity launches the full-screen ad, and a running
 * countdown is kept in timerHolder.
 */
public final class PlaybackTimer {

    public final Activity activity;
    public TimerHolder timerHolder;

    public PlaybackTimer(Activity activity, LinearLayout container) {
        this.activity = activity;
    }
}
