/*
 * Receives the paths chosen in a file selector from a folder action row. It shows a non-cancelable
 * copying dialog and stores it in the folder action fragment's progressDialog, then submits a
 * PlaylistCopyTask to the fragment's executor. That executor is created in setupDialog and has a
 * single thread, so copies from repeated selections run one after another.
 */
package app.playlist;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import app.filepicker.FileSelectionListener;

import henry.folder.video.player.R;

import java.util.ArrayList;

public final class FolderCopyCallback implements FileSelectionListener {

    public final FolderActionViewHolder holder;

    public FolderCopyCallback(FolderActionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFilesSelected(ArrayList paths) {

        var mBuilder = new AlertDialog.Builder(holder.fragment.context);
        var mView = LayoutInflater.from(holder.fragment.context).inflate(R.layout.proggress_bar_dialog, null);

        mBuilder.setView(mView);
        mBuilder.setTitle(R.string.copying);
        mBuilder.setCancelable(false);

        mBuilder.setPositiveButton(R.string.cancel, new DialogDismissListener(2));

        holder.fragment.progressDialog = mBuilder.create();
        holder.fragment.progressDialog.show();

        holder.fragment.executor.submit(new PlaylistCopyTask(this, paths, 17));
    }
}
