/*
 * Lists the videos of one folder, received as the "video_list" parcel list, with the folder name
 * as the toolbar title. A list recycler view is filled first, and BackgroundAction, given both the
 * list and grid recycler views, switches between them when the swap menu item is chosen.
 * isListView tracks which layout is showing and decides which adapter filterVideos updates. The
 * search box reports to a SearchQueryListener built with this activity. Back and up navigation
 * both advance the ad count kept in the AdCounter singleton.
 */
package henry.folder.video.player.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;
import ads.manager.MenuVisibilityListener;

import app.player.controls.SearchQueryListener;

import henry.folder.video.player.R;

import java.util.ArrayList;
import java.util.Objects;

import counters.AdCounter;

import ui.BackgroundAction;

import models.VideoItem;

import video.adapters.ListVideoAdapter;
import video.adapters.VideoAdapter;

public class VideosActivity extends AppCompatActivity {

    /**
     * Starts true because the list adapter is the one attached in onCreate.
     */
    public boolean isListView = true;
    public MenuItem swapViewItem;

    public ArrayList<VideoItem> videoList;
    public BackgroundAction layoutSwitcher;
    public ListVideoAdapter listAdapter;
    /**
     * filterVideos writes to this adapter whenever isListView is false, so it must be set by then.
     */
    public VideoAdapter gridAdapter;
    
    public AdManager adManager;
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        maybeShowAd();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        setContentView(R.layout.activity_videos);

        Toolbar toolbar = findViewById(R.id.toolbar_video);
        setSupportActionBar(toolbar);
        // If this extra is missing, videoList is null; filterVideos then catches the exception and
        // shows an empty list.
        videoList = getIntent().getParcelableArrayListExtra("video_list");
        String folderName = getIntent().getStringExtra("folder_name");
        ActionBar supportActionBar = getSupportActionBar();
        // Throws a NullPointerException if the toolbar did not become the action bar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(folderName);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView videoListRecyclerView = findViewById(R.id.videos_list_recycler_view);
        videoListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        listAdapter = new ListVideoAdapter(videoList, this, false);
        videoListRecyclerView.setAdapter(listAdapter);

        RecyclerView videoGridRecyclerView = findViewById(R.id.videos_grid_recycler_view);

        layoutSwitcher = new BackgroundAction(this, 4, videoListRecyclerView, videoGridRecyclerView);
        
        // Initialize AdManager for this Activity with ad layout  
        adManager = new AdManager(this, (LinearLayout) findViewById(R.id.ad_layout));
        
        LinearLayout AdSpace = findViewById(R.id.ad_space);
        
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Menu open and close events of the action bar are passed to a MenuVisibilityListener
            // holding the ad manager.
            actionBar.addOnMenuVisibilityListener(new MenuVisibilityListener(adManager));
        }
        adManager.enableGDTBanner = true;
        adManager.requestConsent();
    }

    /**
     * Matching is a case-insensitive substring test on the name. Example: "CAT" matches "my
     * cat.mp4". A null list or name is caught, and the matches gathered so far are still shown.
     */
    public static void filterVideos(VideosActivity activity, String newText) {
        ArrayList<VideoItem> filteredList = new ArrayList<>();
        try {
            for (VideoItem video : activity.videoList) {
                if (video.name.toLowerCase().contains(newText.toLowerCase())) {
                    filteredList.add(video);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only listAdapter is null-checked, even in the branch that updates gridAdapter.
        if (activity.listAdapter != null) {
            if (activity.isListView) {
                // The adapter gets its own copy of the matches, so it never shares filteredList.
                activity.listAdapter.videos = new ArrayList<>(filteredList);
                activity.listAdapter.notifyDataSetChanged();
                activity.listAdapter.notifyDataSetChanged();
            } else {
                activity.gridAdapter.videos = new ArrayList<>(filteredList);
                activity.gridAdapter.notifyDataSetChanged();
                activity.gridAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.playlist_menu, menu);
        
        swapViewItem = menu.findItem(R.id.swap_view);

        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Each text change in the search box reaches the listener, which holds this activity.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * videosAdCount is separate from the player's count, though both live in the same singleton.
     * Example: a count of 3 shows the ad and becomes 4, and 5 becomes 6 and is reset to 0.
     */
    public final void maybeShowAd() {
        
        // The ad is shown on the fourth of every six calls
        if (AdCounter.getInstance().videosAdCount == 3) {
            if (adManager != null && adManager.activeController != null) {
                adManager.activeController.showAd();
            }
        }

        AdCounter.getInstance().videosAdCount++;


        if (AdCounter.getInstance().videosAdCount >= 6) {
            AdCounter.getInstance().videosAdCount = 0;
        }


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.swap_view) {
            // setupRecycler runs while isListView still holds the layout being left; the flag is
            // flipped afterwards.
            layoutSwitcher.setupRecycler();
            if (isListView) {
                swapViewItem.setIcon(R.drawable.baseline_grid_view_24);
                isListView = false;
            } else {
                swapViewItem.setIcon(R.drawable.baseline_list_24);
                isListView = true;
            }
        }

        // The up arrow finishes the screen and advances the ad count just as a back press does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            maybeShowAd();
        }

        return super.onOptionsItemSelected(item);
    }

 

 

}
