package app.playlist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.os.HandlerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import models.VideoItem;
import util.AppUtils;

import henry.folder.video.player.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bottom sheet that lists saved folders so the video in model can be copied into one. Copies run
 * on a single-thread executor, and results come back through a handler on the main looper.
 */
public final class AddToPlaylistDialogFragment extends BottomSheetDialogFragment {

    public static final int defaultValue = 0;

    // Dependency
    public Context context;

    public final DismissOnHideCallback sheetCallback = new DismissOnHideCallback(this);

    // Views
    public View rootView;
    public AlertDialog progressDialog;
    public Button createButton;

    // Source video item
    public VideoItem model;
    // Contains all required folders paths and files
    public ArrayList<File> folders;
    public ArrayList<File[]> folderFiles;
    public File playlistDir;

    public ExecutorService executor;
    public Handler handler;

    public int fileCount;

    public AddToPlaylistDialogFragment(Context context) {
        this.context = context;
    }

    // The system recreates a shown sheet through this one, after a rotation or a restore.
    public AddToPlaylistDialogFragment() {
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A recreated sheet works with the activity that it is attached to now.
        this.context = context;
    }

    /**
     * Runs on the calling thread and needs handler to be set first. Only one missing parent level
     * is created, since mkdir is used rather than mkdirs. An existing destination is never
     * overwritten; a mode 1 toast is posted instead, and a failed copy posts mode 4.
     */
    public final void copyFile(String sourcePath, String DestPath) {

        try {
            File copyFile = new File(DestPath);
            if (!copyFile.getParentFile().exists()) {
                copyFile.getParentFile().mkdir();
            }

            if (!copyFile.exists()) {
                copyFile.createNewFile();
                // Both streams close when the block ends, also when the copy fails.
                try (OutputStream out = new FileOutputStream(DestPath);
                     InputStream in = new FileInputStream(sourcePath)) {

                    var buffLen = 1024;
                    var buffer = new byte[buffLen];
                    int numOfBytes;
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((numOfBytes = in.read(buffer)) != -1) {
                        out.write(buffer, 0, numOfBytes);
                    }

                    out.flush();
                }
                // Success is reported only after both streams are closed.
                handler.post(new PlaylistToastTask(this, 0));
            } else {
                handler.post(new PlaylistToastTask(this, 1));
            }
        } catch (FileNotFoundException fnf) {
            fnf.printStackTrace();
            Log.e("tag", fnf.getMessage());
            // A failed copy leaves no file behind, so it can be tried again, and says so.
            new File(DestPath).delete();
            handler.post(new PlaylistToastTask(this, 4));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("tag33", e.getMessage());
            new File(DestPath).delete();
            handler.post(new PlaylistToastTask(this, 4));
        }
    }

    /**
     * Stores the dialog in progressDialog so PlaylistToastTask can dismiss it later. Cancel only
     * closes the dialog and does not stop the copy.
     */
    public final void showCopyProgress() {

        var mBuilder = new AlertDialog.Builder(context);
        var mView = LayoutInflater.from(context).inflate(R.layout.proggress_bar_dialog, null);

        mBuilder.setView(mView);
        mBuilder.setTitle(R.string.copying);
        mBuilder.setCancelable(false);

        mBuilder.setPositiveButton(R.string.cancel, new DialogDismissListener(0));

        progressDialog = mBuilder.create();
        progressDialog.show();
    }

    /**
     * called for creating fragments
     *
     * @param savedInstanceState an object of the Bundle class
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializing List<File> and List<File[]> objects
        folders = new ArrayList<>();
        folderFiles = new ArrayList<>();

        // The arguments bundle must exist before creation, or this line throws.
        model = getArguments().getParcelable("model");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A copy still running finishes; the idle thread then ends.
        executor.shutdown();
    }

    /**
     * called at fragment creation allows passing dialog and style to the specified
     * fragment
     *
     * @param dialog an object of the Dialog class
     * @param style  the dialog style
     */
    @Override
    public final void setupDialog(@NonNull Dialog dialog, int style) {

        super.setupDialog(dialog, style);

        // Mapping XML views to Java
        dialog.setContentView(R.layout.fragment_add_playlist_list_dialog);

        // Executors
        executor = Executors.newSingleThreadExecutor();
        // A single thread means copies run one at a time, in the order they were submitted.
        handler = HandlerCompat.createAsync(Looper.getMainLooper());

        // Mapping rootView
        rootView = dialog.findViewById(R.id.view);

        // Mapping XML views to Java
        var createPlaylistButton = (Button) dialog.findViewById(R.id.create_playlist_button);
        var playlistRV = (RecyclerView) dialog.findViewById(R.id.add_play_list);

        // Setting up RecyclerView
        playlistRV.setLayoutManager(new LinearLayoutManager(context));

        // Get the number of saved folder paths
        fileCount = AppUtils.getInt(requireActivity(), "NUM_OF_FILES");

        if (fileCount != 0) {
            for (var index = 0; index < fileCount; index++) {

                // Get the file paths
                var folderPath = AppUtils.getFilePath(requireActivity(), String.valueOf(index + 1));

                // Null check
                if (folderPath != null) {

                    var folder = new File(folderPath);

                    // Directory Check
                    if (folder.exists()) {

                        // Duplicate Check
                        if (!folders.contains(folder)) {

                            // Add folder
                            folders.add(folder);

                            // Get the inner files and add them as well
                            var files = folder.listFiles();
                            // folderFiles grows in the same step as folders, so both lists keep
                            // the same indexes. listFiles gives null for a path that is not a
                            // directory.
                            folderFiles.add(files);
                        }
                    }
                }
            }
        }

        // Both lists are reversed together, so the highest-numbered folder comes first and the
        // indexes still match.
        Collections.reverse(folders);
        Collections.reverse(folderFiles);

        folders.size();

        // Set the Adapter
        var adapter = new FolderListAdapter(this);
        playlistRV.setAdapter(adapter);
        playlistRV.setVisibility(View.VISIBLE);

        // Initializing playlist directory
        var playlistPath = context.getFilesDir().getPath() + "/" + this.getString(R.string.folder_video);

        playlistDir = new File(playlistPath);

        createPlaylistButton.setOnClickListener(new PlaylistClickListener(this, 5));
    }
}
