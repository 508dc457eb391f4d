/*
 * A Glide bitmap target used only as a completion signal: any delivered bitmap goes to showBitmap,
 * whose action code decides how the stored target is cast and what runs. Codes 0, 1, 2 and 4 move
 * through PlayerActivity.mediaList, and 5, 6, 7 and the default through
 * VideoPlayerActivity.videoList: each stops the player, plays the neighbouring item, calls
 * startPlayback and, except for 1 and 6, then shifts the index. Codes 3 and 8 build the whole
 * player screen of PlayerActivity and VideoPlayerActivity respectively, creating an ExoPlayer and
 * attaching the control listeners before starting playback.
 */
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

public final class PlayerSetupTarget extends SimpleTarget {
    /**
     * Selects the branch in showBitmap, and so the runtime type that target must have.
     */
    public final int action;
    /**
     * Cast per code: ActionRunner for 0, 4, 5 and the default, TrackAdvancer for 1 and 2,
     * PlayerActivity for 3, VideoTrackAdvancer for 6 and 7, VideoPlayerActivity for 8; a
     * mismatched type throws ClassCastException.
     */
    public final Object target;

    public PlayerSetupTarget(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // Every case makes the same call, so the code has no effect here. The cast expects a
        // Bitmap, which is what asBitmap loads, such as those in TrackAdvancer, deliver.
        switch (action) {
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
        Object obj = this.target;
        switch (action) {
            case 0:
                // Previous item; the ActionRunner's target must be a PlayerClickListener. The list
                // is read at currentIndex - 1 before the decrement, so currentIndex 3 plays item 2
                // and leaves currentIndex at 2; currentIndex must be at least 1 for the get to
                // succeed.
                ActionRunner actionRunner = (ActionRunner) obj;
                ((PlayerClickListener) actionRunner.target).activity.player.stop();
                ((PlayerClickListener) actionRunner.target).activity.playVideo(((VideoItem) ((PlayerClickListener) actionRunner.target).activity.mediaList.get(((PlayerClickListener) actionRunner.target).activity.currentIndex - 1)).uri, ((PlayerClickListener) actionRunner.target).activity.currentName);
                ((PlayerClickListener) actionRunner.target).activity.startPlayback();
                ((PlayerClickListener) actionRunner.target).activity.currentIndex--;
                return;
            case 1:
                // Shuffle step from TrackAdvancer code 0, which has already set currentIndex to
                // the random pick. The item at currentIndex + 1 is played and currentIndex is left
                // unchanged, so it stays one behind the playing item.
                TrackAdvancer trackAdvancer = (TrackAdvancer) obj;
                trackAdvancer.holder.activity.player.stop();
                trackAdvancer.holder.activity.playVideo(((VideoItem) trackAdvancer.holder.activity.mediaList.get(trackAdvancer.holder.activity.currentIndex + 1)).uri, trackAdvancer.holder.activity.currentName);
                trackAdvancer.holder.activity.startPlayback();
                return;
            case 2:
                // Sequential step from TrackAdvancer's default code: plays currentIndex + 1 and
                // then increments, so currentIndex 2 plays item 3 and ends at 3, pointing at the
                // item now playing.
                TrackAdvancer trackAdvancer2 = (TrackAdvancer) obj;
                trackAdvancer2.holder.activity.player.stop();
                trackAdvancer2.holder.activity.playVideo(((VideoItem) trackAdvancer2.holder.activity.mediaList.get(trackAdvancer2.holder.activity.currentIndex + 1)).uri, trackAdvancer2.holder.activity.currentName);
                trackAdvancer2.holder.activity.startPlayback();
                trackAdvancer2.holder.activity.currentIndex++;
                return;
            case 3: {
                // Screen setup for PlayerActivity, run once Glide delivers; the order below
                // matters where later steps read fields set earlier.
                PlayerActivity playerActivity = (PlayerActivity) obj;
                // continuelay is assigned before the close and start-over listeners are attached,
                // because PlayerClickListener codes 1 and 2 hide it.
                playerActivity.continuelay = playerActivity.findViewById(R.id.continuelay);
                Button startOverButton = playerActivity.findViewById(R.id.start_over);
                // Close maps to PlayerClickListener code 1, start over to 2, and the back arrow to
                // 3.
                playerActivity.findViewById(R.id.close_start_over_button).setOnClickListener(new PlayerClickListener(playerActivity, 1));
                startOverButton.setOnClickListener(new PlayerClickListener(playerActivity, 2));
                playerActivity.findViewById(R.id.backarrow).setOnClickListener(new PlayerClickListener(playerActivity, 3));
                float savedBrightness = playerActivity.defaultValue;
                // A negative defaultValue leaves the window brightness untouched; zero or above
                // becomes the window's screenBrightness override.
                if (savedBrightness >= 0.0f) {
                    WindowManager.LayoutParams attributes = playerActivity.getWindow().getAttributes();
                    attributes.screenBrightness = savedBrightness;
                    playerActivity.getWindow().setAttributes(attributes);
                }
                View speedView = playerActivity.findViewById(R.id.speedview);
                playerActivity.controlsShown = false;
                playerActivity.hideHandler = new Handler();
                playerActivity.videotitle = playerActivity.findViewById(R.id.videotitle);
                final ImageView unlockButton = playerActivity.findViewById(R.id.unlockbtn);
                final View toolbar = playerActivity.findViewById(R.id.toolbar);
                playerActivity.seekBar = playerActivity.findViewById(R.id.dragseek);
                final ImageView playButton = playerActivity.findViewById(R.id.play_button);
                final TextView currentProgress = playerActivity.findViewById(R.id.currentprogress);
                final TextView endProgress = playerActivity.findViewById(R.id.endprogress);
                final View bottomView = playerActivity.findViewById(R.id.bottomview);
                final View toucher = playerActivity.findViewById(R.id.toucher);
                final View seekLayout = playerActivity.findViewById(R.id.seeklay);
                final TextView seekTime = playerActivity.findViewById(R.id.seektime);
                final TextView seekDelay = playerActivity.findViewById(R.id.seekdelay);
                final ImageView aspectButton = playerActivity.findViewById(R.id.aspectbtn);
                RelativeLayout shuffleLayout = playerActivity.findViewById(R.id.shuffle_relative_layout);
                final RelativeLayout repeatLayout = playerActivity.findViewById(R.id.repeat_mode);
                final ImageView repeatImage = playerActivity.findViewById(R.id.repeat_image);
                final ImageView shuffleImage = playerActivity.findViewById(R.id.shuffle);
                // controlsHandler must exist before the progress ticker built below first runs,
                // since PlayerProgressTicker posts its next tick through it.
                playerActivity.controlsHandler = new Handler();
                ExoPlayer player = new ExoPlayer.Builder(playerActivity).build();
                // The new player is stored on the activity before the view is bound, playVideo is
                // called and the listener and seek parameters are set further down, all of which
                // go through playerActivity.player.
                playerActivity.player = player;
                playerActivity.playerView = playerActivity.findViewById(R.id.player);
                playerActivity.playerView.setPlayer(player);
                playerActivity.playVideo(playerActivity.currentUri, playerActivity.currentName);
                // The play button uses PlayerClickListener code 4, rotate 5, next 6 (that class's
                // default branch) and previous 0.
                playButton.setOnClickListener(new PlayerClickListener(playerActivity, 4));
                shuffleLayout.setOnClickListener(new ItemHolder(playerActivity, 6, shuffleLayout, shuffleImage));
                repeatLayout.setOnClickListener(new ClickHandler(playerActivity, repeatImage, 3));
                playerActivity.findViewById(R.id.rotateview).setOnClickListener(new PlayerClickListener(playerActivity, 5));
                playerActivity.nxt.setOnClickListener(new PlayerClickListener(playerActivity, 6));
                playerActivity.previous.setOnClickListener(new PlayerClickListener(playerActivity, 0));
                // One ticker and one auto-hide task are created and shared: the ticker goes to the
                // playback-state listener, and the auto-hide task to both the aspect button and
                // the touch listener.
                final PlayerProgressTicker playerProgressTicker = new PlayerProgressTicker(playerActivity, 0);
                final PlayerAutoHideTask autoHideTask = new PlayerAutoHideTask(playerActivity, 5, bottomView, toolbar);
                // Wraps ratioIndex into 0..4 to pick one of the aspect icons; for example, 7
                // selects icon 2.
                int aspectIndex = playerActivity.ratioIndex % 5;
                aspectButton.setImageResource(playerActivity.zoomModeIcons[aspectIndex]);
                // timeView is assigned here, before PlayerProgressTicker code 1 can hide it.
                playerActivity.timeView = playerActivity.findViewById(R.id.aspecttext);
                aspectButton.setOnClickListener(new ControlClickListener(playerActivity, aspectButton, autoHideTask, 0));
                playerActivity.player.addListener(new PlaybackStateListener(playerActivity, playButton, endProgress, playerProgressTicker));
                // CLOSEST_SYNC makes seeks land on the sync frame nearest the requested position
                // rather than at the exact time.
                playerActivity.player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
                // The trailing 0 here, and on ControlClickListener, VolumeListener,
                // ZoomGestureListener, GestureTouchListener and PlaybackSpeedListener, marks the
                // PlayerActivity variant; the VideoPlayerActivity setup passes 1.
                playerActivity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(playerActivity, seekTime, seekDelay, currentProgress, seekLayout, 0));
                // The volume slider reads and shows the music stream.
                final AudioManager audioManager = (AudioManager) playerActivity.getSystemService(Context.AUDIO_SERVICE);
                final SoundView volumeView = playerActivity.findViewById(R.id.volumeview);
                final TextView volumeText = playerActivity.findViewById(R.id.progresstext);
                final ImageView volumeIcon = playerActivity.findViewById(R.id.volumeicon);
                final View volumeContainer = playerActivity.findViewById(R.id.volumecontainer);
                final View muteView = playerActivity.findViewById(R.id.muteview);
                final ImageView muteImage = playerActivity.findViewById(R.id.muteview_image);
                final SoundView brightnessView = playerActivity.findViewById(R.id.brightview);
                final TextView brightnessText = playerActivity.findViewById(R.id.brightprogresstext);
                final View brightnessContainer = playerActivity.findViewById(R.id.brightcontainer);
                muteView.setOnClickListener(new ItemHolder(playerActivity, 5, muteImage, muteView));
                brightnessView.setOnsoundProgressChangeListner(new BroadcastRegistrar(playerActivity, brightnessText, 5));
                volumeView.setOnsoundProgressChangeListner(new VolumeListener(volumeText, volumeIcon, muteView, 0));
                final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(playerActivity, new ZoomGestureListener(playerActivity, 0));
                toucher.setOnTouchListener(new GestureTouchListener(playerActivity, scaleGestureDetector, volumeView, brightnessView, volumeContainer, brightnessContainer, audioManager, playButton, bottomView, seekLayout, toucher, seekTime, seekDelay, unlockButton, speedView, toolbar, autoHideTask, 0));
                // Lock and unlock receive the same three views, in the orders (bottomView,
                // toolbar, unlockButton) and (unlockButton, bottomView, toolbar).
                playerActivity.findViewById(R.id.lockbtn).setOnClickListener(new LockShuffleClickListener(playerActivity, bottomView, toolbar, unlockButton));
                unlockButton.setOnClickListener(new LockShuffleClickListener(playerActivity, unlockButton, bottomView, toolbar));
                // The volume slider's maximum must be set here, before brightnessView copies it
                // below.
                volumeView.setMaxprogress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                volumeView.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                float brightness = playerActivity.getWindow().getAttributes().screenBrightness;
                // A negative screenBrightness means the window has no override; it is shown as
                // half brightness.
                if (brightness < 0.0f) {
                    brightness = 0.5f;
                }
                // Brightness 0.0 to 1.0 becomes 0 to 15 by multiplying by 15 and truncating, so
                // the fallback 0.5 gives 7 and full brightness gives 15.
                int brightnessProgress = (int) (brightness * 15.0f);
                // The brightness slider's maximum is copied from the volume slider, so
                // volumeView.setMaxprogress must run first.
                brightnessView.setMaxprogress(volumeView.getMaxprogess());
                brightnessView.setProgress(brightnessProgress);
                TextView speedButton = playerActivity.findViewById(R.id.speedbtn);
                speedButton.setOnClickListener(new ClickHandler(playerActivity, speedView, 2));
                SeekBar speedSeekBar = playerActivity.findViewById(R.id.speedseekbar);
                TextView speedText = playerActivity.findViewById(R.id.speedtextview);
                // seekIntervalSeconds doubles as the speed slider's progress. The label is
                // progress / 10 + 0.5 followed by X, so 5 shows 1.0X and 15 shows 2.0X.
                speedSeekBar.setProgress(playerActivity.seekIntervalSeconds);
                speedButton.setText((playerActivity.seekIntervalSeconds / 10.0f) + 0.5f + "X");
                speedText.setText((playerActivity.seekIntervalSeconds / 10.0f) + 0.5f + "X");
                speedSeekBar.setOnSeekBarChangeListener(new PlaybackSpeedListener(playerActivity, speedButton, speedText, speedView, 0));
                // Playback starts only after the views and listeners above are attached.
                playerActivity.startPlayback();
                return;
            }
            case 4:
                // Next item via an ActionRunner whose target is a PlayerClickListener: plays
                // currentIndex + 1, then increments, so currentIndex 2 plays item 3 and ends at 3.
                // currentIndex + 1 must be below mediaList.size().
                ActionRunner actionRunner2 = (ActionRunner) obj;
                ((PlayerClickListener) actionRunner2.target).activity.player.stop();
                ((PlayerClickListener) actionRunner2.target).activity.playVideo(((VideoItem) ((PlayerClickListener) actionRunner2.target).activity.mediaList.get(((PlayerClickListener) actionRunner2.target).activity.currentIndex + 1)).uri, ((PlayerClickListener) actionRunner2.target).activity.currentName);
                ((PlayerClickListener) actionRunner2.target).activity.startPlayback();
                ((PlayerClickListener) actionRunner2.target).activity.currentIndex++;
                return;
            case 5:
                // Same as code 0 but for VideoPlayerActivity, with a VideoButtonListener behind
                // the ActionRunner and videoId, videoList and videoName in place of currentIndex,
                // mediaList and currentName; videoId 3 plays item 2 and ends at 2.
                ActionRunner actionRunner3 = (ActionRunner) obj;
                ((VideoButtonListener) actionRunner3.target).activity.player.stop();
                ((VideoButtonListener) actionRunner3.target).activity.playVideo(((VideoItem) ((VideoButtonListener) actionRunner3.target).activity.videoList.get(((VideoButtonListener) actionRunner3.target).activity.videoId - 1)).uri, ((VideoButtonListener) actionRunner3.target).activity.videoName);
                ((VideoButtonListener) actionRunner3.target).activity.startPlayback();
                ((VideoButtonListener) actionRunner3.target).activity.videoId--;
                return;
            case 6:
                // Mirror of code 1 for VideoPlayerActivity: plays videoId + 1 and leaves videoId
                // as it is.
                VideoTrackAdvancer videoTrackAdvancer = (VideoTrackAdvancer) obj;
                videoTrackAdvancer.holder.activity.player.stop();
                videoTrackAdvancer.holder.activity.playVideo(((VideoItem) videoTrackAdvancer.holder.activity.videoList.get(videoTrackAdvancer.holder.activity.videoId + 1)).uri, videoTrackAdvancer.holder.activity.videoName);
                videoTrackAdvancer.holder.activity.startPlayback();
                return;
            case 7:
                // Mirror of code 2: plays videoId + 1, then increments videoId to that item.
                VideoTrackAdvancer videoTrackAdvancer2 = (VideoTrackAdvancer) obj;
                videoTrackAdvancer2.holder.activity.player.stop();
                videoTrackAdvancer2.holder.activity.playVideo(((VideoItem) videoTrackAdvancer2.holder.activity.videoList.get(videoTrackAdvancer2.holder.activity.videoId + 1)).uri, videoTrackAdvancer2.holder.activity.videoName);
                videoTrackAdvancer2.holder.activity.startPlayback();
                videoTrackAdvancer2.holder.activity.videoId++;
                return;
            case 8: {
                // Screen setup for VideoPlayerActivity, in the same order as code 3 but with this
                // activity's own fields (bottomControls, unsetValue, systemUiVisible, titleView,
                // progressHandler, resizeModeIcons, positionView) and helper classes.
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                videoPlayerActivity.bottomControls = videoPlayerActivity.findViewById(R.id.continuelay);
                Button startOverButton = videoPlayerActivity.findViewById(R.id.start_over);
                videoPlayerActivity.findViewById(R.id.close_start_over_button).setOnClickListener(new VideoButtonListener(videoPlayerActivity, 1));
                startOverButton.setOnClickListener(new VideoButtonListener(videoPlayerActivity, 2));
                videoPlayerActivity.findViewById(R.id.backarrow).setOnClickListener(new VideoButtonListener(videoPlayerActivity, 3));
                float savedBrightness = videoPlayerActivity.unsetValue;
                // Same rule as code 3: only a non-negative unsetValue overrides the window
                // brightness.
                if (savedBrightness >= 0.0f) {
                    WindowManager.LayoutParams attributes = videoPlayerActivity.getWindow().getAttributes();
                    attributes.screenBrightness = savedBrightness;
                    videoPlayerActivity.getWindow().setAttributes(attributes);
                }
                final View speedView = videoPlayerActivity.findViewById(R.id.speedview);
                videoPlayerActivity.systemUiVisible = false;
                videoPlayerActivity.hideHandler = new Handler();
                videoPlayerActivity.titleView = videoPlayerActivity.findViewById(R.id.videotitle);
                final ImageView unlockButton = videoPlayerActivity.findViewById(R.id.unlockbtn);
                final View toolbar = videoPlayerActivity.findViewById(R.id.toolbar);
                videoPlayerActivity.seekBar = videoPlayerActivity.findViewById(R.id.dragseek);
                ImageView playButton = videoPlayerActivity.findViewById(R.id.play_button);
                final TextView currentProgress = videoPlayerActivity.findViewById(R.id.currentprogress);
                final TextView endProgress = videoPlayerActivity.findViewById(R.id.endprogress);
                final View bottomView = videoPlayerActivity.findViewById(R.id.bottomview);
                final View toucher = videoPlayerActivity.findViewById(R.id.toucher);
                final View seekLayout = videoPlayerActivity.findViewById(R.id.seeklay);
                final TextView seekTime = videoPlayerActivity.findViewById(R.id.seektime);
                final TextView seekDelay = videoPlayerActivity.findViewById(R.id.seekdelay);
                ImageView aspectButton = videoPlayerActivity.findViewById(R.id.aspectbtn);
                RelativeLayout shuffleLayout = videoPlayerActivity.findViewById(R.id.shuffle_relative_layout);
                RelativeLayout repeatLayout = videoPlayerActivity.findViewById(R.id.repeat_mode);
                final ImageView repeatImage = videoPlayerActivity.findViewById(R.id.repeat_image);
                final ImageView shuffleImage = videoPlayerActivity.findViewById(R.id.shuffle);
                videoPlayerActivity.progressHandler = new Handler();
                ExoPlayer player = new ExoPlayer.Builder(videoPlayerActivity).build();
                videoPlayerActivity.player = player;
                StyledPlayerView styledPlayerView = videoPlayerActivity.findViewById(R.id.player);
                videoPlayerActivity.playerView = styledPlayerView;
                styledPlayerView.setPlayer(videoPlayerActivity.player);
                videoPlayerActivity.playVideo(videoPlayerActivity.videoUrl, videoPlayerActivity.videoName);
                playButton.setOnClickListener(new VideoButtonListener(videoPlayerActivity, 4));
                // Shuffle uses LockShuffleClickListener here, given the shuffle layout, shuffle
                // image and repeat image, where code 3 uses ItemHolder; repeat uses ClickHandler
                // mode 5 instead of 3.
                shuffleLayout.setOnClickListener(new LockShuffleClickListener(videoPlayerActivity, shuffleLayout, shuffleImage, repeatImage));
                repeatLayout.setOnClickListener(new ClickHandler(videoPlayerActivity, repeatImage, 5));
                videoPlayerActivity.findViewById(R.id.rotateview).setOnClickListener(new VideoButtonListener(videoPlayerActivity, 5));
                // Next goes to VideoButtonListener code 6 and previous to code 0, matching the
                // PlayerActivity wiring.
                videoPlayerActivity.nextButton.setOnClickListener(new VideoButtonListener(videoPlayerActivity, 6));
                videoPlayerActivity.previousButton.setOnClickListener(new VideoButtonListener(videoPlayerActivity, 0));
                final ProgressUpdateTask videoProgressTicker = new ProgressUpdateTask(videoPlayerActivity, 0);
                final AutoHideTask autoHideTask = new AutoHideTask(videoPlayerActivity, bottomView, toolbar);
                // Same wrap into 0 to 4 as ratioIndex in code 3.
                int aspectIndex = videoPlayerActivity.resizeModeIndex % 5;
                aspectButton.setImageResource(videoPlayerActivity.resizeModeIcons[aspectIndex]);
                videoPlayerActivity.positionView = videoPlayerActivity.findViewById(R.id.aspecttext);
                aspectButton.setOnClickListener(new ControlClickListener(videoPlayerActivity, aspectButton, autoHideTask, 1));
                videoPlayerActivity.player.addListener(new VideoPlaybackStateListener(videoPlayerActivity, playButton, endProgress, videoProgressTicker));
                videoPlayerActivity.player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
                videoPlayerActivity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(videoPlayerActivity, seekTime, seekDelay, currentProgress, seekLayout, 1));
                final AudioManager audioManager = (AudioManager) videoPlayerActivity.getSystemService(Context.AUDIO_SERVICE);
                final SoundView volumeView = videoPlayerActivity.findViewById(R.id.volumeview);
                final TextView volumeText = videoPlayerActivity.findViewById(R.id.progresstext);
                final ImageView volumeIcon = videoPlayerActivity.findViewById(R.id.volumeicon);
                final View volumeContainer = videoPlayerActivity.findViewById(R.id.volumecontainer);
                final View muteView = videoPlayerActivity.findViewById(R.id.muteview);
                final ImageView muteImage = videoPlayerActivity.findViewById(R.id.muteview_image);
                final SoundView brightnessView = videoPlayerActivity.findViewById(R.id.brightview);
                final TextView brightnessText = videoPlayerActivity.findViewById(R.id.brightprogresstext);
                final View brightnessContainer = videoPlayerActivity.findViewById(R.id.brightcontainer);
                // Mute, brightness and speed use ItemHolder 7, BroadcastRegistrar 6 and
                // ClickHandler 4 here, against 5, 5 and 2 for PlayerActivity.
                muteView.setOnClickListener(new ItemHolder(videoPlayerActivity, 7, muteImage, muteView));
                brightnessView.setOnsoundProgressChangeListner(new BroadcastRegistrar(videoPlayerActivity, brightnessText, 6));
                volumeView.setOnsoundProgressChangeListner(new VolumeListener(volumeText, volumeIcon, muteView, 1));
                final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(videoPlayerActivity, new ZoomGestureListener(videoPlayerActivity, 1));
                toucher.setOnTouchListener(new GestureTouchListener(videoPlayerActivity, scaleGestureDetector, volumeView, brightnessView, volumeContainer, brightnessContainer, audioManager, playButton, bottomView, seekLayout, toucher, seekTime, seekDelay, unlockButton, speedView, toolbar, autoHideTask, 1));
                // Lock and unlock use VideoPlayerUiHolder, with the same argument orders as the
                // LockShuffleClickListener pair in code 3.
                videoPlayerActivity.findViewById(R.id.lockbtn).setOnClickListener(new VideoPlayerUiHolder(videoPlayerActivity, bottomView, toolbar, unlockButton));
                unlockButton.setOnClickListener(new VideoPlayerUiHolder(videoPlayerActivity, unlockButton, bottomView, toolbar));
                volumeView.setMaxprogress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                volumeView.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                float brightness = videoPlayerActivity.getWindow().getAttributes().screenBrightness;
                // Same conversion as code 3: unset brightness is shown as 0.5, which scales by 15
                // to 7.
                if (brightness < 0.0f) {
                    brightness = 0.5f;
                }
                int brightnessProgress = (int) (brightness * 15.0f);
                brightnessView.setMaxprogress(volumeView.getMaxprogess());
                brightnessView.setProgress(brightnessProgress);
                TextView speedButton = videoPlayerActivity.findViewById(R.id.speedbtn);
                speedButton.setOnClickListener(new ClickHandler(videoPlayerActivity, speedView, 4));
                SeekBar speedSeekBar = videoPlayerActivity.findViewById(R.id.speedseekbar);
                TextView speedText = videoPlayerActivity.findViewById(R.id.speedtextview);
                speedSeekBar.setProgress(videoPlayerActivity.seekIntervalSeconds);
                speedButton.setText((videoPlayerActivity.seekIntervalSeconds / 10.0f) + 0.5f + "X");
                speedText.setText((videoPlayerActivity.seekIntervalSeconds / 10.0f) + 0.5f + "X");
                speedSeekBar.setOnSeekBarChangeListener(new PlaybackSpeedListener(videoPlayerActivity, speedButton, speedText, speedView, 1));
                videoPlayerActivity.startPlayback();
                return;
            }
            default:
                // Next item for VideoPlayerActivity via an ActionRunner whose target is a
                // VideoButtonListener: plays videoId + 1, then increments videoId.
                ActionRunner actionRunner4 = (ActionRunner) obj;
                ((VideoButtonListener) actionRunner4.target).activity.player.stop();
                ((VideoButtonListener) actionRunner4.target).activity.playVideo(((VideoItem) ((VideoButtonListener) actionRunner4.target).activity.videoList.get(((VideoButtonListener) actionRunner4.target).activity.videoId + 1)).uri, ((VideoButtonListener) actionRunner4.target).activity.videoName);
                ((VideoButtonListener) actionRunner4.target).activity.startPlayback();
                ((VideoButtonListener) actionRunner4.target).activity.videoId++;
                return;
        }
    }
}
