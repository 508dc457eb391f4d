package henry.folder.video.player.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import henry.folder.video.player.R;

import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (not part of the test run):
 * mvn -q test -Dtest=StartApp -Dvideos=/some/folder -Dsurefire.failIfNoSpecifiedTests=false
 * Launches MainActivity on the videos under that folder and prints the folder rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts MainActivity on the videos under folder, with the video permission granted or not. */
    static MainActivity start(String folder, boolean granted) {
        MediaStoreProvider.root = folder;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        }
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The text of each row's two views, as laid out on a 1080x2000 screen. */
    public static List<String> rows(RecyclerView recycler, int first, int second) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(first)).getText() + " | " + ((TextView) row.findViewById(second)).getText());
        }
        return rows;
    }

    @Test
    public void start() {
        String folder = System.getProperty("videos");
        if (folder == null) {
            throw new IllegalArgumentException("name the videos folder: -Dvideos=/some/folder");
        }
        MainActivity activity = start(folder, true);
        System.out.println(activity.getSupportActionBar().getTitle());
        for (String row : rows(activity.findViewById(R.id.folder_list_recycler_view), R.id.folder_name_list, R.id.video_list)) {
            System.out.println(row);
        }
    }
}
