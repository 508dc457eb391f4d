/*
 * Lists the folders under the files dir's folder_video directory in name order, with each folder's
 * files kept beside it. A list adapter and a grid adapter share both lists. Every onResume rereads
 * the disk and notifies both adapters, so changes made on other screens show on return. The swap
 * button only toggles which recycler is visible.
 */
package henry.folder.video.player.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.FilePicker;
import henry.folder.video.player.R;
import ui.BackgroundAction;
import video.adapters.FileListAdapter;
import video.adapters.PlaylistAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the playlists, the folders under the app's files dir, as a list or a grid. folders and
 * folderFiles stay index-aligned for both adapters.
 */
public class PlayListsActivity extends AppCompatActivity implements View.OnClickListener {

    public boolean isListView = true;
    public final ArrayList<File> folders = new ArrayList<>();
    public final ArrayList<File[]> folderFiles = new ArrayList<>();
    public RecyclerView listRecycler;
    public RecyclerView gridRecycler;
    public FilePicker filePicker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play_lists);

        Toolbar toolbar = findViewById(R.id.toolbar_playlists);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.folder_video);

        // The picker registers for results, so it must exist before the activity starts.
        filePicker = new FilePicker(this);

        listRecycler = findViewById(R.id.playlists_list_recycler_view);
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are handed the same two list objects that showPlaylists clears and refills
        // in place.
        listRecycler.setAdapter(new FileListAdapter(this, folders, folderFiles));

        gridRecycler = findViewById(R.id.playlists_grid_recycler_view);
        gridRecycler.setLayoutManager(new GridLayoutManager(this, BackgroundAction.gridColumns(this)));
        gridRecycler.setAdapter(new PlaylistAdapter(this, folders, folderFiles));

        findViewById(R.id.playlists_swap_view).setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this is where the lists are first filled.
        showPlaylists();
    }

    /**
     * Reads the playlist folders again, so copies, renames and deletes show.
     */
    public final void showPlaylists() {
        folders.clear();
        folderFiles.clear();
        File[] playlists = new File(getFilesDir(), getString(R.string.folder_video)).listFiles();
        // listFiles returns null when the directory does not exist yet, and the lists then stay
        // empty.
        if (playlists != null) {
            // File sorts by path name, so playlists appear in alphabetical order; on Android the
            // comparison is case-sensitive.
            Arrays.sort(playlists);
            for (File playlist : playlists) {
                folders.add(playlist);
                // Each folder's contents are added at the same index as the folder itself.
                folderFiles.add(playlist.listFiles());
            }
        }
        listRecycler.getAdapter().notifyDataSetChanged();
        gridRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * The toolbar button swaps the list and the grid.
     */
    @Override
    public final void onClick(View view) {
        isListView = !isListView;
        listRecycler.setVisibility(isListView ? View.VISIBLE : View.GONE);
        gridRecycler.setVisibility(isListView ? View.GONE : View.VISIBLE);
        ((ImageView) view).setImageResource(isListView ? R.drawable.baseline_grid_view_24 : R.drawable.baseline_list_24);
    }
}
