/*
 * Shows the outcome of a playlist copy on the main thread. Every mode makes a short toast from the
 * fragment's context and dismisses fragment.progressDialog, so showCopyProgress must have set that
 * dialog before the task is posted. Only mode 0 also closes the sheet; mode 2 reports a newly
 * created playlist, and any unlisted mode, such as 3 or 5, reports that the folder already exists.
 */
package app.playlist;

import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import henry.folder.video.player.R;

/**
 * Posted from the copy worker to the main-thread handler, so toasts and dialog changes run on the
 * UI thread. Mode 0 means copied, mode 1 that the file already existed and mode 4 that the copy
 * failed.
 */
public final class PlaylistToastTask implements Runnable {

    public final int mode;
    public final AddToPlaylistDialogFragment fragment;

    public PlaylistToastTask(AddToPlaylistDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                Toast.makeText(fragment.context, fragment.context.getString(R.string.video_added_to_playlist),
                        Toast.LENGTH_SHORT).show();
                // Calls the sheet callback directly with the hidden state, which dismisses the
                // fragment. rootView only fills the parameter, which DismissOnHideCallback does
                // not read.
                fragment.sheetCallback.onStateChanged(fragment.rootView, BottomSheetBehavior.STATE_HIDDEN);
                fragment.progressDialog.dismiss();
                break;

            case 1:
                Toast.makeText(fragment.context, fragment.context.getString(R.string.file_already_exists),
                        Toast.LENGTH_SHORT).show();
                fragment.progressDialog.dismiss();
                break;

            case 2:
                Toast.makeText(fragment.context,
                        fragment.context.getString(R.string.play_list_created_and_video_added_to_it), Toast.LENGTH_SHORT)
                        .show();
                fragment.progressDialog.dismiss();
                break;

            case 4:
                Toast.makeText(fragment.context, fragment.context.getString(R.string.copy_failed),
                        Toast.LENGTH_SHORT).show();
                fragment.progressDialog.dismiss();
                break;

            default:
                Toast.makeText(fragment.context, fragment.context.getString(R.string.folder_already_exists),
                        Toast.LENGTH_SHORT).show();
                fragment.progressDialog.dismiss();
                break;
        }
    }
}
