package app.player.controls;

import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

/**
 * Pinch-zoom listener that scales the player view uniformly. The running scale is kept in the
 * field named playbackSpeed.
 */
public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final AppCompatActivity activity;

    public final int mode;

    public ZoomGestureListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) activity;

                float scaleFactor = detector.getScaleFactor(); // Get scale factor
                // The product keeps accumulating even when it leaves 0.25..4.0, so the view stays
                // frozen until the gesture brings it back in range.
                playerActivity.playbackSpeed *= scaleFactor; // Accumulate the zoom scale
                if (playerActivity.playbackSpeed > 4.0f || playerActivity.playbackSpeed < 0.25) {
                    // Out of range: leave the view as it is
                } else {
                    // Update the PlayerView size
                    playerActivity.playerView.setScaleX(playerActivity.playbackSpeed);
                    playerActivity.playerView.setScaleY(playerActivity.playbackSpeed);
                    // Shown percentage is scale * 1000 / 4.5. For example, a scale of 1.0 shows
                    // "222%" and 4.0 shows "888%".
                    float per = (playerActivity.playbackSpeed * 1000) / 4.5f;
                    playerActivity.timeView.setText((int) per + "%");
                }

                return true; // Indicates that the event was handled
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;

                float scaleFactor0 = detector.getScaleFactor(); // Get scale factor
                videoPlayerActivity.playbackSpeed *= scaleFactor0; // Accumulate the zoom scale
                if (videoPlayerActivity.playbackSpeed > 4.0f || videoPlayerActivity.playbackSpeed < 0.25) {
                    // Out of range: leave the view as it is
                } else {
                    // Update the PlayerView size
                    videoPlayerActivity.playerView.setScaleX(videoPlayerActivity.playbackSpeed);
                    videoPlayerActivity.playerView.setScaleY(videoPlayerActivity.playbackSpeed);
                    float per = (videoPlayerActivity.playbackSpeed * 1000) / 4.5f;
                    videoPlayerActivity.positionView.setText((int) per + "%");
                }

                return true; // Indicates that the event was handled
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) activity;

                playerActivity.timeView.setVisibility(View.VISIBLE);

                // Save the current scale factor when the scaling starts
                playerActivity.playbackSpeed = playerActivity.playerView.getScaleX(); // Assuming uniform scaling for width and height
                return true; // Indicates that we handled the gesture start
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;

                videoPlayerActivity.positionView.setVisibility(View.VISIBLE);

                // Save the current scale factor when the scaling starts
                videoPlayerActivity.playbackSpeed = videoPlayerActivity.playerView.getScaleX(); // Assuming uniform scaling for width and height
                return true; // Indicates that we handled the gesture start
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) activity;

                playerActivity.timeView.setVisibility(View.GONE);

                // Save the current scale factor when the scaling ends
                playerActivity.playbackSpeed = playerActivity.playerView.getScaleX(); // Update saved scale factor
                break;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;

                videoPlayerActivity.positionView.setVisibility(View.GONE);

                // Save the current scale factor when the scaling ends
                videoPlayerActivity.playbackSpeed = videoPlayerActivity.playerView.getScaleX(); // Update saved scale factor
                break;
        }
    }
}
