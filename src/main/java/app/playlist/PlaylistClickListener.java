/*
 * Turns one click into a playlist action chosen by mode, with target cast to whatever that mode
 * needs, so a mismatched pair fails with ClassCastException only when tapped. Dialog and sheet
 * work stays on the main thread. Only the file copy of mode 6 leaves it, through the sheet's
 * executor. The default mode hands its work to ActionRunnable on the calling thread's Handler.
 */
package app.playlist;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.player.controls.ControlClickListener;
import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayListsActivity;
import video.adapters.ActionRunnable;
import video.adapters.FolderMoreHolder;
import video.adapters.VideoListHolder;

import java.io.File;

/**
 * Clicks in the playlist screens. Mode 5: new playlist name dialog; 6: copy the sheet's video into
 * the tapped playlist; 2: a playlist's action sheet; 3: a video's action sheet, 150 ms later.
 */
public final class PlaylistClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public PlaylistClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 5:
                AddToPlaylistDialogFragment fragment = (AddToPlaylistDialogFragment) target;
                View input = LayoutInflater.from(fragment.context).inflate(R.layout.playlist_name_dialog, null);
                EditText editText = input.findViewById(R.id.playlist_name_input);
                // The positive button gets a null listener here so that the builder still creates
                // it; getButton returns the button only once the dialog is shown.
                AlertDialog dialog = new AlertDialog.Builder(fragment.context).setTitle(R.string.create_playlist)
                        .setView(input).setPositiveButton(android.R.string.ok, null)
                        .setNegativeButton(R.string.cancel, null).create();
                dialog.show();
                // Set after show so an empty name keeps the dialog open.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ControlClickListener(fragment, editText, dialog, 2));
                return;
            case 6:
                FolderViewHolder holder = (FolderViewHolder) target;
                AddToPlaylistDialogFragment sheet = holder.fragment;
                // The copy keeps the video's own name inside the tapped folder: a folder at
                // position 2 and a name clip.mp4 give folders[2]/clip.mp4.
                String dest = new File(sheet.folders.get(holder.getBindingAdapterPosition()), sheet.model.name).getPath();
                // The progress view is shown before the copy is queued, so it is already up even
                // if the executor starts the copy at once.
                sheet.showCopyProgress();
                sheet.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        sheet.copyFile(sheet.model.uri, dest);
                    }
                });
                return;
            case 2:
                FolderMoreHolder moreHolder = (FolderMoreHolder) target;
                Bundle bundle = new Bundle();
                // The sheet learns which playlist it acts on only through the "folder" argument,
                // which is the full path of the tapped entry of owner.files.
                bundle.putString("folder", ((File) moreHolder.owner.files.get(moreHolder.getBindingAdapterPosition())).getPath());
                FolderActionDialogFragment actions = new FolderActionDialogFragment(moreHolder.owner.context);
                actions.setArguments(bundle);
                actions.show(((PlayListsActivity) moreHolder.owner.context).getSupportFragmentManager(), "FRAGMENT");
                return;
            default:
                view.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new ActionRunnable((VideoListHolder) target, view, 0), 150);
                return;
        }
    }
}
