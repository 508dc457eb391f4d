/*
 * Runs MainActivity under Robolectric over a temporary folder tree and follows where its screens
 * lead. StartApp.start launches it on that root; after start with false, the test dismisses a
 * dialog with its negative button. next() takes each Intent the activity starts, in order. The
 * tests cover the folder list and grid with counts and durations, the empty screen after that
 * negative answer, and the menu routes. Those routes include a document pick that PickerProvider
 * serves as a content URI and VideoPlayerActivity then plays.
 */
package henry.folder.video.player.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import henry.app.money.GoogleInAppBillingActivity;
import henry.folder.video.player.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import models.VideoItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started activities are recorded on the application's shadow. Idling the main looper 200 ms
     * first lets launches that were posted or delayed get recorded, and each call takes one
     * recorded Intent off the queue.
     */
    static Intent next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Only rows currently laid out as children of the RecyclerView are searched, and every row
     * whose nameId text equals name has its cardId view clicked.
     */
    static void tap(RecyclerView recycler, int nameId, String name, int cardId) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (((TextView) row.findViewById(nameId)).getText().toString().equals(name)) {
                row.findViewById(cardId).performClick();
            }
        }
    }

    @Test
    public void foldersShowInListAndGridAndOpenTheirVideos() throws Exception {
        tmp.newFolder("movies");
        tmp.newFile("movies/a.mp4");
        tmp.newFolder("clips");
        File clip = tmp.newFile("clips/b.mp4");
        tmp.newFile("clips/c.mkv");
        tmp.newFile("clips/notes.txt");
        // A 65000 ms duration for b.mp4 should reach its VideoItem as 01:05, that is 1 minute and
        // 5 seconds.
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        MainActivity activity = StartApp.start(tmp.getRoot().getPath(), true);

        RecyclerView list = activity.findViewById(R.id.folder_list_recycler_view);
        // notes.txt is not counted, so Clips shows 2 videos from b.mp4 and c.mkv, while a single
        // video takes the singular. Shown names are capitalized although the folders are
        // lowercase.
        HashSet<String> expected = new HashSet<>(Arrays.asList("Movies | 1 video", "Clips | 2 videos"));
        assertEquals(expected, new HashSet<>(StartApp.rows(list, R.id.folder_name_list, R.id.video_list)));
        tap(list, R.id.folder_name_list, "Clips", R.id.folder_list_card_view);
        Intent intent = next();
        assertEquals(VideosActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the folder's own lowercase name, not the capitalized text from the
        // row.
        assertEquals("clips", intent.getStringExtra("folder_name"));
        ArrayList<VideoItem> videos = intent.getParcelableArrayListExtra("video_list");
        assertEquals(2, videos.size());
        assertTrue(videos.stream().anyMatch(v -> v.name.equals("b.mp4") && v.duration.equals("01:05")));

        // Swapping views hides the list RecyclerView and fills the grid one with the same rows.
        shadowOf(activity).clickMenuItem(R.id.swap_view);
        RecyclerView grid = activity.findViewById(R.id.folder_grid_recycler_view);
        assertEquals(View.GONE, list.getVisibility());
        // In a grid row the folder name sits in the view with id video_duration, and the count
        // sits in number_of_files.
        assertEquals(expected, new HashSet<>(StartApp.rows(grid, R.id.video_duration, R.id.number_of_files)));
        tap(grid, R.id.video_duration, "Movies", R.id.folder_card_view);
        intent = next();
        assertEquals("movies", intent.getStringExtra("folder_name"));
        assertEquals(1, intent.getParcelableArrayListExtra("video_list").size());
    }

    @Test
    public void deniedPermissionLeavesTheScreenEmpty() throws Exception {
        tmp.newFolder("movies");
        tmp.newFile("movies/a.mp4");
        MainActivity activity = StartApp.start(tmp.getRoot().getPath(), false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs whatever the negative answer posted; afterwards no folders are loaded, no
        // adapter is set and the activity stays open.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.folderNames.isEmpty());
        assertNull(((RecyclerView) activity.findViewById(R.id.folder_list_recycler_view)).getAdapter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void menuReachesPlaylistsRemoveAdsResumeAndFilePicker() throws Exception {
        MainActivity activity = StartApp.start(tmp.getRoot().getPath(), true);
        shadowOf(activity).clickMenuItem(R.id.play_lists);
        assertEquals(PlayListsActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.remove_ads);
        assertEquals(GoogleInAppBillingActivity.class.getName(), next().getComponent().getClassName());
        // resume_last reads back the path saved under RECENTLY_PLAYED_VIDEO and passes it on as
        // the url extra.
        AppUtils.putString(activity, "RECENTLY_PLAYED_VIDEO", "/videos/last.mp4");
        shadowOf(activity).clickMenuItem(R.id.resume_last);
        assertEquals("/videos/last.mp4", next().getStringExtra("url"));

        shadowOf(activity).clickMenuItem(R.id.open_video);
        ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 0, 0);
        Intent pick = next();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The provider's static file and its registration under authority picker must both be in
        // place before the result arrives, because the picked URI is resolved through this
        // provider afterwards.
        PickerProvider.file = new File(PlayerTestMedia.file(tmp.getRoot(), "picked.wav", 1));
        Robolectric.setupContentProvider(PickerProvider.class, "picker");
        Uri picked = Uri.parse("content://picker/document/7");
        // The result hands back the content URI with a read-permission flag; MainActivity answers
        // by starting VideoPlayerActivity with a VideoItem whose uri is that string.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        Intent play = next();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(picked.toString(), ((VideoItem) play.getParcelableExtra("video_model")).uri);
        // The player is built from the very Intent MainActivity started; its title comes from the
        // provider's DISPLAY_NAME, not from the URI, which ends in 7.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        PlayerTestMedia.waitFor(() -> player.player != null);
        assertEquals("picked.wav", player.titleView.getText().toString());
        PlayerTestMedia.waitFor(() -> player.isPlaying);
    }

    /** Stands in for the system's document picker: it serves one picked file, with its name and size. */
    public static final class PickerProvider extends ContentProvider {
        /**
         * Static, so the test can set it before Robolectric creates the provider; every query and
         * open serves this one file.
         */
        static File file;

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start, so the provider can serve calls once
            // registered.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor holds only the requested columns. Adding by column name leaves out
            // whichever of the two values was not requested, and the uri and selection are
            // ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.newRow().add(OpenableColumns.DISPLAY_NAME, file.getName()).add(OpenableColumns.SIZE, file.length());
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same file read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served: nothing is inserted and no rows change.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
