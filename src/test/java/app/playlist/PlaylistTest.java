/*
 * Robolectric checks of the playlist screens, working on real files. A playlist is a folder under
 * filesDir/Playlists that is stored lower-case and shown capitalised, so "Trip" lives in "trip".
 * The helpers reach the UI the way a user would: row() lays out a recycler and takes a child,
 * sheet() finds the newest action sheet, dialog() and type() answer name prompts, and pick() plays
 * the system file picker. Copies run on the executor of the sheet or screen, so await() drains it
 * before toasts, files and counts are checked.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;
import henry.folder.video.player.ui.activities.PlayListsActivity;
import henry.folder.video.player.ui.activities.VideosActivity;
import models.VideoItem;
import util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Creates the folders as needed and writes the file's own name as its content, so "a.mp4" is 5
     * bytes, matching the "5 B" sizes used below.
     */
    File file(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    File playlist(String name) {
        // Builds the path only and creates nothing; the names passed here are the lower-case
        // folder names.
        return new File(app.getFilesDir(), "Playlists/" + name);
    }

    static void idle() {
        // Runs the tasks already due on the main looper; delayed ones, such as a deferred click,
        // need later().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what a click deferred by 150 ms. */
    static void later() {
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
    }

    static void await(ExecutorService executor) throws Exception {
        // The empty task returns after earlier submitted work only if the executor runs tasks one
        // at a time in order. Idling then runs whatever the copy posted to the main looper, such
        // as toasts and list updates.
        executor.submit(() -> { }).get();
        idle();
    }

    /** Row i of the recycler, laid out on a 1080x2000 screen. */
    static View row(RecyclerView recycler, int i) {
        // Measuring and laying out makes the recycler create its rows; only the rows that fit in
        // the 2000 px height exist as children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
        return recycler.getChildAt(i);
    }

    static String text(View row, int first, int second) {
        // Joins two text fields of a row as "first | second", for example "Trip | 1 video".
        return ((TextView) row.findViewById(first)).getText() + " | " + ((TextView) row.findViewById(second)).getText();
    }

    /** The newest shown sheet of that class. */
    static <T extends DialogFragment> T sheet(FragmentActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions commit. The loop keeps the last match,
        // and null means none is attached.
        idle();
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    static RecyclerView rows(DialogFragment sheet, int id) {
        // requireDialog throws if the fragment has no dialog yet.
        return sheet.requireDialog().findViewById(id);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills the name prompt of the latest dialog and presses its positive button, then idles to
     * run what that press posts.
     */
    static void type(String name) {
        ((EditText) dialog().findViewById(R.id.playlist_name_input)).setText(name);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the first place in the chooser, then answers the system picker with the uris. */
    static void pick(Activity activity, Uri first, Uri second) {
        // The two uris go into one ClipData, the form of a multi-select result, and receiveResult
        // hands it back for the request the chooser started.
        dialog().getListView().performItemClick(null, 0, 0);
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    static AddToPlaylistDialogFragment addToPlaylist(VideosActivity activity) {
        // Opens the first video's more menu, waits out the 150 ms deferral, then taps action 0 of
        // the video sheet, which opens the add-to-playlist sheet returned here.
        row(activity.findViewById(R.id.videos_list_recycler_view), 0).findViewById(R.id.list_view_more).performClick();
        later();
        row(rows(sheet(activity, VideoActionDialogFragment.class), R.id.list), 0).performClick();
        return sheet(activity, AddToPlaylistDialogFragment.class);
    }

    PlayListsActivity playlists() {
        return Robolectric.buildActivity(PlayListsActivity.class).setup().get();
    }

    /** Taps the first playlist and starts the screen that the tap asked for. */
    static PlayListVideosActivity open(PlayListsActivity activity) {
        row(activity.listRecycler, 0).findViewById(R.id.folder_list_card_view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(PlayListVideosActivity.class, intent).setup().get();
    }

    static FolderActionDialogFragment more(PlayListsActivity activity, int action) {
        // The action indexes used below on the folder sheet are 0 to rename, 1 to delete and 2 to
        // add picked files.
        row(activity.listRecycler, 0).findViewById(R.id.folder_list_more).performClick();
        FolderActionDialogFragment sheet = sheet(activity, FolderActionDialogFragment.class);
        row(rows(sheet, R.id.list), action).performClick();
        idle();
        return sheet;
    }

    @Test
    public void addingToANewPlaylistCreatesItAndAddingAgainSaysItIsThere() throws Exception {
        File video = file(app.getCacheDir(), "a.mp4");
        ArrayList<VideoItem> videos = new ArrayList<>();
        videos.add(new VideoItem(video.getPath(), 7, "a.mp4", "00:05", "", "5 B"));
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class,
                new Intent().putParcelableArrayListExtra("video_list", videos).putExtra("folder_name", "cache")).setup().get();

        AddToPlaylistDialogFragment add = addToPlaylist(activity);
        add.requireDialog().findViewById(R.id.create_playlist_button).performClick();
        // A name made only of spaces counts as empty and is refused with a toast.
        type("   ");
        assertEquals(app.getString(R.string.enter_a_character), ShadowToast.getTextOfLatestToast());
        type("Trip");
        await(add.executor);
        assertEquals(app.getString(R.string.play_list_created_and_video_added_to_it), ShadowToast.getTextOfLatestToast());
        // The typed "Trip" becomes the folder "trip", which holds a copy named after the source.
        assertTrue(new File(playlist("trip"), "a.mp4").exists());

        add = addToPlaylist(activity);
        View trip = row(rows(add, R.id.add_play_list), 0);
        // The add sheet lists the existing playlists with their file counts.
        assertEquals("Trip | 1 video", text(trip, R.id.folder_name_list, R.id.video_list));
        trip.findViewById(R.id.folder_list_card_view).performClick();
        await(add.executor);
        assertEquals(app.getString(R.string.file_already_exists), ShadowToast.getTextOfLatestToast());

        add.requireDialog().findViewById(R.id.create_playlist_button).performClick();
        // Creating "trip" while "Trip" exists is refused because names match ignoring case, and
        // the playlists screen still counts one.
        type("trip");
        await(add.executor);
        assertEquals(app.getString(R.string.folder_already_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, playlists().listRecycler.getAdapter().getItemCount());

        // A video that can't be read says so, closes the progress and leaves no file to block a retry.
        new File(playlist("trip"), "a.mp4").delete();
        video.delete();
        add = addToPlaylist(activity);
        row(rows(add, R.id.add_play_list), 0).findViewById(R.id.folder_list_card_view).performClick();
        await(add.executor);
        assertEquals(app.getString(R.string.copy_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(add.progressDialog.isShowing());
        assertFalse(new File(playlist("trip"), "a.mp4").exists());
    }

    @Test
    public void shareSendsTheVideoAndPropertiesShowIt() throws Exception {
        ArrayList<VideoItem> videos = new ArrayList<>();
        videos.add(new VideoItem("/v/a.mp4", 7, "a.mp4", "00:05", "May 01, 2026 10:00 AM", "5 B"));
        // The second video lives inside a playlist folder and has id -1.
        videos.add(new VideoItem(file(playlist("trip"), "b.mp4").getPath(), -1, "b.mp4", "", "", "5 B"));
        ActivityController<VideosActivity> screen = Robolectric.buildActivity(VideosActivity.class,
                new Intent().putParcelableArrayListExtra("video_list", videos).putExtra("folder_name", "v")).setup();
        VideosActivity activity = screen.get();
        // Action 1 is share and action 2 is properties. The chooser that action 1 started is still
        // the next started activity after the loop, and the properties text is in the latest
        // dialog.
        for (int action = 1; action <= 2; action++) {
            row(activity.findViewById(R.id.videos_list_recycler_view), 0).findViewById(R.id.list_view_more).performClick();
            later();
            row(rows(sheet(activity, VideoActionDialogFragment.class), R.id.list), action).performClick();
            idle();
        }
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // For a video with a media store id, the stream is its media content uri built from id 7.
        assertEquals("content://media/external/video/media/7", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The properties arguments go in this order: name, path, size, date, duration.
        assertEquals(app.getString(R.string.playlist_properties, "a.mp4", "/v/a.mp4", "5 B", "May 01, 2026 10:00 AM", "00:05"),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // A playlist copy is private to the app: it goes out through the app's file provider.
        row(activity.findViewById(R.id.videos_list_recycler_view), 1).findViewById(R.id.list_view_more).performClick();
        later();
        row(rows(sheet(activity, VideoActionDialogFragment.class), R.id.list), 1).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://henry.folder.video.player.files/playlists/Playlists/trip/b.mp4", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // A sheet shown when the screen turns comes back on the new screen and works there.
        row(activity.findViewById(R.id.videos_list_recycler_view), 1).findViewById(R.id.list_view_more).performClick();
        later();
        // recreate() rebuilds the activity as a rotation would, and the sheet is then fetched
        // again from the new fragment manager.
        VideosActivity turned = screen.recreate().get();
        VideoActionDialogFragment restored = sheet(turned, VideoActionDialogFragment.class);
        assertSame(turned, restored.context);
        // Action 2 on the restored sheet shows the properties of b.mp4 with the date and duration
        // it was given.
        row(rows(restored, R.id.list), 2).performClick();
        assertEquals(app.getString(R.string.playlist_properties, "b.mp4", videos.get(1).uri, "5 B", "", ""),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void playlistsScreenShowsTripAndOpensItsVideosFromListAndGrid() throws Exception {
        file(playlist("trip"), "a.mp4");
        PlayListsActivity activity = playlists();
        assertEquals("Trip | 1 video", text(row(activity.listRecycler, 0), R.id.folder_name_list, R.id.video_list));

        PlayListVideosActivity videos = open(activity);
        // The videos screen titles the playlist by its lower-case folder name, while the rows show
        // it capitalised.
        assertEquals("trip", videos.getSupportActionBar().getTitle());
        assertEquals("1 video", videos.countView.getText().toString());
        assertEquals("a.mp4", ((TextView) row(videos.findViewById(R.id.playlist_videos_recycler_view), 0).findViewById(R.id.list_file_name)).getText());

        // The swap view switches the screen to a grid, whose cards show the name and count in the
        // video_duration and number_of_files fields.
        activity.findViewById(R.id.playlists_swap_view).performClick();
        View card = row(activity.gridRecycler, 0);
        assertEquals("Trip | 1 video", text(card, R.id.video_duration, R.id.number_of_files));
        card.findViewById(R.id.folder_card_view).performClick();
        // Unlike the list row, the grid card's tap is deferred. It sends folder_name and a
        // video_list holding the playlist's files as paths.
        later();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("trip", intent.getStringExtra("folder_name"));
        assertEquals(new File(playlist("trip"), "a.mp4").getPath(), ((VideoItem) intent.getParcelableArrayListExtra("video_list").get(0)).uri);
    }

    @Test
    public void renameAndDeleteActOnTheFolder() throws Exception {
        file(playlist("trip"), "a.mp4");
        AppUtils.putInt(app, "NUM_OF_FILES", 1);
        // The path saved under key "1", with NUM_OF_FILES at 1, lets the rename be checked against
        // the preferences as well as the disk.
        AppUtils.putString(app, "1", playlist("trip").getPath());
        PlayListsActivity activity = playlists();

        more(activity, 0);
        // Rename moves the folder with its files and rewrites the saved path.
        type("Holiday");
        assertFalse(playlist("trip").exists());
        assertTrue(new File(playlist("holiday"), "a.mp4").exists());
        assertEquals(playlist("holiday").getPath(), AppUtils.getFilePath(app, "1"));
        assertEquals("Holiday | 1 video", text(row(activity.listRecycler, 0), R.id.folder_name_list, R.id.video_list));

        more(activity, 1);
        assertFalse(playlist("holiday").exists());
        assertEquals(0, activity.listRecycler.getAdapter().getItemCount());
    }

    @Test
    public void pickedFilesAreCopiedFromBothPickers() throws Exception {
        file(playlist("trip"), "a.mp4");
        Uri b = Uri.parse("content://picker/document/b.mp4");
        Uri d = Uri.parse("content://picker/document/d.mp4");
        // The shadow content resolver serves fixed bytes, "b" and "d", for the two content uris,
        // so copying them needs no real provider.
        shadowOf(app.getContentResolver()).registerInputStream(b, new ByteArrayInputStream("b".getBytes()));
        shadowOf(app.getContentResolver()).registerInputStream(d, new ByteArrayInputStream("d".getBytes()));
        PlayListsActivity activity = playlists();

        FolderActionDialogFragment sheet = more(activity, 2);
        // One content uri and one file uri go through the same copy: the 1 existing file plus 2
        // gives "3 videos".
        pick(activity, b, Uri.fromFile(file(app.getCacheDir(), "c.mp4")));
        await(sheet.executor);
        assertEquals("b", new String(Files.readAllBytes(new File(playlist("trip"), "b.mp4").toPath())));
        assertTrue(new File(playlist("trip"), "c.mp4").exists());
        assertEquals("Trip | 3 videos", text(row(activity.listRecycler, 0), R.id.folder_name_list, R.id.video_list));

        PlayListVideosActivity videos = open(activity);
        videos.findViewById(R.id.playlist_add_videos).performClick();
        // Re-picking files already in the playlist through the videos screen's own picker, which
        // copies on copyExecutor, reports file_already_exists.
        pick(videos, b, Uri.fromFile(new File(app.getCacheDir(), "c.mp4")));
        await(videos.copyExecutor);
        assertEquals(app.getString(R.string.file_already_exists), ShadowToast.getTextOfLatestToast());
        // The toast count is taken so that the next pick, made only of new files, can be shown to
        // add no toast.
        int toasts = ShadowToast.shownToastCount();
        videos.findViewById(R.id.playlist_add_videos).performClick();
        pick(videos, d, Uri.fromFile(file(app.getCacheDir(), "e.mp4")));
        await(videos.copyExecutor);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(new File(playlist("trip"), "d.mp4").exists() && new File(playlist("trip"), "e.mp4").exists());
        // The 3 files plus d and e give 5, both in the count label and in the adapter.
        assertEquals("5 videos", videos.countView.getText().toString());
        assertEquals(5, videos.adapter.getItemCount());
    }

    @Test
    public void removeTakesOneVideoOutOfThePlaylist() throws Exception {
        file(playlist("trip"), "a.mp4");
        file(playlist("trip"), "b.mp4");
        PlayListVideosActivity videos = open(playlists());
        row(videos.findViewById(R.id.playlist_videos_recycler_view), 0).findViewById(R.id.list_view_more).performClick();
        later();
        // Inside a playlist the video sheet's first action is remove, while action 0 on the videos
        // screen adds to a playlist.
        View remove = row(rows(sheet(videos, VideoActionDialogFragment.class), R.id.list), 0);
        assertEquals(app.getString(R.string.remove), ((TextView) remove.findViewById(R.id.text)).getText());
        remove.performClick();
        idle();
        // Remove deletes one of the two files on disk, so 2 becomes 1 in the folder, the label and
        // the adapter.
        assertEquals(1, playlist("trip").list().length);
        assertEquals("1 video", videos.countView.getText().toString());
        assertEquals(1, videos.adapter.getItemCount());
    }
}
