/*
 * Full-screen video player screen. onCreate reads either a direct "url" and "name" or a
 * "video_model" item with its "video_list" from the launching intent, then has Glide load that URL
 * as a bitmap into a PlayerSetupTarget built with this activity. playVideo records the video as
 * recently played, resumes from a position saved under the video name, and prepares the ExoPlayer.
 * startPlayback starts it and schedules progress updates. onStop pauses, and onDestroy saves the
 * position and releases the player. Back presses go through maybeShowAd, whose count lives in the
 * AdCounter singleton.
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

import ads.manager.AdManager;

import app.player.controls.PlayerSetupTarget;
import app.player.controls.ProgressUpdateTask;

import counters.AdCounter;

import models.VideoItem;

public class VideoPlayerActivity extends AppCompatActivity {
    public int lastPosition;
    
    public  boolean autoHideControls=true;
    public int scaleIndex = 0;
    public int resizeModeIndex = 0;
    public int seekIntervalSeconds = 5;
    
    public   boolean controlsVisible;
    public LinearLayout bottomControls;
    public boolean systemUiVisible;
    
    public AdManager adManager;
    public  boolean autoPlay = true;
    public  boolean showControls = true;
    public ExoPlayer player;
    public  StyledPlayerView playerView;
    public float playbackSpeed = 1;
    /**
     * The two arrays are parallel: entry i here labels the resize mode whose icon is entry i of
     * resizeModeIcons, so both must keep the same order and the same length of five.
     */
    public final int[] resizeModeLabels = new int[]{
            R.string.fit, 
            R.string.fill, 
            R.string.zoom, 
            R.string.fixed_height, 
            R.string.fixed_width
    };
    public final int[] resizeModeIcons = new int[]{
            R.drawable.ic_zoom_stretch, 
            R.drawable.ic_baseline_crop_3_2_24, 
            R.drawable.ic_crop_white_24dp, 
            R.drawable.ic_zoom_inside, 
            R.drawable.ic_zoom_original 
    };
    public String videoUrl, videoName;
    public ArrayList videoList = new ArrayList<>();
    public int playbackMode;
    public int videoId;
    public boolean isPlaying = false;
    public boolean isReleased = false;
    public  TextView titleView;
    public ImageView nextButton;
    public ImageView previousButton;
    public static final int STATE_NONE = 0;
    public  int playlistIndex;

    public Handler hideHandler;
    public Handler progressHandler;
    public float gestureDistance;
    public int screenWidth;
    public int screenHeight;
    public float initialVolume;
    public int gestureMode;
    public int touchSlop;
    public long lastTapTime;
    public SeekBar seekBar;
    public TextView positionView;
    public boolean isLocked;
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The ad counter advances on every back press, even when no ad controller exists yet.
        maybeShowAd();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        setContentView(R.layout.activity_video_player);
        nextButton = findViewById(R.id.next_button);
        previousButton = findViewById(R.id.previous_button);
        playbackMode = 1;
        videoUrl = getIntent().getStringExtra("url");
        videoName = getIntent().getStringExtra("name");
       
        // Without a "url" extra, the "video_model" parcel must be present, or reading item.uri
        // throws a NullPointerException.
        if (videoUrl == null) {
            VideoItem item = getIntent().getParcelableExtra("video_model");
            videoUrl = item.uri;
            videoList = getIntent().getParcelableArrayListExtra("video_list");
            // videoId stays -1 when the intent carries no "id" extra.
            videoId = getIntent().getIntExtra("id", -1);
        } else {
            // A direct URL comes with no list to step through, so the next and previous buttons
            // are removed from the layout.
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
        }
  

        Glide.with(this)
                .asBitmap()
                .load(videoUrl)
                .into(new PlayerSetupTarget(this, 8));

        // Initialize AdManager for this activity
        adManager = new AdManager(this);
        adManager.enableGDTBanner = true;
        adManager.requestConsent();
    }

    public float brightness, volume;

    /**
     * Requires player and titleView to be set before the call, and bottomControls too when a saved
     * position exists. The start position comes from the int stored under videoName, where 0 means
     * nothing is saved.
     */
    public final void playVideo(String videoUrl, String videoName) {
        AppUtils.putString(this, "RECENTLY_PLAYED_VIDEO", videoUrl);
        AppUtils.putString(this, "RECENTLY_PLAYED_VIDEO_NAME", videoName);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));

        int newIndex = AppUtils.getInt(this, videoName);

        // Example: if onDestroy saved 73000 under "clip", then playVideo(url, "clip") starts at
        // 73000 ms and writes 0 back, so the resume happens only once.
        if (playlistIndex != 0 || newIndex != 0) {
            if( newIndex != 0){
                playlistIndex = newIndex;
                AppUtils.putInt(this, videoName, 0);

            }

            bottomControls.setVisibility(View.VISIBLE);
        }

        // The second argument is the start position in milliseconds, so playlistIndex is used here
        // as a position, not a list index.
        player.setMediaItem(mediaItem, playlistIndex);
        titleView.setText(videoName);
        // prepare only buffers the item; playback begins in startPlayback.
        player.prepare();

        
    }

  


  
    
  
    /**
     * Example: 3723000 gives hours 1, minutes 2, seconds 3, so "01:02:03", and -65000 gives
     * "-01:05". Hours wrap at 24, so 90000000 ms (25 h) shows "01:00:00".
     */
    public final String formatTime(long milliseconds) {
        boolean isNegative = milliseconds < 0;
        if (isNegative) {
            milliseconds = Math.abs(milliseconds);
        }

        int seconds = (int) (milliseconds / 1000) % 60;
        int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
        int hours = (int) ((milliseconds / (1000 * 60 * 60)) % 24);

        String formattedTime;
        if (hours == 0) {
            formattedTime = String.format("%02d:%02d", minutes, seconds);
        } else {
            formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }

        if (isNegative) {
            formattedTime = "-" + formattedTime;
        }

        return formattedTime;
    }

  
    public  boolean isSeeking;

    public final float unsetValue = -1;
    public  int seekPosition;
    public float swipeStartX, swipeStartY;
    public float dragStartX;
    public float dragStartY;
    
    /**
     * The count persists across player instances because it lives in the singleton. Example: a
     * count of 1 shows the ad and becomes 2, and 3 becomes 4 and is reset to 0.
     */
    public final void maybeShowAd() {
     
     // The ad is shown on the second of every four calls
     if(AdCounter.getInstance().playerAdCount == 1){
            if (adManager != null && adManager.activeController != null) {
                adManager.activeController.showAd();
            }
        }
        
        AdCounter.getInstance().playerAdCount++;
        
        if (AdCounter.getInstance().playerAdCount >= 4) {
            AdCounter.getInstance().playerAdCount = 0;
        }
        
      
    }

    /**
     * The immersive flags hide the status and navigation bars, and the smaller bottom margin goes
     * with that.
     */
    public final void hideSystemUi() {
        systemUiVisible = false;
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        if (bottomControls != null) {
            // The cast requires bottomControls to sit in a RelativeLayout, and the null check lets
            // this run before bottomControls is assigned.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomControls.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) getResources().getDimensionPixelSize(R.dimen.bottomspacesmall));
            bottomControls.setLayoutParams(params);

        }
        
      
        
       
    }

    public final void showSystemUi() {
        systemUiVisible = true;
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);



        // With LAYOUT_HIDE_NAVIGATION the layout still extends under the now visible navigation
        // bar, so the larger margin keeps the controls above it.
        if (bottomControls != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomControls.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) getResources().getDimensionPixelSize(R.dimen.bottomspacelarge));
            bottomControls.setLayoutParams(params);
        }
        
 
    }

 

    /**
     * progressHandler must be assigned before this runs. The first ProgressUpdateTask fires 20
     * seconds after play starts.
     */
    public final void startPlayback() {
        player.play();
        
        // progressHandler is on the main Looper, and onDestroy clears what is still queued on it.
        Handler handler = progressHandler;

        Runnable task = new ProgressUpdateTask(this, 1);

        long delayMillis = 20000;

        handler.postDelayed(task, delayMillis);
    }
   
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // This stores the position that playVideo reads back under the same videoName key.
            AppUtils.putInt(this, videoName, (int) player.getCurrentPosition());
            // Queued progress tasks are removed before release so none of them runs against a
            // released player.
            progressHandler.removeCallbacksAndMessages(null);
            player.release();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null) {
            // The player is only paused here. It is released in onDestroy.
            player.pause();
        }
    }


}
