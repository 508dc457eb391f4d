package app.playlist;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.documentfile.provider.DocumentFile;

import com.google.common.io.ByteStreams;

import app.listeners.ActionRunner;
import henry.folder.video.player.ui.activities.PlayListsActivity;
import util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copy work run on a playlist executor. Mode 16 creates the playlist named by value with the
 * fragment's video in it; mode 17 copies the picked URI strings in value into the sheet's folder.
 */
public final class PlaylistCopyTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int mode;

    public PlaylistCopyTask(Object target, Object value, int mode) {
        this.target = target;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 16:
                AddToPlaylistDialogFragment fragment = (AddToPlaylistDialogFragment) target;
                File folder = new File(fragment.playlistDir, (String) value);
                if (folder.exists()) {
                    fragment.handler.post(new PlaylistToastTask(fragment, 3));
                    return;
                }
                folder.mkdirs();
                int toast = 2;
                try {
                    copy(new FileInputStream(fragment.model.uri), new File(folder, fragment.model.name));
                } catch (IOException e) {
                    e.printStackTrace();
                    // The playlist stays, empty, and the toast says that the copy failed.
                    toast = 4;
                }
                // The new folder is saved under the next key so the sheet lists it next time.
                int count = AppUtils.getInt(fragment.context, "NUM_OF_FILES") + 1;
                AppUtils.putString(fragment.context, String.valueOf(count), folder.getPath());
                AppUtils.putInt(fragment.context, "NUM_OF_FILES", count);
                fragment.handler.post(new PlaylistToastTask(fragment, toast));
                return;
            default:
                FolderActionDialogFragment sheet = ((FolderCopyCallback) target).holder.fragment;
                for (Object path : (ArrayList) value) {
                    try {
                        if (!copyUri(sheet.context, (String) path, new File(sheet.folderPath))) {
                            new Handler(Looper.getMainLooper()).post(new ActionRunner(sheet, 20));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                sheet.progressDialog.dismiss();
                PlayListsActivity activity = (PlayListsActivity) sheet.context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showPlaylists();
                    }
                });
                return;
        }
    }

    /**
     * Copies one content:// or file:// document into dir under its own name. Returns false, without
     * copying, when dir already holds a file of that name.
     */
    public static boolean copyUri(Context context, String path, File dir) throws IOException {
        Uri uri = Uri.parse(path);
        String name = DocumentFile.fromSingleUri(context, uri).getName();
        File dest = new File(dir, name != null ? name : uri.getLastPathSegment());
        if (dest.exists()) {
            return false;
        }
        copy(context.getContentResolver().openInputStream(uri), dest);
        return true;
    }

    /** A copy that fails leaves no part of dest behind, so it can be tried again. */
    public static void copy(InputStream input, File dest) throws IOException {
        try (InputStream in = input; OutputStream out = new FileOutputStream(dest)) {
            ByteStreams.copy(in, out);
        } catch (IOException e) {
            dest.delete();
            throw e;
        }
    }
}
