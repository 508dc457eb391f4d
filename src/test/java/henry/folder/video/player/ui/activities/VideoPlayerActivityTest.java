/*
 * Drives VideoPlayerActivity under Robolectric with two five-second WAV clips written to a fresh
 * temporary folder before each test. The tests cover list navigation, repeat at the end, the saved
 * resume point, the lock, and the aspect, speed, mute, rotate and brightness controls. Each test
 * builds the activity through start, or through an ActivityController when it must tear the
 * activity down. It then polls with waitFor, because ExoPlayer and Glide work off the main thread.
 * The tests read the activity's fields (player, videoId, playbackMode, playlistIndex) directly and
 * compare the playing item's URI with the VideoItem uri.
 */
package henry.folder.video.player.ui.activities;

import static henry.folder.video.player.ui.activities.PlayerTestMedia.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import henry.folder.video.player.R;
import models.VideoItem;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * A new folder per test, so twoVideos writes the clips anew each time and no file outlives its
     * test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit makes a new instance for each test method, so this list only ever holds the two items
     * added in twoVideos.
     */
    ArrayList<VideoItem> list = new ArrayList<>();

    @Before
    public void twoVideos() throws Exception {
        // file writes 5 × 16000 = 80000 sample bytes after a 44-byte header; the path it returns
        // becomes the item's uri, which playing is compared with.
        list.add(new VideoItem(file(tmp.getRoot(), "one.wav", 5), 1, "one", "", "", ""));
        list.add(new VideoItem(file(tmp.getRoot(), "two.wav", 5), 2, "two", "", "", ""));
    }

    /** Starts the activity; Glide's first frame runs PlayerSetupTarget 8, which builds the player. */
    VideoPlayerActivity start(Intent intent) throws Exception {
        // setup runs the lifecycle through resume, but the player is only built after Glide's
        // first frame, so it may still be null here.
        VideoPlayerActivity a = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        waitFor(() -> a.player != null);
        return a;
    }

    static String playing(VideoPlayerActivity a) {
        // Gives the URI the player was handed as a string, so an equality check with VideoItem.uri
        // shows the path reached ExoPlayer unchanged.
        return a.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void playsTheFirstThenNextAndPreviousMoveInTheList() throws Exception {
        VideoPlayerActivity a = start(listIntent(VideoPlayerActivity.class, list, 0));
        assertEquals(list.get(0).uri, playing(a));
        assertTrue(a.player.getPlayWhenReady());
        assertEquals("one", ((TextView) a.findViewById(R.id.videotitle)).getText().toString());

        // Besides moving videoId to 1, next saves the new item's uri and name as the recently
        // played video, which the asserts below read back.
        a.findViewById(R.id.next_button).performClick();
        waitFor(() -> a.videoId == 1);
        assertEquals(list.get(1).uri, playing(a));
        assertEquals("two", a.titleView.getText().toString());
        assertEquals(list.get(1).uri, AppUtils.getString(a, "RECENTLY_PLAYED_VIDEO"));
        assertEquals("two", AppUtils.getString(a, "RECENTLY_PLAYED_VIDEO_NAME"));

        // At the last item, next leaves videoId at 1; the wait also needs the clip to end on that
        // same item, so it neither wraps nor moves on.
        a.findViewById(R.id.next_button).performClick();
        waitFor(() -> a.videoId == 1 && a.player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(list.get(1).uri, playing(a));

        a.findViewById(R.id.previous_button).performClick();
        waitFor(() -> a.videoId == 0);
        assertEquals(list.get(0).uri, playing(a));
    }

    @Test
    public void theEndFollowsTheRepeatMode() throws Exception {
        VideoPlayerActivity a = start(listIntent(VideoPlayerActivity.class, list, 0));
        // waitFor's budget of up to 400 rounds of 20 ms clock covers the five-second clip, so it
        // has ended by the time this holds.
        waitFor(() -> a.isPlaying);
        assertEquals(Player.STATE_ENDED, a.player.getPlaybackState());
        assertEquals(R.drawable.baseline_replay_24, shadowOf(((android.widget.ImageView) a.findViewById(R.id.play_button)).getDrawable()).getCreatedFromResId());

        // Repeat cycles 1 -> 3 -> 2 (repeat one); the ended video then starts again.
        a.findViewById(R.id.repeat_mode).performClick();
        // After two clicks the mode is 2, the repeat-one setting named in the comment above.
        a.findViewById(R.id.repeat_mode).performClick();
        assertEquals(2, a.playbackMode);
        // The listener is added after the first end, so a count of two means the clip ended, was
        // restarted and ended again without the list moving on.
        AtomicInteger ends = new AtomicInteger();
        a.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) ends.incrementAndGet();
            }
        });
        a.findViewById(R.id.play_button).performClick();
        waitFor(() -> ends.get() >= 2);
        assertEquals(list.get(0).uri, playing(a));
        assertEquals(0, a.videoId);
        assertTrue(a.player.getPlayWhenReady());
    }

    @Test
    public void aSecondStartResumesWithTheContinuePanel() throws Exception {
        String url = list.get(1).uri;
        // Only url and name are sent and no list, so the next button and the continue panel are
        // both hidden on this first start.
        Intent intent = new Intent().putExtra("url", url).putExtra("name", "two");
        ActivityController<VideoPlayerActivity> first = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity a = first.get();
        waitFor(() -> a.player != null);
        assertEquals(View.GONE, a.findViewById(R.id.next_button).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.continuelay).getVisibility());
        // A drag on the seek bar pauses and seeks.
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_ENDED);
        SeekBar bar = a.findViewById(R.id.dragseek);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // fromUser is true, as for a real drag; the player should end up paused at 3000 ms, which
        // teardown then stores.
        drag.onProgressChanged(bar, 3000, true);
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
        AtomicBoolean released = new AtomicBoolean();
        // Registered before teardown so the test can wait until destroy has really released the
        // player.
        a.player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerReleased(EventTime eventTime) {
                released.set(true);
            }
        });
        first.pause().stop().destroy();
        // The position is stored under the video's name, so a second start with the same name
        // finds it.
        assertEquals(3000, AppUtils.getInt(a, "two"));
        waitFor(released::get);

        // The same intent again: the stored 3000 ms becomes the start position and is cleared to
        // 0, so a third start would not offer to continue.
        VideoPlayerActivity b = start(intent);
        // playlistIndex is the start position playVideo gave the player; the stored one is used once.
        assertEquals(View.VISIBLE, b.findViewById(R.id.continuelay).getVisibility());
        assertEquals(3000, b.playlistIndex);
        assertEquals(0, AppUtils.getInt(b, "two"));
        // Start over hides the panel, sets the start position back to 0 and starts playback.
        b.findViewById(R.id.start_over).performClick();
        assertEquals(View.GONE, b.findViewById(R.id.continuelay).getVisibility());
        assertEquals(0, b.playlistIndex);
        assertTrue(b.player.getPlayWhenReady());
    }

    @Test
    public void lockMakesASwipeChangeNothingUntilUnlock() throws Exception {
        VideoPlayerActivity a = start(listIntent(VideoPlayerActivity.class, list, 0));
        AudioManager audio = a.getSystemService(AudioManager.class);
        View toucher = a.findViewById(R.id.toucher);
        // Three quarters of the width lands on the right half, where the unlocked vertical swipe
        // at the end changes the volume.
        float right = toucher.getWidth() * 0.75f, middle = toucher.getHeight() / 2f;
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        a.findViewById(R.id.lockbtn).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.bottomview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.unlockbtn).getVisibility());
        swipe(toucher, right, middle, 0, -20);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Paused at a known point once the player has taken the seek, so only the swipe could move it.
        a.player.pause();
        a.player.seekTo(1000);
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
        // A quarter-width horizontal drag; the position staying at 1000 shows the lock also blocks
        // seeking, and the controls stay hidden.
        swipe(toucher, right, middle, toucher.getWidth() / 4f, 0);
        assertEquals(1000, a.player.getCurrentPosition());
        assertEquals(View.GONE, a.findViewById(R.id.bottomview).getVisibility());

        a.findViewById(R.id.unlockbtn).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomview).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
        // The same upward swipe of 20 pixels that did nothing while locked now changes the volume.
        swipe(toucher, right, middle, 0, -20);
        assertNotEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aspectSpeedMuteRotateAndBrightnessControls() throws Exception {
        VideoPlayerActivity a = start(listIntent(VideoPlayerActivity.class, list, 0));
        // One click on the aspect button gives the label Fill and resize mode 1 on the player
        // view.
        a.findViewById(R.id.aspectbtn).performClick();
        assertEquals("Fill", a.positionView.getText().toString());
        assertEquals(1, a.playerView.getResizeMode());

        a.findViewById(R.id.speedbtn).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.speedview).getVisibility());
        SeekBar speed = a.findViewById(R.id.speedseekbar);
        // Progress 15 reported as a user change gives a speed of 2.0, and the speed button shows
        // 2.0X.
        shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 15, true);
        assertEquals(2.0f, a.player.getPlaybackParameters().speed, 0);
        assertEquals("2.0X", ((TextView) a.findViewById(R.id.speedbtn)).getText().toString());

        // Mute toggles: the first click sets the player volume to 0 and the second sets it back to
        // 1.
        a.findViewById(R.id.muteview).performClick();
        assertEquals(0, a.player.getVolume(), 0);
        a.findViewById(R.id.muteview).performClick();
        assertEquals(1, a.player.getVolume(), 0);

        a.findViewById(R.id.rotateview).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());

        View toucher = a.findViewById(R.id.toucher);
        // The left quarter of the toucher is the brightness side; an upward drag raises the window
        // brightness above 0.5.
        swipe(toucher, toucher.getWidth() / 4f, toucher.getHeight() / 2f, 0, -20);
        assertTrue(a.getWindow().getAttributes().screenBrightness > 0.5f);
    }
}
