/*
 * Routes clicks from playlist and video rows to what they open or change, with one class serving
 * both as a view click listener and as the rename dialog's button listener. The sheet branches
 * pick their action by the tapped row's adapter position and then hide the sheet through its own
 * callback. The rename path stores the holder and the name field here so the dialog callback can
 * read them later. A playlist is kept in two places, its folder on disk and its path string saved
 * under one of the keys 1 to NUM_OF_FILES, and rename updates both.
 */
package app.playlist;

import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;
import henry.folder.video.player.ui.activities.PlayListsActivity;
import models.VideoItem;
import util.AppUtils;
import video.adapters.ActionRunnable;
import video.adapters.FolderMoreHolder;
import video.adapters.VideoListHolder;
import video.adapters.VideoModelList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Row clicks. Mode 6: a playlist's sheet row (rename, delete, add videos); 7: a video's sheet row
 * (add to playlist or remove, share, properties); 2: open a playlist's videos; 3: play a video;
 * 8: the rename dialog's OK, with the name field in view.
 */
public final class RowClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object holder;
    public final Object view;
    public final int mode;

    public RowClickListener(Object holder, Object view, int mode) {
        this.holder = holder;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onClick(View clicked) {
        switch (mode) {
            case 6:
                FolderActionViewHolder folderHolder = (FolderActionViewHolder) holder;
                FolderActionDialogFragment sheet = folderHolder.fragment;
                PlayListsActivity activity = (PlayListsActivity) sheet.context;
                File folder = new File(sheet.folderPath);
                switch (folderHolder.getBindingAdapterPosition()) {
                    case 0:
                        View input = LayoutInflater.from(activity).inflate(R.layout.playlist_name_dialog, null);
                        EditText editText = input.findViewById(R.id.playlist_name_input);
                        editText.setText(folder.getName());
                        // OK goes to a new instance in mode 8 with the EditText as its view, so
                        // the dialog callback below reads the typed name. AlertDialog closes
                        // itself on OK, so an unusable name also closes the dialog, and only a
                        // toast reports it.
                        new AlertDialog.Builder(activity).setTitle(R.string.rename_folder).setView(input)
                                .setPositiveButton(android.R.string.ok, new RowClickListener(folderHolder, editText, 8))
                                .setNegativeButton(R.string.cancel, null).show();
                        break;
                    case 1:
                        // The files go first because File.delete removes a directory only when it
                        // is empty.
                        for (File file : folder.listFiles()) {
                            file.delete();
                        }
                        folder.delete();
                        activity.showPlaylists();
                        break;
                    default:
                        // FolderCopyCallback keeps folderHolder, which is how PlaylistCopyTask
                        // later reaches this sheet's folderPath and progressDialog.
                        activity.filePicker.showChooser(R.string.add_video_to_play_list, new FolderCopyCallback(folderHolder));
                        break;
                }
                // The sheet closes as when it is swiped away.
                sheet.sheetCallback.onStateChanged(clicked, BottomSheetBehavior.STATE_HIDDEN);
                return;
            case 7:
                VideoActionViewHolder videoHolder = (VideoActionViewHolder) holder;
                VideoActionDialogFragment fragment = videoHolder.fragment;
                VideoItem model = fragment.model;
                Context context = fragment.context;
                switch (videoHolder.getBindingAdapterPosition()) {
                    case 0:
                        // Row 0 means remove inside a playlist, where model.uri is the plain file
                        // path of the copy, and add everywhere else, where the model is passed on
                        // as the "model" parcelable.
                        if (fragment.isPlaylist) {
                            new File(model.uri).delete();
                            ((PlayListVideosActivity) context).showVideos();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("model", model);
                            AddToPlaylistDialogFragment dialog = new AddToPlaylistDialogFragment(context);
                            dialog.setArguments(bundle);
                            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "FRAGMENT");
                        }
                        break;
                    case 1:
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("video/*");
                        // A scanned video goes out as its media store entry, a playlist copy through the
                        // app's file provider, a picked one as its URI.
                        intent.putExtra(Intent.EXTRA_STREAM, model.id > 0 ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, model.id)
                                : model.uri.startsWith("/") ? FileProvider.getUriForFile(context, context.getPackageName() + ".files", new File(model.uri)) : Uri.parse(model.uri));
                        // Without this flag the receiving app could not open the media store or
                        // file provider URI. FileProvider.getUriForFile also throws
                        // IllegalArgumentException when no provider is declared with the package
                        // name plus ".files".
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                        break;
                    default:
                        new AlertDialog.Builder(context).setTitle(R.string.properties)
                                .setMessage(context.getString(R.string.playlist_properties, model.name, model.uri, model.size, model.date, model.duration))
                                .setPositiveButton(android.R.string.ok, null).show();
                        break;
                }
                fragment.sheetCallback.onStateChanged(clicked, BottomSheetBehavior.STATE_HIDDEN);
                return;
            case 2:
                FolderMoreHolder moreHolder = (FolderMoreHolder) holder;
                Intent videos = new Intent(clicked.getContext(), PlayListVideosActivity.class);
                // The same "MMMM dd, yyyy hh:mm a" pattern is used when the playlist screen
                // reloads, so dates look the same either way. hh with a gives twelve-hour time,
                // and the month name follows the default locale.
                videos.putParcelableArrayListExtra("video_list", new VideoModelList(moreHolder, new SimpleDateFormat("MMMM dd, yyyy hh:mm a")));
                videos.putExtra("folder_name", ((File) moreHolder.owner.files.get(moreHolder.getBindingAdapterPosition())).getName());
                clicked.getContext().startActivity(videos);
                return;
            default:
                // Unlike the deferred action in PlaylistClickListener, this one leaves the view
                // visible and passes 1 to ActionRunnable.
                new Handler().postDelayed(new ActionRunnable((VideoListHolder) holder, (View) view, 1), 150);
                return;
        }
    }

    /**
     * Mode 8: renames the sheet's playlist to the typed name, lower-cased as new playlists are, and
     * moves its saved path along so the add-to-playlist sheet still finds it.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FolderActionDialogFragment sheet = ((FolderActionViewHolder) holder).fragment;
        // For example, "  My Clips " becomes "my clips".
        String name = ((EditText) view).getText().toString().trim().toLowerCase(Locale.ROOT);
        File folder = new File(sheet.folderPath);
        File renamed = new File(folder.getParentFile(), name);
        // Empty is tested before exists because new File(parent, "") is the parent itself, which
        // exists, so a blank name would otherwise be reported as a duplicate.
        if (name.equals("")) {
            Toast.makeText(sheet.context, R.string.enter_a_character, Toast.LENGTH_SHORT).show();
        } else if (renamed.exists()) {
            Toast.makeText(sheet.context, R.string.folder_already_exists, Toast.LENGTH_SHORT).show();
        } else if (folder.renameTo(renamed)) {
            for (int key = 1; key <= AppUtils.getInt(sheet.context, "NUM_OF_FILES"); key++) {
                // Every key holding the old path is updated, not just the first one.
                if (sheet.folderPath.equals(AppUtils.getFilePath(sheet.context, String.valueOf(key)))) {
                    AppUtils.putString(sheet.context, String.valueOf(key), renamed.getPath());
                }
            }
            ((PlayListsActivity) sheet.context).showPlaylists();
        }
    }
}
