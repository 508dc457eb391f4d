package app.playlist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import henry.folder.video.player.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Action sheet for the folder passed as "folder". It owns the executor and progressDialog that
 * FolderCopyCallback uses.
 */
public final class FolderActionDialogFragment extends BottomSheetDialogFragment {

    public static final int defaultValue = 0;

    // Dependency
    public Context context;

    public final FolderActionDismissCallback sheetCallback = new FolderActionDismissCallback(this);

    // Action list
    public ActionItemList actions;

    // Source folder's path
    public String folderPath;

    // Variables
    public int sortMode = 0;
    public int selectedCount = 0;

    // Views
    public AlertDialog progressDialog;

    // Concurrency
    public ExecutorService executor;

    public FolderActionDialogFragment(Context context) {
        this.context = context;
    }

    // The system recreates a shown sheet through this one, after a rotation or a restore.
    public FolderActionDialogFragment() {
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A recreated sheet works with the activity that it is attached to now.
        this.context = context;
    }

    /**
     * called for creating fragments
     *
     * @param savedInstanceState an object of the Bundle class
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must exist, or this line throws. A missing "folder" key leaves
        // folderPath null.
        folderPath = getArguments().getString("folder");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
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

        // Mapping XML views to java
        dialog.setContentView(R.layout.fragment_video_action_list_dialog);

        // Mapping RecyclerView to java
        RecyclerView recyclerView = dialog.findViewById(R.id.list);

        // Initializing ExecutorService
        executor = Executors.newSingleThreadExecutor();

        // Initializing RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        actions = new ActionItemList(this);

        getActivity();

        // Creating the RecyclerView adapter for list
        FolderActionAdapter adapter = new FolderActionAdapter(this, actions.size(),
                actions);

        // Set the Adapter
        recyclerView.setAdapter(adapter);
    }
}
