/*
 * Starts VideosActivity on a fixed list of three videos from folder v and checks what its list and
 * grid show. It also checks how the toolbar search filters them and what tapping a card or its
 * more button does. Each test lays the recycler out through StartApp.rows before reading rows or
 * clicking children, since the children exist only after layout. Taps are checked through the
 * intents returned by MainActivityTest.next and through the dialog fragment shown under the tag
 * FRAGMENT.
 */
package henry.folder.video.player.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.VideoActionDialogFragment;
import henry.folder.video.player.R;

import java.util.ArrayList;
import java.util.Arrays;

import models.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    static VideosActivity start() {
        // Two names differ only in case and contain beach, and one duration has hours, so the
        // filter and both duration forms are both exercised.
        ArrayList<VideoItem> videos = new ArrayList<>(Arrays.asList(
                new VideoItem("/v/Beach.mp4", 1, "Beach.mp4", "01:05", "", ""),
                new VideoItem("/v/Party.mp4", 2, "Party.mp4", "02:00", "", ""),
                new VideoItem("/v/beach night.mp4", 3, "beach night.mp4", "01:02:05", "", "")));
        Intent intent = new Intent().putParcelableArrayListExtra("video_list", videos).putExtra("folder_name", "v");
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class, intent).setup().get();
        // Runs work the activity posted during setup before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Menu menu(VideosActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar_video)).getMenu();
    }

    static RecyclerView list(VideosActivity activity) {
        return activity.findViewById(R.id.videos_list_recycler_view);
    }

    static RecyclerView grid(VideosActivity activity) {
        return activity.findViewById(R.id.videos_grid_recycler_view);
    }

    @Test
    public void listAndGridShowTheVideosAndSearchFiltersThem() {
        VideosActivity activity = start();
        SearchView search = (SearchView) menu(activity).findItem(R.id.search).getActionView();
        assertEquals(Arrays.asList("Beach.mp4 | 01:05", "Party.mp4 | 02:00", "beach night.mp4 | 01:02:05"),
                StartApp.rows(list(activity), R.id.list_file_name, R.id.list_video_duration));
        // BEACH matches Beach.mp4 and beach night.mp4 but not Party.mp4, so the filter ignores
        // case and keeps the list order.
        search.setQuery("BEACH", false);
        assertEquals(Arrays.asList("Beach.mp4 | 01:05", "beach night.mp4 | 01:02:05"),
                StartApp.rows(list(activity), R.id.list_file_name, R.id.list_video_duration));
        search.setQuery("", false);
        assertEquals(3, StartApp.rows(list(activity), R.id.list_file_name, R.id.list_video_duration).size());

        // swap_view moves the same items to the grid; the query was emptied above, so all three
        // show again.
        activity.onOptionsItemSelected(menu(activity).findItem(R.id.swap_view));
        assertEquals(Arrays.asList("Beach.mp4 | 01:05", "Party.mp4 | 02:00", "beach night.mp4 | 01:02:05"),
                StartApp.rows(grid(activity), R.id.file_name, R.id.video_duration));
        // The same search view filters the grid too, leaving only Party.mp4.
        search.setQuery("party", false);
        assertEquals(Arrays.asList("Party.mp4 | 02:00"), StartApp.rows(grid(activity), R.id.file_name, R.id.video_duration));
    }

    @Test
    public void tapPlaysTheTappedVideoAndMoreOpensTheSheet() {
        VideosActivity activity = start();
        // Laying out first is what creates the child rows clicked below.
        StartApp.rows(list(activity), R.id.list_file_name, R.id.list_video_duration);
        list(activity).getChildAt(1).findViewById(R.id.video_list_cardview).performClick();
        Intent play = MainActivityTest.next();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The intent carries the tapped position, its name and the whole list of three, the same
        // extras that listIntent builds for the player tests.
        assertEquals(1, play.getIntExtra("id", -1));
        assertEquals("Party.mp4", play.getStringExtra("name"));
        assertEquals(3, play.getParcelableArrayListExtra("video_list").size());
        list(activity).getChildAt(0).findViewById(R.id.list_view_more).performClick();
        MainActivityTest.next();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT") instanceof VideoActionDialogFragment);

        // A second activity checks the grid, whose card and more views have their own IDs.
        VideosActivity gridActivity = start();
        gridActivity.onOptionsItemSelected(menu(gridActivity).findItem(R.id.swap_view));
        StartApp.rows(grid(gridActivity), R.id.file_name, R.id.video_duration);
        // The third grid child gives position 2, so its name is beach night.mp4.
        grid(gridActivity).getChildAt(2).findViewById(R.id.image_card_view).performClick();
        play = MainActivityTest.next();
        assertEquals(2, play.getIntExtra("id", -1));
        assertEquals("beach night.mp4", play.getStringExtra("name"));
        grid(gridActivity).getChildAt(0).findViewById(R.id.more).performClick();
        MainActivityTest.next();
        assertTrue(gridActivity.getSupportFragmentManager().findFragmentByTag("FRAGMENT") instanceof VideoActionDialogFragment);
    }
}
