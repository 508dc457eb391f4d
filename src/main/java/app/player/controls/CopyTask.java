/*
 * Runs as a single job on the activity's executor and then hands off to CopyEndTask on the UI
 * thread. An interrupted run returns early and posts nothing, because the cancel handler runs
 * CopyEndTask itself.
 */
package app.player.controls;

import android.widget.TextView;

import app.playlist.PlaylistCopyTask;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Copies the picked URI strings into destination/playlistName on the activity's copy executor,
 * counting copied files in secondCount and ones already there in thirdCount. A cancel interrupts
 * it between files.
 */
public final class CopyTask implements Runnable {
    public final PlayListVideosActivity activity;
    public final int count;
    public final ArrayList files;
    public final String playlistName;
    public final File destination;
    public final TextView view;

    public CopyTask(PlayListVideosActivity activity, int count, ArrayList files, String playlistName, File destination, TextView view) {
        this.activity = activity;
        this.count = count;
        this.files = files;
        this.playlistName = playlistName;
        this.destination = destination;
        this.view = view;
    }

    @Override
    public final void run() {
        // The target folder is built once, before the loop starts.
        File folder = new File(destination, playlistName);
        // count bounds the loop and must not exceed files.size(); for example, count 3 copies
        // items 0, 1 and 2.
        for (int i = 0; i < count; i++) {
            // Checked before each file, so a file whose copy has started still finishes.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            try {
                if (PlaylistCopyTask.copyUri(activity, (String) files.get(i), folder)) {
                    activity.secondCount++;
                } else {
                    activity.thirdCount++;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        activity.runOnUiThread(new CopyEndTask(activity, view, 0));
    }
}
