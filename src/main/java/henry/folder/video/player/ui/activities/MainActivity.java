/*
 * Starts the app by asking for video read permission. Once it is granted, the activity scans the
 * device's videos and fills two index-aligned lists that BackgroundAction shows as a list or a
 * grid. The options menu swaps the layout and opens playlists or the billing screen. It also opens
 * or resumes a video through the file picker and NavClickListener. Consent, ads and the rating
 * prompt are started on each onCreate.
 */
package henry.folder.video.player.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdManager;
import ads.manager.NavClickListener;

import app.filepicker.FilePicker;
import app.filepicker.PermissionDialogs;
import app.listeners.PurchaseCallback;
import app.player.controls.PermissionChecker;
import app.rating.AppRater;

import henry.app.money.GoogleInAppBillingActivity;
import henry.folder.video.player.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import models.VideoItem;

import ui.BackgroundAction;

import video.VideoScanner;
import video.adapters.FolderGridAdapter;
import video.adapters.FolderListAdapter;

/**
 * The start: the device's videos grouped by folder, as a list or a grid. folderNames and
 * folderPaths are index-aligned (a folder's name and its video list).
 */
public class MainActivity extends AppCompatActivity implements PermissionChecker {

    // setupRecycler shows the list while this is false, so it starts false and flips after each call.
    public boolean isListView;
    public FolderListAdapter folderAdapter;
    public FolderGridAdapter gridAdapter;
    public ArrayList<String> folderNames = new ArrayList<>();
    public ArrayList<List<VideoItem>> folderPaths = new ArrayList<>();

    public BackgroundAction layoutSwitcher;
    public FilePicker filePicker;
    public AdManager adManager;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        RecyclerView listRecycler = findViewById(R.id.folder_list_recycler_view);
        RecyclerView gridRecycler = findViewById(R.id.folder_grid_recycler_view);
        layoutSwitcher = new BackgroundAction(this, 2, listRecycler, gridRecycler);

        // The picker registers its launchers, which must happen before the activity starts.
        filePicker = new FilePicker(this);

        adManager = new AdManager(this, (LinearLayout) findViewById(R.id.ad_layout));
        adManager.requestConsent();

        AppRater.appLaunched(this);

        // Android 13 (TIRAMISU) replaced READ_EXTERNAL_STORAGE with READ_MEDIA_VIDEO for reading
        // videos, so the permission name depends on the running version.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // If the permission is already granted, the scan runs at once with no dialog.
            onPermissionResult(true);
        } else {
            // This activity is passed as the PermissionChecker, so the dialog's outcome comes back
            // through onPermissionResult.
            PermissionDialogs.showPermissionDialog(this, permission, getString(R.string.main_permission_title), getString(R.string.main_permission_message), getString(R.string.main_permission_denied), findViewById(R.id.main_layout), this);
        }
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        if (!granted) {
            return;
        }
        // The scan hands back a map from folder name to that folder's videos through the result's
        // context field. HashMap order is unspecified, so the folders are not sorted.
        HashMap<String, List<VideoItem>> videoMap = (HashMap) VideoScanner.loadVideos(this).context;
        for (String folder : videoMap.keySet()) {
            // Name and list are added in the same pass, which keeps folderNames[i] and
            // folderPaths[i] describing one folder.
            folderNames.add(folder);
            folderPaths.add(videoMap.get(folder));
        }
        layoutSwitcher.setupRecycler();
        // true here means the next setupRecycler call, from the swap item, shows the grid.
        isListView = true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.swap_view) {
            layoutSwitcher.setupRecycler();
            item.setIcon(isListView ? R.drawable.baseline_grid_view_24 : R.drawable.baseline_list_24);
            isListView = !isListView;
        } else if (id == R.id.play_lists) {
            startActivity(new Intent(this, PlayListsActivity.class));
        } else if (id == R.id.open_video) {
            // PurchaseCallback in mode 3 receives the picked file.
            filePicker.showChooser(R.string.main_open_video, new PurchaseCallback(this, 3));
        } else if (id == R.id.resume_last) {
            // Resume last reuses NavClickListener's mode 2, passing the toolbar as the clicked
            // view.
            new NavClickListener(this, 2).onClick(toolbar);
        } else if (id == R.id.remove_ads) {
            startActivity(new Intent(this, GoogleInAppBillingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
