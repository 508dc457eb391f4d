package app.player.controls;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;

import java.util.concurrent.Executors;

/**
 * End of a copy into the playlist shown by activity. Mode 1 is the copy dialog's cancel: the copy
 * stops after the file in hand. Either way the dialog closes and the list is read again.
 */
public final class CopyEndTask implements DialogInterface.OnClickListener, Runnable {
    public final PlayListVideosActivity activity;
    public final TextView view;
    public final int mode;

    public CopyEndTask(PlayListVideosActivity activity, TextView view, int mode) {
        this.activity = activity;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.copyExecutor.shutdownNow();
        activity.copyExecutor = Executors.newSingleThreadExecutor();
        run();
    }

    @Override
    public final void run() {
        activity.progressDialog.dismiss();
        // thirdCount counts the picked files that were already in the playlist.
        if (activity.thirdCount != 0) {
            Toast.makeText(activity, R.string.file_already_exists, Toast.LENGTH_SHORT).show();
        }
        activity.showVideos();
    }
}
