/*
 * Shows one playlist's videos from the list passed in the intent and refreshes that same list in
 * place after changes, updating the count line each time. The add button opens the file picker
 * with a BackgroundAction that holds the count view and the folder name. copyExecutor runs queued
 * copies one at a time, in the order they were submitted.
 */
package henry.folder.video.player.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.FilePicker;
import henry.folder.video.player.R;
import models.VideoItem;
import ui.BackgroundAction;
import util.StringUtils;
import video.adapters.ListVideoAdapter;
import video.adapters.VideoModelList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists one playlist's videos ("video_list", "folder_name") and adds picked files to it through
 * BackgroundAction and CopyTask, which report in secondCount and thirdCount.
 */
public class PlayListVideosActivity extends AppCompatActivity implements View.OnClickListener {

    public int secondCount;
    public int thirdCount;
    public AlertDialog progressDialog;
    public ExecutorService copyExecutor = Executors.newSingleThreadExecutor();

    public ArrayList<VideoItem> videos;
    public String folderName;
    public ListVideoAdapter adapter;
    public TextView countView;
    public FilePicker filePicker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_play_list_videos);

        videos = getIntent().getParcelableArrayListExtra("video_list");
        folderName = getIntent().getStringExtra("folder_name");

        Toolbar toolbar = findViewById(R.id.toolbar_playlist_videos);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setTitle(folderName);

        // The picker registers for results, so it must exist before the activity starts.
        filePicker = new FilePicker(this);

        RecyclerView recyclerView = findViewById(R.id.playlist_videos_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListVideoAdapter(videos, this, true);
        recyclerView.setAdapter(adapter);

        countView = findViewById(R.id.playlist_video_count);
        showCount();
        findViewById(R.id.playlist_add_videos).setOnClickListener(this);
    }

    /**
     * Reads the playlist folder again after a copy or a removal.
     */
    public final void showVideos() {
        // videos is cleared and refilled in place rather than replaced, so anything holding this
        // list reference sees the new entries before notifyDataSetChanged.
        videos.clear();
        videos.addAll(new VideoModelList(this, new SimpleDateFormat("MMMM dd, yyyy hh:mm a")));
        adapter.notifyDataSetChanged();
        showCount();
    }

    public final void showCount() {
        String count = String.valueOf(videos.size());
        // Only a count of exactly one takes the singular string: 0 gives "0" with the plural, and
        // 1 gives the singular.
        countView.setText(StringUtils.concat(count, " ").append(getString(count.equals("1") ? R.string.video : R.string.videos)).toString());
    }

    /**
     * The toolbar button picks files to copy into this playlist.
     */
    @Override
    public final void onClick(View view) {
        // Each tap builds a new BackgroundAction, carrying the folderName this screen was opened
        // with.
        filePicker.showChooser(R.string.add_video_to_play_list, new BackgroundAction(this, 0, countView, folderName));
    }
}
