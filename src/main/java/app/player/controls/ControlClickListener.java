/*
 * Handles clicks for three unrelated controls, the branch being chosen by the mode fixed at
 * construction, with target, view and extra cast to different types in each branch. Modes 0 and 1
 * advance a resize counter on one of two player activities, then update the on-screen label, the
 * button icon, the view's scale and resize mode, and restart the activity's four-second auto-hide.
 * Any other mode reads a playlist name from a dialog's text field. It then either hands a copy
 * task to the fragment's executor or shows a toast when the name is blank.
 */
package app.player.controls;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.playlist.AddToPlaylistDialogFragment;
import app.playlist.PlaylistCopyTask;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

import java.util.Locale;

import ui.QueuedTask;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Fixed per instance and read only by onClick; the casts there depend on it, so objects that
     * do not match the mode fail with a ClassCastException only when the click happens.
     */
    public final int mode;
    /**
     * The activity or dialog fragment whose state the click changes.
     */
    public final Object target;
    /**
     * The resize button's ImageView in modes 0 and 1, the name EditText otherwise.
     */
    public final View view;
    /**
     * The auto-hide Runnable in modes 0 and 1, the AlertDialog to dismiss otherwise.
     */
    public final Object extra;

    public ControlClickListener(Object target, View view, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.extra = extra;
    }

    /**
     * The clicked view passed in is ignored; every branch works on the stored fields instead.
     */
    @Override
    public final void onClick(View clickedView) {
        int mode = this.mode;
        Object extra = this.extra;
        View view = this.view;
        Object target = this.target;
        // Modes 0 and 1 cycle through the five resize modes; any other mode reads a name from the dialog.
        switch (mode) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) target;
                ImageView imageView = (ImageView) view;
                Runnable runnable = (Runnable) extra;
                // The counter is bumped before use and only its remainder by 5 is read, so clicks
                // step through indices 0 to 4 and wrap; a counter of 4 becomes 5, and 5 % 5 = 0
                // picks the first label, the first icon and resize mode 0.
                playerActivity.ratioIndex++;
                playerActivity.timeView.setVisibility(View.VISIBLE);
                // Only index 2 scales the view, by the activity's playbackSpeed value; every other
                // index sets the scale back to 1, so leaving index 2 undoes it.
                if (playerActivity.ratioIndex % 5 != 2) {
                    playerActivity.playerView.setScaleX(1.0f);
                    playerActivity.playerView.setScaleY(1.0f);
                } else {
                    playerActivity.playerView.setScaleX(playerActivity.playbackSpeed);
                    playerActivity.playerView.setScaleY(playerActivity.playbackSpeed);
                }
                TextView textView = playerActivity.timeView;
                int i = playerActivity.ratioIndex;
                // The label and icon arrays are indexed with the same remainder, so each needs at
                // least five entries in matching order.
                textView.setText(playerActivity.getString(playerActivity.zoomModeLabels[i % 5]));
                imageView.setImageResource(playerActivity.zoomModeIcons[playerActivity.ratioIndex % 5]);
                // The index itself is passed as the resize mode, so the array order must follow
                // the view's resize-mode numbering.
                playerActivity.playerView.setResizeMode(playerActivity.ratioIndex % 5);
                // A new Handler binds to the current thread's looper, so the ticker runs on the UI
                // thread 300 ms after the resize is applied.
                new Handler().postDelayed(new PlayerProgressTicker(playerActivity, 1), 300L);
                // Removing before re-posting leaves a single pending hide, so each click restarts
                // the four-second countdown instead of queueing another.
                playerActivity.hideHandler.removeCallbacks(runnable);
                playerActivity.hideHandler.postDelayed(runnable, 4000L);
                return;
            case 1:
                // Same steps as mode 0, against the VideoPlayerActivity counter, label view and
                // arrays, with a QueuedTask in place of the ticker.
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                ImageView resizeIcon = (ImageView) view;
                Runnable hideTask = (Runnable) extra;
                videoPlayerActivity.resizeModeIndex++;
                videoPlayerActivity.positionView.setVisibility(View.VISIBLE);
                if (videoPlayerActivity.resizeModeIndex % 5 != 2) {
                    videoPlayerActivity.playerView.setScaleX(1.0f);
                    videoPlayerActivity.playerView.setScaleY(1.0f);
                } else {
                    videoPlayerActivity.playerView.setScaleX(videoPlayerActivity.playbackSpeed);
                    videoPlayerActivity.playerView.setScaleY(videoPlayerActivity.playbackSpeed);
                }
                TextView labelView = videoPlayerActivity.positionView;
                int modeIndex = videoPlayerActivity.resizeModeIndex;
                labelView.setText(videoPlayerActivity.getString(videoPlayerActivity.resizeModeLabels[modeIndex % 5]));
                resizeIcon.setImageResource(videoPlayerActivity.resizeModeIcons[videoPlayerActivity.resizeModeIndex % 5]);
                videoPlayerActivity.playerView.setResizeMode(videoPlayerActivity.resizeModeIndex % 5);
                new Handler().postDelayed(new QueuedTask(videoPlayerActivity, 10), 300L);
                videoPlayerActivity.hideHandler.removeCallbacks(hideTask);
                videoPlayerActivity.hideHandler.postDelayed(hideTask, 4000L);
                return;
            default:
                AddToPlaylistDialogFragment addToPlaylistDialogFragment = (AddToPlaylistDialogFragment) target;
                EditText editText = (EditText) view;
                AppCompatDialog appCompatDialog = (AlertDialog) extra;
                int defaultValue = AddToPlaylistDialogFragment.defaultValue;
                String input = editText.getText().toString();
                // Whitespace-only input counts as empty, so "   " falls through to the toast.
                if (!input.trim().equals("")) {
                    // Locale.ROOT keeps the lowercasing independent of the device language; "  My
                    // List " becomes "my list".
                    String lowerCase = input.trim().toLowerCase(Locale.ROOT);
                    // Progress is shown and the dialog dismissed before the task is submitted, so
                    // the copy runs on the executor while this click returns at once.
                    addToPlaylistDialogFragment.showCopyProgress();
                    appCompatDialog.dismiss();
                    addToPlaylistDialogFragment.executor.submit(new PlaylistCopyTask(addToPlaylistDialogFragment, lowerCase, 16));
                    return;
                }
                // Reached only for blank input; dismiss is not called, so the dialog stays open
                // for another try.
                Toast.makeText(addToPlaylistDialogFragment.context, R.string.enter_a_character, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
