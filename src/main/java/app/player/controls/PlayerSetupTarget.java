package app.player.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import actions.ItemHolder;
import video.adapters.ClickHandler;
import app.listeners.ActionRunner;
import app.listeners.BroadcastRegistrar;
import models.VideoItem;
import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;
import henry.folder.video.player.ui.view.SoundView;

/**
 * Glide target that turns a finished thumbnail load into a player action. The action value also
 * fixes the type that target must have: 0 and 4 take an ActionRunner around a PlayerClickListener,
 * 1 and 2 a TrackAdvancer, 3 a PlayerActivity, 5 and any value above 8 an ActionRunner around a
 * VideoButtonListener, 6 and 7 a VideoTrackAdvancer, and 8 a VideoPlayerActivity. A mismatched
 * pair throws ClassCastException only when the load completes. If the load fails, onResourceReady
 * is never called and no action runs.
 */
public final class PlayerSetupTarget extends SimpleTarget {
    public final int action;
    public final Object target;

    public PlayerSetupTarget(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // Every branch does the same thing; the per-action work is chosen in showBitmap. obj must
        // be a Bitmap, so any request feeding this target has to use asBitmap().
        int i = this.action;
        switch (i) {
            case 0:
                showBitmap((Bitmap) obj, transition);
                return;
            case 1:
                showBitmap((Bitmap) obj, transition);
                return;
            case 2:
                showBitmap((Bitmap) obj, transition);
                return;
            case 3:
                showBitmap((Bitmap) obj, transition);
                return;
            case 4:
                showBitmap((Bitmap) obj, transition);
                return;
            case 5:
                showBitmap((Bitmap) obj, transition);
                return;
            case 6:
                showBitmap((Bitmap) obj, transition);
                return;
            case 7:
                showBitmap((Bitmap) obj, transition);
                return;
            case 8:
                showBitmap((Bitmap) obj, transition);
                return;
            default:
                showBitmap((Bitmap) obj, transition);
                return;
        }
    }

    // Runs the player action tied to this target once Glide has delivered the bitmap; the bitmap itself is not used.
    public final void showBitmap(Bitmap bitmap, Transition transition) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            // Steps back to the previous item in mediaList. The index is read as currentIndex - 1
            // before the decrement at the end, so the two steps must keep this order.
            case 0:
                ActionRunner actionRunner = (ActionRunner) obj;
                ((PlayerClickListener) actionRunner.target).activity.player.stop();
                ((PlayerClickListener) actionRunner.target).activity.playVideo(((VideoItem) ((PlayerClickListener) actionRunner.target).activity.mediaList.get(((PlayerClickListener) actionRunner.target).activity.currentIndex - 1)).uri, ((PlayerClickListener) actionRunner.target).activity.currentName);
                ((PlayerClickListener) actionRunner.target).activity.startPlayback();
                ((PlayerClickListener) actionRunner.target).activity.currentIndex--;
                return;
            case 1:
                // Plays the item after currentIndex but leaves currentIndex unchanged. The shuffle
                // branch of TrackAdvancer has already picked currentIndex, so afterwards it stays
                // one below the item that is playing.
                TrackAdvancer trackAdvancer = (TrackAdvancer) obj;
                trackAdvancer.holder.activity.player.stop();
                trackAdvancer.holder.activity.playVideo(((VideoItem) trackAdvancer.holder.activity.mediaList.get(trackAdvancer.holder.activity.currentIndex + 1)).uri, trackAdvancer.holder.activity.currentName);
                trackAdvancer.holder.activity.startPlayback();
                return;
            case 2:
                // Same as action 1, except currentIndex is advanced after playback starts, so it
                // ends up pointing at the item now playing.
                TrackAdvancer trackAdvancer2 = (TrackAdvancer) obj;
                trackAdvancer2.holder.activity.player.stop();
                trackAdvancer2.holder.activity.playVideo(((VideoItem) trackAdvancer2.holder.activity.mediaList.get(trackAdvancer2.holder.activity.currentIndex + 1)).uri, trackAdvancer2.holder.activity.currentName);
                trackAdvancer2.holder.activity.startPlayback();
                trackAdvancer2.holder.activity.currentIndex++;
                return;
            case 3:
                // Full screen setup for PlayerActivity. Action 8 repeats the same steps for
                // VideoPlayerActivity using that class's fields.
                PlayerActivity playerActivity = (PlayerActivity) obj;
                TextView textView = (TextView) playerActivity.findViewById(R.id.continuetextid);
                playerActivity.continuelay = (LinearLayout) playerActivity.findViewById(R.id.continuelay);
                Button button = (Button) playerActivity.findViewById(R.id.start_over);
                ((ImageView) playerActivity.findViewById(R.id.close_start_over_button)).setOnClickListener(new PlayerClickListener(playerActivity, 1));
                button.setOnClickListener(new PlayerClickListener(playerActivity, 2));
                playerActivity.findViewById(R.id.backarrow).setOnClickListener(new PlayerClickListener(playerActivity, 3));
                // A negative value leaves the window at system brightness. The stored value has to
                // be applied here, before the brightness slider further down is initialised from
                // the window attributes.
                float f = playerActivity.defaultValue;
                if (f >= 0.0f) {
                    WindowManager.LayoutParams attributes = playerActivity.getWindow().getAttributes();
                    attributes.screenBrightness = f;
                    playerActivity.getWindow().setAttributes(attributes);
                }
                View findViewById = playerActivity.findViewById(R.id.speedview);
                playerActivity.controlsShown = false;
                playerActivity.hideHandler = new Handler();
                playerActivity.videotitle = (TextView) playerActivity.findViewById(R.id.videotitle);
                final ImageView imageView = (ImageView) playerActivity.findViewById(R.id.unlockbtn);
                final View findViewById2 = playerActivity.findViewById(R.id.toolbar);
                playerActivity.seekBar = (SeekBar) playerActivity.findViewById(R.id.dragseek);
                final ImageView imageView2 = (ImageView) playerActivity.findViewById(R.id.play_button);
                final TextView textView2 = (TextView) playerActivity.findViewById(R.id.currentprogress);
                final TextView textView3 = (TextView) playerActivity.findViewById(R.id.endprogress);
                final View findViewById3 = playerActivity.findViewById(R.id.bottomview);
                final View findViewById4 = playerActivity.findViewById(R.id.toucher);
                final View findViewById5 = playerActivity.findViewById(R.id.seeklay);
                final TextView textView4 = (TextView) playerActivity.findViewById(R.id.seektime);
                final TextView textView5 = (TextView) playerActivity.findViewById(R.id.seekdelay);
                final ImageView imageView3 = (ImageView) playerActivity.findViewById(R.id.aspectbtn);
                RelativeLayout relativeLayout = (RelativeLayout) playerActivity.findViewById(R.id.shuffle_relative_layout);
                final RelativeLayout relativeLayout2 = (RelativeLayout) playerActivity.findViewById(R.id.repeat_mode);
                final ImageView imageView4 = (ImageView) playerActivity.findViewById(R.id.repeat_image);
                final ImageView imageView5 = (ImageView) playerActivity.findViewById(R.id.shuffle);
                playerActivity.controlsHandler = new Handler();
                // The new ExoPlayer is stored in the activity and attached to the view before
                // playVideo is called.
                ExoPlayer build = new ExoPlayer.Builder(playerActivity).build();
                playerActivity.player = build;
                playerActivity.playerView = (StyledPlayerView) playerActivity.findViewById(R.id.player);
                playerActivity.playerView.setPlayer(build);
                playerActivity.playVideo(playerActivity.currentUri, playerActivity.currentName);
                imageView2.setOnClickListener(new PlayerClickListener(playerActivity, 4));
                relativeLayout.setOnClickListener(new ItemHolder(playerActivity, 6, relativeLayout, imageView5));
                relativeLayout2.setOnClickListener(new ClickHandler(playerActivity, imageView4, 3));
                playerActivity.findViewById(R.id.rotateview).setOnClickListener(new PlayerClickListener(playerActivity, 5));
                playerActivity.nxt.setOnClickListener(new PlayerClickListener(playerActivity, 6));
                playerActivity.previous.setOnClickListener(new PlayerClickListener(playerActivity, 0));
                final PlayerProgressTicker playerProgressTicker = new PlayerProgressTicker(playerActivity, 0);
                final PlayerAutoHideTask autoHideTask = new PlayerAutoHideTask(playerActivity, 5, findViewById3, findViewById2);
                // Wraps ratioIndex into 0..4 to pick one of the aspect icons; for example, 7
                // selects icon 2.
                int i2 = playerActivity.ratioIndex % 5;
                imageView3.setImageResource(playerActivity.zoomModeIcons[i2]);
                playerActivity.timeView = (TextView) playerActivity.findViewById(R.id.aspecttext);
                imageView3.setOnClickListener(new ControlClickListener(playerActivity, imageView3, autoHideTask, 0));
                playerActivity.player.addListener(new PlaybackStateListener(playerActivity, imageView2, textView3, playerProgressTicker));
                // Seeks snap to the nearest sync frame. This is faster than an exact seek but can
                // land slightly away from the requested time.
                playerActivity.player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
                playerActivity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(playerActivity, textView4, textView5, textView2, findViewById5, 0));
                // The volume slider reads and shows the music stream.
                final AudioManager audioManager = (AudioManager) playerActivity.getSystemService(Context.AUDIO_SERVICE);
                final SoundView soundView = (SoundView) playerActivity.findViewById(R.id.volumeview);
                final TextView textView6 = (TextView) playerActivity.findViewById(R.id.progresstext);
                final ImageView imageView6 = (ImageView) playerActivity.findViewById(R.id.volumeicon);
                final View findViewById6 = playerActivity.findViewById(R.id.volumecontainer);
                final View findViewById7 = playerActivity.findViewById(R.id.muteview);
                final ImageView imageView7 = (ImageView) playerActivity.findViewById(R.id.muteview_image);
                final SoundView soundView2 = (SoundView) playerActivity.findViewById(R.id.brightview);
                final TextView textView7 = (TextView) playerActivity.findViewById(R.id.brightprogresstext);
                final View findViewById8 = playerActivity.findViewById(R.id.brightcontainer);
                findViewById7.setOnClickListener(new ItemHolder(playerActivity, 5, imageView7, findViewById7));
                soundView2.setOnsoundProgressChangeListner(new BroadcastRegistrar(playerActivity, textView7, 5));
                soundView.setOnsoundProgressChangeListner(new VolumeListener(textView6, imageView6, findViewById7, 0));
                final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(playerActivity, new ZoomGestureListener(playerActivity, 0));
                findViewById4.setOnTouchListener(new GestureTouchListener(playerActivity, scaleGestureDetector, soundView, soundView2, findViewById6, findViewById8, audioManager, imageView2, findViewById3, findViewById5, findViewById4, textView4, textView5, imageView, findViewById, findViewById2, autoHideTask, 0));
                playerActivity.findViewById(R.id.lockbtn).setOnClickListener(new ControlClickListener2(playerActivity, findViewById3, findViewById2, imageView));
                imageView.setOnClickListener(new ControlClickListener2(playerActivity, imageView, findViewById3, findViewById2));
                soundView.setMaxprogress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                soundView.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                // A negative value means the window has no brightness override, so 0.5 is used as
                // the starting value. The slider counts in fifteenths, truncated to int: 0.5 gives
                // 7 and 1.0 gives 15. Its maximum is copied from the volume slider.
                float f3 = playerActivity.getWindow().getAttributes().screenBrightness;
                if (f3 < 0.0f) {
                    f3 = 0.5f;
                }
                int i3 = (int) (f3 * 15.0f);
                soundView2.setMaxprogress(soundView.getMaxprogess());
                soundView2.setProgress(i3);
                TextView speedButton = (TextView) playerActivity.findViewById(R.id.speedbtn);
                speedButton.setOnClickListener(new ClickHandler(playerActivity, findViewById, 2));
                SeekBar seekBar = (SeekBar) playerActivity.findViewById(R.id.speedseekbar);
                TextView textView8 = (TextView) playerActivity.findViewById(R.id.speedtextview);
                // The progress is set before the speed listener is attached, so this initial value
                // does not fire it. The label is progress / 10 + 0.5, so 5 shows "1.0X" and 0
                // shows "0.5X".
                seekBar.setProgress(playerActivity.seekIntervalSeconds);
                speedButton.setText((playerActivity.seekIntervalSeconds / 10.0f) + 0.5f + "X");
                textView8.setText((playerActivity.seekIntervalSeconds / 10.0f) + 0.5f + "X");
                seekBar.setOnSeekBarChangeListener(new PlaybackSpeedListener(playerActivity, speedButton, textView8, findViewById, 0));
                // Playback starts only after every listener and view reference above is in place.
                playerActivity.startPlayback();
                return;
            case 4:
                // Moves to the next item through a PlayerClickListener. currentIndex + 1 is read
                // before the increment on the last step.
                ActionRunner actionRunner2 = (ActionRunner) obj;
                ((PlayerClickListener) actionRunner2.target).activity.player.stop();
                ((PlayerClickListener) actionRunner2.target).activity.playVideo(((VideoItem) ((PlayerClickListener) actionRunner2.target).activity.mediaList.get(((PlayerClickListener) actionRunner2.target).activity.currentIndex + 1)).uri, ((PlayerClickListener) actionRunner2.target).activity.currentName);
                ((PlayerClickListener) actionRunner2.target).activity.startPlayback();
                ((PlayerClickListener) actionRunner2.target).activity.currentIndex++;
                return;
            case 5:
                // Steps back to the previous item in VideoPlayerActivity's videoList. videoId - 1
                // is read before the decrement on the last step.
                ActionRunner actionRunner3 = (ActionRunner) obj;
                ((VideoButtonListener) actionRunner3.target).activity.player.stop();
                ((VideoButtonListener) actionRunner3.target).activity.playVideo(((VideoItem) ((VideoButtonListener) actionRunner3.target).activity.videoList.get(((VideoButtonListener) actionRunner3.target).activity.videoId - 1)).uri, ((VideoButtonListener) actionRunner3.target).activity.videoName);
                ((VideoButtonListener) actionRunner3.target).activity.startPlayback();
                ((VideoButtonListener) actionRunner3.target).activity.videoId--;
                return;
            case 6:
                // Same as action 1 for VideoPlayerActivity: plays videoId + 1 and leaves videoId
                // unchanged.
                VideoTrackAdvancer videoTrackAdvancer = (VideoTrackAdvancer) obj;
                videoTrackAdvancer.holder.activity.player.stop();
                videoTrackAdvancer.holder.activity.playVideo(((VideoItem) videoTrackAdvancer.holder.activity.videoList.get(videoTrackAdvancer.holder.activity.videoId + 1)).uri, videoTrackAdvancer.holder.activity.videoName);
                videoTrackAdvancer.holder.activity.startPlayback();
                return;
            case 7:
                // Same as action 2 for VideoPlayerActivity: videoId is advanced after playback
                // starts.
                VideoTrackAdvancer videoTrackAdvancer2 = (VideoTrackAdvancer) obj;
                videoTrackAdvancer2.holder.activity.player.stop();
                videoTrackAdvancer2.holder.activity.playVideo(((VideoItem) videoTrackAdvancer2.holder.activity.videoList.get(videoTrackAdvancer2.holder.activity.videoId + 1)).uri, videoTrackAdvancer2.holder.activity.videoName);
                videoTrackAdvancer2.holder.activity.startPlayback();
                videoTrackAdvancer2.holder.activity.videoId++;
                return;
            case 8:
                // Same setup as action 3, using VideoPlayerActivity's own fields. The
                // brightness-before-slider order and the fifteenths scale apply here too.
                VideoPlayerActivity videoPlayerActivity2 = (VideoPlayerActivity) obj;
                TextView textView9 = (TextView) videoPlayerActivity2.findViewById(R.id.continuetextid);
                videoPlayerActivity2.bottomControls = (LinearLayout) videoPlayerActivity2.findViewById(R.id.continuelay);
                Button button2 = (Button) videoPlayerActivity2.findViewById(R.id.start_over);
                ((ImageView) videoPlayerActivity2.findViewById(R.id.close_start_over_button)).setOnClickListener(new VideoButtonListener(videoPlayerActivity2, 1));
                button2.setOnClickListener(new VideoButtonListener(videoPlayerActivity2, 2));
                videoPlayerActivity2.findViewById(R.id.backarrow).setOnClickListener(new VideoButtonListener(videoPlayerActivity2, 3));
                float f4 = videoPlayerActivity2.unsetValue;
                if (f4 >= 0.0f) {
                    WindowManager.LayoutParams attributes2 = videoPlayerActivity2.getWindow().getAttributes();
                    attributes2.screenBrightness = f4;
                    videoPlayerActivity2.getWindow().setAttributes(attributes2);
                }
                final View findViewById9 = videoPlayerActivity2.findViewById(R.id.speedview);
                videoPlayerActivity2.systemUiVisible = false;
                videoPlayerActivity2.hideHandler = new Handler();
                videoPlayerActivity2.titleView = (TextView) videoPlayerActivity2.findViewById(R.id.videotitle);
                final ImageView imageView8 = (ImageView) videoPlayerActivity2.findViewById(R.id.unlockbtn);
                final View findViewById10 = videoPlayerActivity2.findViewById(R.id.toolbar);
                videoPlayerActivity2.seekBar = (SeekBar) videoPlayerActivity2.findViewById(R.id.dragseek);
                ImageView imageView9 = (ImageView) videoPlayerActivity2.findViewById(R.id.play_button);
                final TextView textView10 = (TextView) videoPlayerActivity2.findViewById(R.id.currentprogress);
                final TextView textView11 = (TextView) videoPlayerActivity2.findViewById(R.id.endprogress);
                final View findViewById11 = videoPlayerActivity2.findViewById(R.id.bottomview);
                final View findViewById12 = videoPlayerActivity2.findViewById(R.id.toucher);
                final View findViewById13 = videoPlayerActivity2.findViewById(R.id.seeklay);
                final TextView textView12 = (TextView) videoPlayerActivity2.findViewById(R.id.seektime);
                final TextView textView13 = (TextView) videoPlayerActivity2.findViewById(R.id.seekdelay);
                ImageView imageView10 = (ImageView) videoPlayerActivity2.findViewById(R.id.aspectbtn);
                RelativeLayout relativeLayout3 = (RelativeLayout) videoPlayerActivity2.findViewById(R.id.shuffle_relative_layout);
                RelativeLayout relativeLayout4 = (RelativeLayout) videoPlayerActivity2.findViewById(R.id.repeat_mode);
                final ImageView imageView11 = (ImageView) videoPlayerActivity2.findViewById(R.id.repeat_image);
                final ImageView imageView12 = (ImageView) videoPlayerActivity2.findViewById(R.id.shuffle);
                videoPlayerActivity2.progressHandler = new Handler();
                ExoPlayer build2 = new ExoPlayer.Builder(videoPlayerActivity2).build();
                videoPlayerActivity2.player = build2;
                StyledPlayerView styledPlayerView = (StyledPlayerView) videoPlayerActivity2.findViewById(R.id.player);
                videoPlayerActivity2.playerView = styledPlayerView;
                styledPlayerView.setPlayer(videoPlayerActivity2.player);
                videoPlayerActivity2.playVideo(videoPlayerActivity2.videoUrl, videoPlayerActivity2.videoName);
                imageView9.setOnClickListener(new VideoButtonListener(videoPlayerActivity2, 4));
                relativeLayout3.setOnClickListener(new ControlClickListener2(videoPlayerActivity2, relativeLayout3, imageView12, imageView11));
                relativeLayout4.setOnClickListener(new ClickHandler(videoPlayerActivity2, imageView11, 5));
                videoPlayerActivity2.findViewById(R.id.rotateview).setOnClickListener(new VideoButtonListener(videoPlayerActivity2, 5));
                videoPlayerActivity2.nextButton.setOnClickListener(new VideoButtonListener(videoPlayerActivity2, 6));
                videoPlayerActivity2.previousButton.setOnClickListener(new VideoButtonListener(videoPlayerActivity2, 0));
                final ProgressUpdateTask videoProgressTicker = new ProgressUpdateTask(videoPlayerActivity2, 0);
                final AutoHideTask autoHideTask2 = new AutoHideTask(videoPlayerActivity2, findViewById11, findViewById10);
                int i4 = videoPlayerActivity2.resizeModeIndex % 5;
                imageView10.setImageResource(videoPlayerActivity2.resizeModeIcons[i4]);
                videoPlayerActivity2.positionView = (TextView) videoPlayerActivity2.findViewById(R.id.aspecttext);
                imageView10.setOnClickListener(new ControlClickListener(videoPlayerActivity2, imageView10, autoHideTask2, 1));
                videoPlayerActivity2.player.addListener(new VideoPlaybackStateListener(videoPlayerActivity2, imageView9, textView11, videoProgressTicker));
                videoPlayerActivity2.player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
                videoPlayerActivity2.seekBar.setOnSeekBarChangeListener(new SeekBarListener(videoPlayerActivity2, textView12, textView13, textView10, findViewById13, 1));
                final AudioManager audioManager2 = (AudioManager) videoPlayerActivity2.getSystemService(Context.AUDIO_SERVICE);
                final SoundView soundView3 = (SoundView) videoPlayerActivity2.findViewById(R.id.volumeview);
                final TextView textView14 = (TextView) videoPlayerActivity2.findViewById(R.id.progresstext);
                final ImageView imageView13 = (ImageView) videoPlayerActivity2.findViewById(R.id.volumeicon);
                final View findViewById14 = videoPlayerActivity2.findViewById(R.id.volumecontainer);
                final View findViewById15 = videoPlayerActivity2.findViewById(R.id.muteview);
                final ImageView imageView14 = (ImageView) videoPlayerActivity2.findViewById(R.id.muteview_image);
                final SoundView soundView4 = (SoundView) videoPlayerActivity2.findViewById(R.id.brightview);
                final TextView textView15 = (TextView) videoPlayerActivity2.findViewById(R.id.brightprogresstext);
                final View findViewById16 = videoPlayerActivity2.findViewById(R.id.brightcontainer);
                findViewById15.setOnClickListener(new ItemHolder(videoPlayerActivity2, 7, imageView14, findViewById15));
                soundView4.setOnsoundProgressChangeListner(new BroadcastRegistrar(videoPlayerActivity2, textView15, 6));
                soundView3.setOnsoundProgressChangeListner(new VolumeListener(textView14, imageView13, findViewById15, 1));
                final ScaleGestureDetector scaleGestureDetector2 = new ScaleGestureDetector(videoPlayerActivity2, new ZoomGestureListener(videoPlayerActivity2, 1));
                findViewById12.setOnTouchListener(new GestureTouchListener(videoPlayerActivity2, scaleGestureDetector2, soundView3, soundView4, findViewById14, findViewById16, audioManager2, imageView9, findViewById11, findViewById13, findViewById12, textView12, textView13, imageView8, findViewById9, findViewById10, autoHideTask2, 1));
                videoPlayerActivity2.findViewById(R.id.lockbtn).setOnClickListener(new VideoPlayerUiHolder(videoPlayerActivity2, findViewById11, findViewById10, imageView8));
                imageView8.setOnClickListener(new VideoPlayerUiHolder(videoPlayerActivity2, imageView8, findViewById11, findViewById10));
                soundView3.setMaxprogress(audioManager2.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                soundView3.setProgress(audioManager2.getStreamVolume(AudioManager.STREAM_MUSIC));
                float f6 = videoPlayerActivity2.getWindow().getAttributes().screenBrightness;
                if (f6 < 0.0f) {
                    f6 = 0.5f;
                }
                int i5 = (int) (f6 * 15.0f);
                soundView4.setMaxprogress(soundView3.getMaxprogess());
                soundView4.setProgress(i5);
                TextView speedButton2 = (TextView) videoPlayerActivity2.findViewById(R.id.speedbtn);
                speedButton2.setOnClickListener(new ClickHandler(videoPlayerActivity2, findViewById9, 4));
                SeekBar seekBar2 = (SeekBar) videoPlayerActivity2.findViewById(R.id.speedseekbar);
                TextView textView16 = (TextView) videoPlayerActivity2.findViewById(R.id.speedtextview);
                seekBar2.setProgress(videoPlayerActivity2.seekIntervalSeconds);
                speedButton2.setText((videoPlayerActivity2.seekIntervalSeconds / 10.0f) + 0.5f + "X");
                textView16.setText((videoPlayerActivity2.seekIntervalSeconds / 10.0f) + 0.5f + "X");
                seekBar2.setOnSeekBarChangeListener(new PlaybackSpeedListener(videoPlayerActivity2, speedButton2, textView16, findViewById9, 1));
                videoPlayerActivity2.startPlayback();
                return;
            default:
                // Any action above 8 lands here. It plays the next item in videoList through a
                // VideoButtonListener, then advances videoId.
                ActionRunner actionRunner4 = (ActionRunner) obj;
                ((VideoButtonListener) actionRunner4.target).activity.player.stop();
                ((VideoButtonListener) actionRunner4.target).activity.playVideo(((VideoItem) ((VideoButtonListener) actionRunner4.target).activity.videoList.get(((VideoButtonListener) actionRunner4.target).activity.videoId + 1)).uri, ((VideoButtonListener) actionRunner4.target).activity.videoName);
                ((VideoButtonListener) actionRunner4.target).activity.startPlayback();
                ((VideoButtonListener) actionRunner4.target).activity.videoId++;
                return;
        }
    }
}
