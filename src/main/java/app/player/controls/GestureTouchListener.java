/*
 * Turns touches on a player surface into gestures for one of two activities: kind 0 drives a
 * PlayerActivity and any other kind a VideoPlayerActivity, with the same logic over differently
 * named activity fields. All gesture state lives in those activity fields, which a single-finger
 * down resets. Each move then commits once to a vertical swipe that sets volume or brightness, or
 * a horizontal swipe that seeks, and keeps that choice until the finger lifts. A single-finger up
 * resumes playback paused by seeking, then shows the overlay button, toggles the controls for a
 * quick stationary tap, or schedules a HideControlsTask. Pinch events also go to the
 * ScaleGestureDetector, and the listener returns false, so the view's own touch handling still
 * runs.
 */
package app.player.controls;

import android.media.AudioManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ClickTask;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;
import henry.folder.video.player.ui.view.SoundView;

public final class GestureTouchListener implements View.OnTouchListener {
    /**
     * Selects the activity cast in onTouch: 0 for PlayerActivity, anything else for
     * VideoPlayerActivity.
     */
    public final int kind;
    public final AppCompatActivity activity;
    public final ScaleGestureDetector detector;
    /**
     * Volume bar; its progress is written straight to the music stream, and its maximum also
     * scales the brightness step.
     */
    public final SoundView volumeBar;
    /**
     * Brightness bar; its progress divided by 15 becomes the window brightness.
     */
    public final SoundView brightnessBar;
    public final View volumePanel;
    public final View brightnessPanel;
    public final AudioManager audioManager;
    public final ImageView toggleIcon;
    public final View topBar;
    public final View bottomBar;
    /**
     * Only its width is read, to map a horizontal drag to a seek offset.
     */
    public final View seekArea;
    public final TextView currentTimeText;
    public final TextView seekTimeText;
    public final ImageView overlayButton;
    public final View hintView;
    public final View rightPanel;
    /**
     * Posted to the activity's hideHandler four seconds after a tap shows the controls.
     */
    public final Runnable hideRunnable;

    /**
     * Only stores the references; the listener holds all of them for as long as it is attached.
     */
    public GestureTouchListener(AppCompatActivity activity, ScaleGestureDetector detector, SoundView volumeBar, SoundView brightnessBar, View volumePanel, View brightnessPanel, AudioManager audioManager, ImageView toggleIcon, View topBar, View bottomBar, View seekArea, TextView currentTimeText, TextView seekTimeText, ImageView overlayButton, View hintView, View rightPanel, Runnable hideRunnable, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.detector = detector;
        this.volumeBar = volumeBar;
        this.brightnessBar = brightnessBar;
        this.volumePanel = volumePanel;
        this.brightnessPanel = brightnessPanel;
        this.audioManager = audioManager;
        this.toggleIcon = toggleIcon;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.seekArea = seekArea;
        this.currentTimeText = currentTimeText;
        this.seekTimeText = seekTimeText;
        this.overlayButton = overlayButton;
        this.hintView = hintView;
        this.rightPanel = rightPanel;
        this.hideRunnable = hideRunnable;
    }

    /**
     * Both branches return false, leaving the event unconsumed so the view's onTouchEvent also
     * receives it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Runnable runnable = this.hideRunnable;
        AudioManager audioManager = this.audioManager;
        View hintView = this.hintView;
        TextView seekTimeText = this.seekTimeText;
        int kind = this.kind;
        TextView currentTimeText = this.currentTimeText;
        View seekArea = this.seekArea;
        ImageView overlayButton = this.overlayButton;
        View bottomBar = this.bottomBar;
        SoundView brightnessBar = this.brightnessBar;
        SoundView volumeBar = this.volumeBar;
        ScaleGestureDetector scaleGestureDetector = this.detector;
        AppCompatActivity appCompatActivity = this.activity;
        switch (kind) {
            case 0: {
                PlayerActivity playerActivity = (PlayerActivity) appCompatActivity;
                View volumePanel = this.volumePanel;
                View brightnessPanel = this.brightnessPanel;
                ImageView toggleIcon = this.toggleIcon;
                View topBar = this.topBar;
                View rightPanel = this.rightPanel;
                // Pinch events are fed only while isResumed is false; the check runs before the
                // action tests, so the detector sees them even when the branches below ignore the
                // event.
                if (!playerActivity.isResumed) {
                    scaleGestureDetector.onTouchEvent(motionEvent);
                }
                // A second finger landing: the flag makes the down and move branches ignore the
                // rest of this gesture. It is cleared by the final up, which is itself swallowed.
                if (motionEvent.getAction() == MotionEvent.ACTION_POINTER_2_DOWN && motionEvent.getPointerCount() == 2) {
                    playerActivity.isAutoPlay = true;
                }
                // Down saves three origins: dimLevel and zoomLevel track the last position and are
                // overwritten on every move, seekStartLevel, scaleFactor and lastShownTime are
                // kept for the tap test on up, and minScale with resumePosition anchor the seek.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !playerActivity.isAutoPlay) {
                    playerActivity.dimLevel = motionEvent.getX();
                    playerActivity.zoomLevel = motionEvent.getY();
                    playerActivity.seekStartLevel = motionEvent.getX();
                    playerActivity.scaleFactor = motionEvent.getY();
                    playerActivity.lastShownTime = System.currentTimeMillis();
                    // With D the pixel size of R.dimen.widthmeasure and a down at y = 800,
                    // brightnessLevel is 800 - D and unsetValue is -D, the divisor of the swipe
                    // step below.
                    playerActivity.brightnessLevel = playerActivity.zoomLevel - playerActivity.getResources().getDimensionPixelSize(R.dimen.widthmeasure);
                    playerActivity.unsetValue = playerActivity.brightnessLevel - playerActivity.zoomLevel;
                    // The bars' progress at down is the base every move adds to, so the step is
                    // measured from the start of the swipe rather than summed across moves.
                    playerActivity.zoomModeIndex = volumeBar.getProgress();
                    playerActivity.volumeLevel = brightnessBar.getProgress();
                    // screenModeIndex 0 means no direction chosen yet; showControls permits the
                    // vertical path, keepScreenOn the horizontal one, and autoRotate lets a
                    // zero-length first move be skipped.
                    playerActivity.autoRotate = true;
                    playerActivity.showControls = true;
                    playerActivity.keepScreenOn = true;
                    playerActivity.screenModeIndex = 0;
                    playerActivity.isSeeking = false;
                    playerActivity.minScale = motionEvent.getX();
                    playerActivity.resumePosition = playerActivity.seekBar.getProgress();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && !playerActivity.isAutoPlay) {
                    // The deltas are since the previous move, because the last position is
                    // rewritten at the end of each move, so the direction comes from the first
                    // move that actually travels.
                    float deltaX = motionEvent.getX() - playerActivity.dimLevel;
                    float deltaY = motionEvent.getY() - playerActivity.zoomLevel;
                    if (!(playerActivity.autoRotate && Math.abs(deltaX) == 0.0f && Math.abs(deltaY) == 0.0f)) {
                        // Vertical swipe: volume on the right half, brightness on the left half.
                        if ((playerActivity.showControls && Math.abs(deltaX) < Math.abs(deltaY)) || playerActivity.screenModeIndex == 1) {
                            // The direction is fixed here once: later moves enter this branch
                            // through screenModeIndex == 1 whichever way the finger goes, and
                            // keepScreenOn is cleared so the seek branch stays closed.
                            if (playerActivity.screenModeIndex == 0) {
                                playerActivity.screenModeIndex = 1;
                                playerActivity.autoRotate = false;
                                playerActivity.showControls = true;
                                playerActivity.keepScreenOn = false;
                                // When isResumed is true neither panel becomes visible, so the
                                // step below is computed but no bar, volume or brightness changes.
                                if (!playerActivity.isResumed) {
                                    // The half is judged when the swipe is recognised, from the
                                    // current X rather than the down X.
                                    if (motionEvent.getX() > view.getWidth() / 2.0f) {
                                        volumePanel.setVisibility(View.VISIBLE);
                                    } else {
                                        brightnessPanel.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // This reduces to (startY - y) * max / D: with max 15, D 300 and a
                            // down at 800, a finger at 700 gives offset (500 - 700) * 15 / -300 =
                            // 10 and step 15 - 10 = 5, so dragging up the full D adds max and
                            // dragging down subtracts; the int cast truncates toward zero.
                            float offset = ((playerActivity.brightnessLevel - motionEvent.getY()) * ((float) volumeBar.getMaxprogess())) / playerActivity.unsetValue;
                            float maxProgress = (float) volumeBar.getMaxprogess();
                            int step = (int) (maxProgress - offset);
                            if (volumePanel.getVisibility() == View.VISIBLE) {
                                // Both panels add the same step, which is scaled by the volume
                                // bar's maximum.
                                int newVolume = playerActivity.zoomModeIndex + step;
                                // Out of range, the bar is pinned to the limit; the stream volume
                                // or window brightness then follows the bar.
                                if (newVolume > volumeBar.getMaxprogess()) {
                                    volumeBar.setProgress(volumeBar.getMaxprogess());
                                } else if (newVolume < 0) {
                                    volumeBar.setProgress(0);
                                } else {
                                    volumeBar.setProgress(newVolume);
                                }
                                // Flag 0 changes the volume without showing the system volume
                                // UI.
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeBar.getProgress(), 0);
                            } else if (brightnessPanel.getVisibility() == View.VISIBLE) {
                                // Clamped like the volume, but against the brightness bar's own
                                // maximum.
                                int newBrightness = playerActivity.volumeLevel + step;
                                if (newBrightness > brightnessBar.getMaxprogess()) {
                                    brightnessBar.setProgress(brightnessBar.getMaxprogess());
                                } else if (newBrightness < 0) {
                                    brightnessBar.setProgress(0);
                                } else {
                                    brightnessBar.setProgress(newBrightness);
                                }
                                WindowManager.LayoutParams attributes = playerActivity.getWindow().getAttributes();
                                // Progress 15 gives full brightness 1.0, and progress 6 gives 0.4.
                                attributes.screenBrightness = ((float) brightnessBar.getProgress()) / 15.0f;
                                playerActivity.getWindow().setAttributes(attributes);
                            }
                        } else if (!playerActivity.isResumed && (playerActivity.keepScreenOn || playerActivity.screenModeIndex == 2)) {
                            // Horizontal swipe, unless locked: seek up to one minute across the width of the seek area.
                            if (playerActivity.screenModeIndex == 0) {
                                // Reached only while isResumed is false and either keepScreenOn is
                                // still true from down or screenModeIndex is already 2; isSeeking
                                // records that this gesture paused the player, so up resumes only
                                // playback it stopped itself.
                                if (playerActivity.player.isPlaying()) {
                                    playerActivity.isSeeking = true;
                                    playerActivity.player.pause();
                                }
                                // Clearing showControls shuts the vertical path for the rest of
                                // the gesture.
                                playerActivity.showControls = false;
                                playerActivity.autoRotate = false;
                                playerActivity.keepScreenOn = true;
                                playerActivity.screenModeIndex = 2;
                                toggleIcon.setVisibility(View.GONE);
                                topBar.setVisibility(View.VISIBLE);
                                bottomBar.setVisibility(View.VISIBLE);
                            }
                            // The offset in milliseconds is measured from the X at down: on a 1000
                            // px seek area, a finger 250 px to its right gives 250 * 60000 / 1000
                            // = 15000, and a finger to its left gives a negative value.
                            int seekOffset = (int) (((motionEvent.getX() - playerActivity.minScale) * 60000.0f) / ((float) seekArea.getWidth()));
                            // seekTo runs only when the truncated offset differs from the previous
                            // move's, so movement inside one step issues no repeated seeks.
                            if (playerActivity.seekPosition != seekOffset) {
                                // The target is the seek bar position saved at down plus the
                                // offset; the seek bar and current-time text then show that same
                                // position.
                                playerActivity.player.seekTo(playerActivity.resumePosition + seekOffset);
                                playerActivity.seekBar.setProgress(playerActivity.resumePosition + seekOffset);
                                currentTimeText.setText(playerActivity.formatTime(playerActivity.seekBar.getProgress()));
                                seekTimeText.setText("[" + playerActivity.formatTime(seekOffset) + "]");
                            }
                            playerActivity.seekPosition = seekOffset;
                        }
                    }
                    // Stored after both paths so the next move's deltas start from here.
                    playerActivity.dimLevel = motionEvent.getX();
                    playerActivity.zoomLevel = motionEvent.getY();
                } else if (motionEvent.getPointerCount() == 1 && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Only an up with a single pointer ends the gesture.
                    if (playerActivity.isAutoPlay) {
                        playerActivity.isAutoPlay = false;
                    } else {
                        // The bottom bar shown during a seek is hidden on every finger-up that is
                        // not swallowed.
                        bottomBar.setVisibility(View.GONE);
                        if (playerActivity.isSeeking) {
                            playerActivity.player.play();
                        }
                        playerActivity.isSeeking = false;
                        // While isResumed is true a finger-up only reveals the overlay button; the
                        // GONE check keeps an up while it is visible from posting another
                        // ClickTask.
                        if (playerActivity.isResumed) {
                            if (overlayButton.getVisibility() == View.GONE) {
                                overlayButton.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new ClickTask(overlayButton, 10, playerActivity), 2000L);
                            }
                        } else if (motionEvent.getX() == playerActivity.seekStartLevel && motionEvent.getY() == playerActivity.scaleFactor && System.currentTimeMillis() - playerActivity.lastShownTime <= 1000) {
                            // A short tap without movement toggles the controls.
                            hintView.setVisibility(View.GONE);
                            // The tap test needs exactly the down coordinates and at most 1000 ms,
                            // so any movement, even a fraction of a pixel, sends the up to
                            // HideControlsTask instead; controlsShown then picks hide or show.
                            if (playerActivity.controlsShown) {
                                playerActivity.hideSystemUi();
                                topBar.setVisibility(View.GONE);
                                rightPanel.setVisibility(View.GONE);
                            } else {
                                playerActivity.showSystemUi();
                                toggleIcon.setVisibility(View.VISIBLE);
                                topBar.setVisibility(View.VISIBLE);
                                rightPanel.setVisibility(View.VISIBLE);
                                // The hide runnable is queued only when showing, so the shown
                                // controls are hidden again four seconds later.
                                playerActivity.hideHandler.postDelayed(runnable, 4000L);
                            }
                        } else {
                            // Ends swipes, long presses and moved taps: after 300 ms a
                            // HideControlsTask built with both panels, the top bar, the right
                            // panel, the toggle icon and 0 runs on the UI thread.
                            new Handler().postDelayed(new HideControlsTask(playerActivity, volumePanel, brightnessPanel, topBar, rightPanel, toggleIcon, 0), 300L);
                        }
                    }
                }
                return false;
            }
            default: {
                // Field map against the branch above: brightness and swipeStartX are the last
                // position, volume, dragStartX and lastTapTime the tap origin, swipeStartY and
                // initialVolume the step base and divisor, gestureMode and touchSlop the saved bar
                // progress, dragStartY and playlistIndex the seek origin, scaleIndex the direction
                // and isLocked the second-finger flag.
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) appCompatActivity;
                View volumePanel = this.volumePanel;
                View brightnessPanel = this.brightnessPanel;
                ImageView toggleIcon = this.toggleIcon;
                View topBar = this.topBar;
                View rightPanel = this.rightPanel;
                // Same rules as the PlayerActivity branch; here controlsVisible gates the pinch
                // detector, the swipes and the overlay path.
                if (!videoPlayerActivity.controlsVisible) {
                    scaleGestureDetector.onTouchEvent(motionEvent);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_POINTER_2_DOWN && motionEvent.getPointerCount() == 2) {
                    // Set when a second finger lands, and cleared and swallowed on the final up,
                    // as isAutoPlay is above.
                    videoPlayerActivity.isLocked = true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && !videoPlayerActivity.isLocked) {
                    videoPlayerActivity.brightness = motionEvent.getX();
                    videoPlayerActivity.swipeStartX = motionEvent.getY();
                    videoPlayerActivity.volume = motionEvent.getX();
                    videoPlayerActivity.dragStartX = motionEvent.getY();
                    videoPlayerActivity.lastTapTime = System.currentTimeMillis();
                    // Same derivation: initialVolume ends up as minus the pixel size of
                    // R.dimen.widthmeasure.
                    videoPlayerActivity.swipeStartY = videoPlayerActivity.swipeStartX - videoPlayerActivity.getResources().getDimensionPixelSize(R.dimen.widthmeasure);
                    videoPlayerActivity.initialVolume = videoPlayerActivity.swipeStartY - videoPlayerActivity.swipeStartX;
                    videoPlayerActivity.gestureMode = volumeBar.getProgress();
                    videoPlayerActivity.touchSlop = brightnessBar.getProgress();
                    // autoPlay, autoHideControls and showControls take the parts of autoRotate,
                    // showControls and keepScreenOn above.
                    videoPlayerActivity.autoPlay = true;
                    videoPlayerActivity.autoHideControls = true;
                    videoPlayerActivity.showControls = true;
                    videoPlayerActivity.scaleIndex = 0;
                    videoPlayerActivity.isSeeking = false;
                    videoPlayerActivity.dragStartY = motionEvent.getX();
                    videoPlayerActivity.playlistIndex = videoPlayerActivity.seekBar.getProgress();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && !videoPlayerActivity.isLocked) {
                    float deltaX = motionEvent.getX() - videoPlayerActivity.brightness;
                    float deltaY = motionEvent.getY() - videoPlayerActivity.swipeStartX;
                    if (!(videoPlayerActivity.autoPlay && Math.abs(deltaX) == 0.0f && Math.abs(deltaY) == 0.0f)) {
                        // Vertical swipe: volume on the right half, brightness on the left half.
                        if ((videoPlayerActivity.autoHideControls && Math.abs(deltaX) < Math.abs(deltaY)) || videoPlayerActivity.scaleIndex == 1) {
                            // Once scaleIndex is 1 the vertical branch holds for the rest of the
                            // gesture, and showControls is cleared to close the seek branch.
                            if (videoPlayerActivity.scaleIndex == 0) {
                                videoPlayerActivity.scaleIndex = 1;
                                videoPlayerActivity.autoPlay = false;
                                videoPlayerActivity.autoHideControls = true;
                                videoPlayerActivity.showControls = false;
                                if (!videoPlayerActivity.controlsVisible) {
                                    if (motionEvent.getX() > view.getWidth() / 2.0f) {
                                        volumePanel.setVisibility(View.VISIBLE);
                                    } else {
                                        brightnessPanel.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Gives (startY - y) * max / D as above, so a 100 px upward drag with
                            // max 15 and D 300 adds 5.
                            float offset = ((videoPlayerActivity.swipeStartY - motionEvent.getY()) * ((float) volumeBar.getMaxprogess())) / videoPlayerActivity.initialVolume;
                            float maxProgress = (float) volumeBar.getMaxprogess();
                            int step = (int) (maxProgress - offset);
                            if (volumePanel.getVisibility() == View.VISIBLE) {
                                int newVolume = videoPlayerActivity.gestureMode + step;
                                if (newVolume > volumeBar.getMaxprogess()) {
                                    volumeBar.setProgress(volumeBar.getMaxprogess());
                                } else if (newVolume < 0) {
                                    volumeBar.setProgress(0);
                                } else {
                                    volumeBar.setProgress(newVolume);
                                }
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeBar.getProgress(), 0);
                            } else if (brightnessPanel.getVisibility() == View.VISIBLE) {
                                // Starts from the brightness progress saved at down in touchSlop.
                                int newBrightness = videoPlayerActivity.touchSlop + step;
                                if (newBrightness > brightnessBar.getMaxprogess()) {
                                    brightnessBar.setProgress(brightnessBar.getMaxprogess());
                                } else if (newBrightness < 0) {
                                    brightnessBar.setProgress(0);
                                } else {
                                    brightnessBar.setProgress(newBrightness);
                                }
                                WindowManager.LayoutParams attributes = videoPlayerActivity.getWindow().getAttributes();
                                attributes.screenBrightness = ((float) brightnessBar.getProgress()) / 15.0f;
                                videoPlayerActivity.getWindow().setAttributes(attributes);
                            }
                        } else if (!videoPlayerActivity.controlsVisible && (videoPlayerActivity.showControls || videoPlayerActivity.scaleIndex == 2)) {
                            // Horizontal swipe, unless locked: seek up to one minute across the width of the seek area.
                            if (videoPlayerActivity.scaleIndex == 0) {
                                if (videoPlayerActivity.player.isPlaying()) {
                                    videoPlayerActivity.isSeeking = true;
                                    videoPlayerActivity.player.pause();
                                }
                                // Clearing autoHideControls closes the vertical branch, while
                                // scaleIndex 2 keeps later moves seeking.
                                videoPlayerActivity.autoHideControls = false;
                                videoPlayerActivity.autoPlay = false;
                                videoPlayerActivity.showControls = true;
                                videoPlayerActivity.scaleIndex = 2;
                                toggleIcon.setVisibility(View.GONE);
                                topBar.setVisibility(View.VISIBLE);
                                bottomBar.setVisibility(View.VISIBLE);
                            }
                            // Same mapping, 60000 ms across the full width of the seek area,
                            // measured from the X stored in dragStartY.
                            int seekOffset = (int) (((motionEvent.getX() - videoPlayerActivity.dragStartY) * 60000.0f) / ((float) seekArea.getWidth()));
                            if (videoPlayerActivity.seekPosition != seekOffset) {
                                // playlistIndex holds the seek bar progress saved at down, so the
                                // target is that position plus the offset.
                                videoPlayerActivity.player.seekTo(videoPlayerActivity.playlistIndex + seekOffset);
                                videoPlayerActivity.seekBar.setProgress(videoPlayerActivity.playlistIndex + seekOffset);
                                currentTimeText.setText(videoPlayerActivity.formatTime(videoPlayerActivity.seekBar.getProgress()));
                                seekTimeText.setText("[" + videoPlayerActivity.formatTime(seekOffset) + "]");
                            }
                            videoPlayerActivity.seekPosition = seekOffset;
                        }
                    }
                    videoPlayerActivity.brightness = motionEvent.getX();
                    videoPlayerActivity.swipeStartX = motionEvent.getY();
                } else if (motionEvent.getPointerCount() == 1 && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (videoPlayerActivity.isLocked) {
                        videoPlayerActivity.isLocked = false;
                    } else {
                        bottomBar.setVisibility(View.GONE);
                        // Resumes only a player that this gesture paused.
                        if (videoPlayerActivity.isSeeking) {
                            videoPlayerActivity.player.play();
                        }
                        videoPlayerActivity.isSeeking = false;
                        // controlsVisible takes the part of isResumed: a finger-up then only
                        // reveals the overlay button, with a ClickTask built with 11 posted two
                        // seconds later.
                        if (videoPlayerActivity.controlsVisible) {
                            if (overlayButton.getVisibility() == View.GONE) {
                                overlayButton.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new ClickTask(overlayButton, 11, videoPlayerActivity), 2000L);
                            }
                        } else if (motionEvent.getX() == videoPlayerActivity.volume && motionEvent.getY() == videoPlayerActivity.dragStartX && System.currentTimeMillis() - videoPlayerActivity.lastTapTime <= 1000) {
                            // A short tap without movement toggles the controls.
                            hintView.setVisibility(View.GONE);
                            // systemUiVisible decides whether the tap hides or shows the system
                            // UI, the top bar and the right panel.
                            if (videoPlayerActivity.systemUiVisible) {
                                videoPlayerActivity.hideSystemUi();
                                topBar.setVisibility(View.GONE);
                                rightPanel.setVisibility(View.GONE);
                            } else {
                                videoPlayerActivity.showSystemUi();
                                toggleIcon.setVisibility(View.VISIBLE);
                                topBar.setVisibility(View.VISIBLE);
                                rightPanel.setVisibility(View.VISIBLE);
                                videoPlayerActivity.hideHandler.postDelayed(runnable, 4000L);
                            }
                        } else {
                            // Passes 1 where the other branch passes 0, with the same 300 ms
                            // delay.
                            new Handler().postDelayed(new HideControlsTask(videoPlayerActivity, volumePanel, brightnessPanel, topBar, rightPanel, toggleIcon, 1), 300L);
                        }
                    }
                }
                // Returns false like the other branch, so the view still handles the event.
                return false;
            }
        }
    }
}
