package timer;

import android.os.CountDownTimer;

/**
 * Holds a running countdown so it can be cancelled.
 */
public final class TimerHolder {

    public CountDownTimer timer;
}
