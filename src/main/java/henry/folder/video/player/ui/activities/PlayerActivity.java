/*
 * Sets up a full-screen ExoPlayer screen and keeps each video's position between visits. onCreate
 * resolves the source in order: first the "url" and "name" extras, then the intent's data uri,
 * then the "video_model" parcel with its list and index; next and previous are hidden on the first
 * two routes. It then hands the uri to Glide, whose target finishes setup asynchronously, so
 * player, the views and controlsHandler must be assigned before playVideo or startPlayback runs.
 * onDestroy writes the position under currentName, and playVideo reads it back under the name it
 * is given.
 */
package henry.folder.video.player.ui.activities;

import util.AppUtils;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import henry.folder.video.player.R;

import java.util.ArrayList;

import app.player.controls.PlayerProgressTicker;
import app.player.controls.PlayerSetupTarget;

import models.VideoItem;

/**
 * The second player, VideoPlayerActivity's twin on the same layout and extras: a "url"/"name"
 * pair, or a "video_model" parcel with a "video_list" and an "id". It also plays a video that
 * another app opens with it. PlayerSetupTarget 3 sets it up.
 */
public class PlayerActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;

    public ExoPlayer player;
    public StyledPlayerView playerView;
    public String currentUri, currentName;
    /**
     * Filled from the parcel route's "video_list" extra; it stays empty on the other two routes.
     */
    public ArrayList mediaList = new ArrayList<>();
    /**
     * Position in mediaList taken from the "id" extra, or -1 when that extra is absent; it is left
     * unset on the other routes.
     */
    public int currentIndex;
    // Repeat mode (1 stop, 3 next, 2 the same again) and shuffle.
    public int initialState = 1;
    public boolean isLooping;
    public boolean isFinishing;
    // The start position in milliseconds, stored under the video's name.
    public int resumePosition;

    public TextView videotitle, timeView;
    public ImageView nxt, previous;
    public LinearLayout continuelay;
    public SeekBar seekBar;
    public Handler hideHandler, controlsHandler;
    public boolean controlsShown;
    // The lock flag.
    public boolean isResumed;

    public final float defaultValue = -1;
    public float playbackSpeed = 1;
    public int seekIntervalSeconds = 5;
    public int ratioIndex = 0;
    /**
     * Paired by position with zoomModeIcons: label i and icon i describe the same zoom mode, so
     * both arrays need the same length and order.
     */
    public final int[] zoomModeLabels = new int[]{R.string.fit, R.string.fill, R.string.zoom, R.string.fixed_height, R.string.fixed_width};
    public final int[] zoomModeIcons = new int[]{R.drawable.ic_zoom_stretch, R.drawable.ic_baseline_crop_3_2_24, R.drawable.ic_crop_white_24dp, R.drawable.ic_zoom_inside, R.drawable.ic_zoom_original};

    // Gesture state of GestureTouchListener kind 0.
    public boolean isSeeking, isAutoPlay, autoRotate, showControls, keepScreenOn;
    public float dimLevel, zoomLevel, seekStartLevel, scaleFactor, minScale, brightnessLevel, unsetValue;
    public int zoomModeIndex, volumeLevel, screenModeIndex, seekPosition, seekTarget;
    public long lastShownTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_player);
        nxt = findViewById(R.id.next_button);
        previous = findViewById(R.id.previous_button);
        currentUri = getIntent().getStringExtra("url");
        currentName = getIntent().getStringExtra("name");
        if (currentUri == null && getIntent().getData() != null) {
            currentUri = getIntent().getData().toString();
            currentName = getIntent().getData().getLastPathSegment();
        }

        // This route is reached only without "url" and without data, and the "video_model" extra
        // is then required: a missing one leaves item null, and item.uri throws.
        if (currentUri == null) {
            VideoItem item = getIntent().getParcelableExtra("video_model");
            currentUri = item.uri;
            mediaList = getIntent().getParcelableArrayListExtra("video_list");
            currentIndex = getIntent().getIntExtra("id", -1);
        } else {
            nxt.setVisibility(View.GONE);
            previous.setVisibility(View.GONE);
        }

        // Glide loads asynchronously, so the target's setup runs after onCreate returns.
        Glide.with(this)
                .asBitmap()
                .load(currentUri)
                .into(new PlayerSetupTarget(this, 3));
    }

    /**
     * Example: resumePosition 0 and a stored 42000 for "a.mp4" start playback at 42000 ms, reset
     * the stored key to 0 and show the continue panel. With both at 0, playback starts at 0 and
     * the panel is left as it was. Positions are keyed by name, so two videos with the same name
     * share one.
     */
    public final void playVideo(String uri, String name) {
        AppUtils.putString(this, "RECENTLY_PLAYED_VIDEO", uri);
        AppUtils.putString(this, "RECENTLY_PLAYED_VIDEO_NAME", name);
        // A stored position is used once, then cleared; it shows the continue panel.
        int stored = AppUtils.getInt(this, name);
        if (resumePosition != 0 || stored != 0) {
            if (stored != 0) {
                resumePosition = stored;
                AppUtils.putInt(this, name, 0);
            }
            continuelay.setVisibility(View.VISIBLE);
        }
        // The second argument is the start position in milliseconds. prepare comes after it so the
        // item loads at that position, and nothing plays until startPlayback calls play.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(uri)), resumePosition);
        videotitle.setText(name);
        player.prepare();
    }

    /**
     * Hours show only when nonzero: 65000 gives "01:05", 3725000 gives "01:02:05".
     */
    public final String formatTime(long milliseconds) {
        // The sign is taken before Math.abs so the parts below work on a positive value: -65000
        // gives "-01:05".
        String sign = milliseconds < 0 ? "-" : "";
        milliseconds = Math.abs(milliseconds);
        int seconds = (int) (milliseconds / 1000) % 60;
        int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
        // Whole days are dropped: 25 hours (90000000 ms) gives "01:00:00".
        int hours = (int) ((milliseconds / (1000 * 60 * 60)) % 24);
        return sign + (hours == 0 ? String.format("%02d:%02d", minutes, seconds) : String.format("%02d:%02d:%02d", hours, minutes, seconds));
    }

    public final void showSystemBars() {
        showSystemUi();
    }

    public final void hideSystemBars() {
        hideSystemUi();
    }

    public final void hideSystemUi() {
        controlsShown = false;
        // IMMERSIVE hides the status and navigation bars until the user swipes from an edge, which
        // brings them back and clears these flags. The continue panel then moves down to the small
        // bottom margin.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setBottomMargin(R.dimen.bottomspacesmall);
    }

    public final void showSystemUi() {
        controlsShown = true;
        // Only the layout flags remain, so content keeps its full-screen layout while the bars
        // show and does not jump when they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setBottomMargin(R.dimen.bottomspacelarge);
    }

    /**
     * Takes a dimension resource id, not pixels. continuelay may still be null before setup, and
     * its layout params are cast to RelativeLayout's, so its parent must be a RelativeLayout.
     */
    public final void setBottomMargin(int dimen) {
        if (continuelay != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) continuelay.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, getResources().getDimensionPixelSize(dimen));
            continuelay.setLayoutParams(params);
        }
    }

    public final void startPlayback() {
        player.play();
        // The continue panel hides itself 20 seconds after playback starts.
        controlsHandler.postDelayed(new PlayerProgressTicker(this, 2), 20000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The position is read before release. Queued callbacks on controlsHandler, including a
        // pending PlayerProgressTicker, are dropped so none runs against a released player.
        if (player != null) {
            AppUtils.putInt(this, currentName, (int) player.getCurrentPosition());
            controlsHandler.removeCallbacksAndMessages(null);
            player.release();
        }
    }

    /**
     * Pauses rather than releases: the player and its position survive until onDestroy saves them.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }
}
