package app.playlist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.model.ActionItem;
import models.VideoItem;

import henry.folder.video.player.R;

import java.util.List;

/**
 * Action sheet for one video. The menu depends on isPlaylist, so onCreate must run before
 * setupDialog builds the list.
 */
public final class VideoActionDialogFragment extends BottomSheetDialogFragment {

    public static final int defaultValue = 0;

    // Dependency
    public Context context;

    public final VideoActionDismissCallback sheetCallback = new VideoActionDismissCallback(this);

    // Action list
    public List<ActionItem> actions;

    // Source video item
    public VideoItem model;

    // Source boolean variable
    public boolean isPlaylist;

    public VideoActionDialogFragment(Context context) {
        this.context = context;
    }

    // The system recreates a shown sheet through this one, after a rotation or a restore.
    public VideoActionDialogFragment() {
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
        var args = getArguments();
        // The arguments bundle must exist. A missing "isPlaylist" key reads as false, which gives
        // the Add to playlist entry.
        model = args.getParcelable("model");
        args.getParcelableArrayList("models");
        isPlaylist = args.getBoolean("isPlaylist");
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
        dialog.setContentView(R.layout.fragment_video_action_list_dialog);
        var recyclerView = (RecyclerView) dialog.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // ActionItemList reads isPlaylist, so this line must come after onCreate. The adapter then
        // stores the list in actions.
        var actions = new ActionItemList(this);
        getActivity();
        actions.size();
        var adapter = new VideoActionAdapter(this, actions);
        recyclerView.setAdapter(adapter);
    }
}
