/*
 * Drives PlayerActivity under Robolectric with small .wav files from PlayerTestMedia.file,
 * checking which URI its player holds and which icons its buttons show. A per-test list of three
 * VideoItems goes in through listIntent with a start index, and start() waits until the player
 * exists. Playback runs to its end, so waitFor polls fields such as currentIndex and isFinishing
 * instead of asserting at once. The tests cover next and previous, the repeat cycle with shuffle,
 * the end of playback in each mode, and a video opened through ACTION_VIEW with lock and unlock.
 */
package henry.folder.video.player.ui.activities;

import static henry.folder.video.player.ui.activities.PlayerTestMedia.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import henry.folder.video.player.R;
import models.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit makes a new test instance per method, so list.remove in one test leaves the other
     * tests with all three items.
     */
    ArrayList<VideoItem> list = new ArrayList<>();

    @Before
    public void threeVideos() throws Exception {
        for (String name : new String[]{"one", "two", "three"}) {
            // list.size() is read before add, so the items get ids 0, 1 and 2, matching their
            // positions.
            list.add(new VideoItem(file(tmp.getRoot(), name + ".wav", 2), list.size(), name, "", "", ""));
        }
    }

    /** Started by an Intent with VideoPlayerActivity's extras; Glide's first frame runs PlayerSetupTarget 3. */
    PlayerActivity start(int id) throws Exception {
        // Waits until the player field is set, so playing() and the button clicks in the tests
        // have a player to act on.
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, listIntent(PlayerActivity.class, list, id)).setup().get();
        waitFor(() -> a.player != null);
        return a;
    }

    static String playing(PlayerActivity a) {
        // Reads the URI of the player's current media item; tests compare it with VideoItem.uri
        // strings.
        return a.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static int icon(PlayerActivity a, int id) {
        // Robolectric's drawable shadow gives the resource id the ImageView's drawable was created
        // from, which identifies the icon shown.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsTheFirstThenNextAndPreviousMove() throws Exception {
        PlayerActivity a = start(0);
        assertEquals(list.get(0).uri, playing(a));
        assertTrue(a.player.getPlayWhenReady());
        a.findViewById(R.id.next_button).performClick();
        waitFor(() -> a.currentIndex == 1);
        assertEquals(list.get(1).uri, playing(a));
        a.findViewById(R.id.previous_button).performClick();
        waitFor(() -> a.currentIndex == 0);
        assertEquals(list.get(0).uri, playing(a));
    }

    @Test
    public void repeatCyclesOneThreeTwoWithItsIcons() throws Exception {
        PlayerActivity a = start(0);
        View repeat = a.findViewById(R.id.repeat_mode);
        repeat.performClick();
        // initialState starts at 1, and each click steps it 1 → 3 → 2 → 1, each step with its own
        // repeat icon.
        assertEquals(3, a.initialState);
        assertEquals(R.drawable.baseline_repeat_24_colored, icon(a, R.id.repeat_image));
        repeat.performClick();
        assertEquals(2, a.initialState);
        assertEquals(R.drawable.baseline_repeat_one_24, icon(a, R.id.repeat_image));
        repeat.performClick();
        assertEquals(1, a.initialState);
        assertEquals(R.drawable.baseline_repeat_24, icon(a, R.id.repeat_image));
        // Shuffle sets repeat all with its icon, and turning it off sets repeat off again.
        repeat.performClick();
        a.findViewById(R.id.shuffle_relative_layout).performClick();
        a.findViewById(R.id.shuffle_relative_layout).performClick();
        assertEquals(1, a.initialState);
        assertEquals(R.drawable.baseline_repeat_24, icon(a, R.id.repeat_image));
    }

    @Test
    public void theEndFollowsInitialStateAndIsLooping() throws Exception {
        // 1: the end stops with the replay icon.
        PlayerActivity a = start(0);
        waitFor(() -> a.isFinishing);
        assertEquals(R.drawable.baseline_replay_24, icon(a, R.id.play_button));
        // Shuffle (isLooping, initialState 3): the replayed first one ends into a random later one,
        // which with three items is the third.
        a.findViewById(R.id.shuffle_relative_layout).performClick();
        a.findViewById(R.id.play_button).performClick();
        waitFor(() -> list.get(2).uri.equals(playing(a)));
        // currentIndex stays at 1 here even though the third item is the one playing, and the test
        // pins that down.
        assertEquals(1, a.currentIndex);

        // 3 without shuffle: each end plays the next one, and the last one stops.
        PlayerActivity b = start(0);
        waitFor(() -> b.isFinishing);
        // One click moves initialState from 1 to 3; play then restarts the ended item, and its end
        // carries playback on through indexes 1 and 2 before it stops.
        b.findViewById(R.id.repeat_mode).performClick();
        b.findViewById(R.id.play_button).performClick();
        waitFor(() -> b.currentIndex == 2 && b.isFinishing);
        assertEquals(list.get(2).uri, playing(b));
        assertEquals(R.drawable.baseline_replay_24, icon(b, R.id.play_button));

        // Shuffle with two videos has no later one to pick at random, so the end stops.
        list.remove(2);
        PlayerActivity c = start(0);
        waitFor(() -> c.isFinishing);
        c.findViewById(R.id.shuffle_relative_layout).performClick();
        c.findViewById(R.id.play_button).performClick();
        // Waiting for isFinishing to clear and then set again shows that the replay began and then
        // stopped, still on the first item.
        waitFor(() -> !c.isFinishing);
        waitFor(() -> c.isFinishing);
        assertEquals(list.get(0).uri, playing(c));
    }

    @Test
    public void aVideoOpenedFromAnotherAppPlaysAloneAndLockHidesTheControls() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(list.get(1).uri)), "video/mp4");
        // The package manager resolves the ACTION_VIEW Intent, with its file URI and video/mp4
        // type, through the app's manifest, which must route it to PlayerActivity.
        ActivityInfo player = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
        assertEquals(PlayerActivity.class.getName(), player.name);
        // setClassName makes the resolved Intent explicit, so Robolectric builds exactly that
        // activity.
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, view.setClassName(player.packageName, player.name)).setup().get();
        waitFor(() -> a.player != null);
        assertEquals(view.getData().toString(), playing(a));
        // Without list extras, the title comes from the file name and the next and previous
        // buttons are hidden.
        assertEquals("two.wav", a.videotitle.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.next_button).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.previous_button).getVisibility());
        // Lock is tried only after playback has ended.
        waitFor(() -> a.isFinishing);

        a.findViewById(R.id.lockbtn).performClick();
        // isResumed is true while locked and false after unlock. Locking hides bottomview and
        // toolbar and shows unlockbtn, and unlocking restores all three.
        assertTrue(a.isResumed);
        assertEquals(View.GONE, a.findViewById(R.id.bottomview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.unlockbtn).getVisibility());
        a.findViewById(R.id.unlockbtn).performClick();
        assertFalse(a.isResumed);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomview).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.unlockbtn).getVisibility());
    }
}
