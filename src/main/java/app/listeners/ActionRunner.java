/*
 * Runs one deferred UI or playback action, chosen by an integer id, against a target object
 * captured at construction. Each id casts the target to a different holder, listener or fragment
 * type, so the id and target type must be paired correctly by whoever posts the runner or the cast
 * throws ClassCastException. The actions fall into groups: clearing a pending billing request,
 * stopping ad timers, opening folder, playlist and player screens from list holders, and driving
 * previous, next, play/pause and overlay visibility in the two player activities. Previous and
 * next steps hand the rest of the switch to a PlayerSetupTarget after Glide loads the chosen
 * item's thumbnail.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import ads.manager.AdDisplayController;
import ads.manager.AdManager;
import app.player.controls.LockShuffleClickListener;
import app.player.controls.PlaybackSpeedListener;
import app.player.controls.PlayerClickListener;
import app.player.controls.PlayerSetupTarget;
import app.player.controls.VideoButtonListener;
import app.player.controls.VideoPlayerUiHolder;
import app.playlist.FolderActionDialogFragment;
import actions.ItemHolder;
import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;
import henry.folder.video.player.ui.activities.PlayListsActivity;
import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;
import henry.folder.video.player.ui.activities.VideosActivity;
import models.VideoItem;
import playback.PlaybackTimer;
import timer.TimerHolder;
import util.AppUtils;
import video.adapters.ClickHandler;
import video.adapters.FolderListHolder;
import video.adapters.VideoGridHolder;
import video.adapters.VideoHolder;
import video.adapters.VideoModelList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ActionRunner implements Runnable {
    /**
     * Selects the switch branch in run; any value outside 0 to 19, negatives included, falls to
     * the default toast branch.
     */
    public final int actionId;
    /**
     * Object the selected action works on; its runtime type must match what the branch for
     * actionId casts it to.
     */
    public final Object target;

    public ActionRunner(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Meant to run once per posting; every branch returns right after its work, so at most one
     * action runs per call.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        // The action id selects which deferred action runs on the target object.
        switch (this.actionId) {
            case 0:
                // Clears the tracker's status and pending request before logging and delivering
                // the error, so anything reacting to the delivery already sees no request in
                // flight.
                AsyncRequest asyncRequest = (AsyncRequest) obj;
                asyncRequest.tracker.status = 0;
                asyncRequest.tracker.pending = null;
                asyncRequest.tracker.billingLogger.logPurchaseEvent(AppUtils.createLogEvent(24, 6, ErrorCodes.unknownError));
                asyncRequest.deliver(ErrorCodes.unknownError);
                return;
            case 1:
                PurchaseCallback purchaseCallback = (PurchaseCallback) obj;
                // Cancels the fallback ad's countdown only when the timer, its holder and the
                // timer itself all exist; each level may be null and is checked separately.
                PlaybackTimer playbackTimer = ((AdDisplayController) purchaseCallback.owner).fallbackAd;
                if (playbackTimer != null) {
                    TimerHolder timerHolder = playbackTimer.timerHolder;
                    if (timerHolder != null) {
                        CountDownTimer countDownTimer = timerHolder.timer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    }
                }
                AdManager adManager = ((AdDisplayController) purchaseCallback.owner).manager;
                if (adManager != null) {
                    // The callback is dropped before reset so the manager cannot call back into
                    // the owner during or after its reset.
                    adManager.callback = null;
                    adManager.reset();
                }
                return;
            case 2:
                ItemHolder itemHolder = (ItemHolder) obj;
                Intent intent = new Intent(((View) itemHolder.view).getContext(), VideosActivity.class);
                FolderListHolder folderListHolder = (FolderListHolder) itemHolder.holder;
                // Both lists are indexed by the same binding position, so groups and
                // names must stay aligned entry for entry. An unbound holder reports
                // RecyclerView.NO_POSITION (-1), and get(-1) throws.
                intent.putParcelableArrayListExtra("video_list", (ArrayList) folderListHolder.owner.groups.get(folderListHolder.getBindingAdapterPosition()));
                FolderListHolder folderListHolder2 = (FolderListHolder) itemHolder.holder;
                intent.putExtra("folder_name", (String) folderListHolder2.owner.names.get(folderListHolder2.getBindingAdapterPosition()));
                ((View) itemHolder.view).getContext().startActivity(intent);
                return;
            case 3:
                Bundle bundle = new Bundle();
                ClickHandler clickHandler = (ClickHandler) obj;
                VideoGridHolder videoGridHolder = (VideoGridHolder) clickHandler.target;
                // Passes the folder's full path to the dialog through the arguments bundle rather
                // than the constructor.
                bundle.putString("folder", ((File) videoGridHolder.owner.folders.get(videoGridHolder.getBindingAdapterPosition())).getPath());
                // The owner's context must be a PlayListsActivity, because its fragment manager
                // hosts the dialog; any other context throws ClassCastException here.
                PlayListsActivity playListsActivity = (PlayListsActivity) ((VideoGridHolder) clickHandler.target).owner.context;
                FolderActionDialogFragment folderActionDialogFragment = new FolderActionDialogFragment(((VideoGridHolder) clickHandler.target).owner.context);
                folderActionDialogFragment.setArguments(bundle);
                folderActionDialogFragment.show(playListsActivity.getSupportFragmentManager(), "FRAGMENT");
                return;
            case 4:
                // The video list sent as "video_list" is built from this runner together with a
                // long date pattern, for example "March 05, 2024 09:30 PM".
                VideoModelList videoModelList = new VideoModelList(this, new SimpleDateFormat("MMMM dd, yyyy hh:mm a"));
                ItemHolder itemHolder2 = (ItemHolder) obj;
                Intent intent2 = new Intent(((View) itemHolder2.view).getContext(), PlayListVideosActivity.class);
                intent2.putParcelableArrayListExtra("video_list", videoModelList);
                VideoGridHolder videoGridHolder2 = (VideoGridHolder) itemHolder2.holder;
                // Only the folder's last path segment is sent as "folder_name", while case 3 sends
                // the full path.
                intent2.putExtra("folder_name", ((File) videoGridHolder2.owner.folders.get(videoGridHolder2.getBindingAdapterPosition())).getName());
                ((View) itemHolder2.view).getContext().startActivity(intent2);
                return;
            case 5:
                ItemHolder itemHolder3 = (ItemHolder) obj;
                Intent intent3 = new Intent(((View) itemHolder3.view).getContext(), VideoPlayerActivity.class);
                VideoHolder videoHolder = (VideoHolder) itemHolder3.holder;
                // The tapped video, its name, its position as "id" and the whole list are all read
                // at the same binding position, so the player can start at that item and step
                // through its neighbours.
                intent3.putExtra("video_model", (Parcelable) videoHolder.owner.videos.get(videoHolder.getBindingAdapterPosition()));
                VideoHolder videoHolder2 = (VideoHolder) itemHolder3.holder;
                intent3.putExtra("name", ((VideoItem) videoHolder2.owner.videos.get(videoHolder2.getBindingAdapterPosition())).name);
                intent3.putExtra("id", ((VideoHolder) itemHolder3.holder).getBindingAdapterPosition());
                intent3.putParcelableArrayListExtra("video_list", (ArrayList) ((VideoHolder) itemHolder3.holder).owner.videos);
                ((View) itemHolder3.view).getContext().startActivity(intent3);
                return;
            case 6:
                PlayerClickListener playerClickListener = (PlayerClickListener) obj;
                // Stepping back only happens when there is an earlier item; at index 0 nothing
                // changes. For example, at index 3 the uri and name of item 2 are loaded.
                if (playerClickListener.activity.currentIndex > 0) {
                    PlayerActivity playerActivity = playerClickListener.activity;
                    // Only currentUri and currentName change here; currentIndex itself is not
                    // touched in this branch.
                    playerActivity.currentUri = ((VideoItem) playerActivity.mediaList.get(playerActivity.currentIndex - 1)).uri;
                    PlayerActivity playerActivity2 = playerClickListener.activity;
                    playerActivity2.currentName = ((VideoItem) playerActivity2.mediaList.get(playerActivity2.currentIndex - 1)).name;
                    // The thumbnail of the previous item is loaded as a bitmap, and the
                    // PlayerSetupTarget built with this runner and mode 0 continues once Glide
                    // delivers it.
                    Glide.with(playerClickListener.activity).asBitmap().load(((VideoItem) playerClickListener.activity.mediaList.get(playerClickListener.activity.currentIndex - 1)).uri).into(new PlayerSetupTarget(this, 0));
                    return;
                }
                return;
            case 7:
                ((LockShuffleClickListener) obj).shuffleButton.setVisibility(View.GONE);
                return;
            case 8:
                LockShuffleClickListener lockShuffleClickListener = (LockShuffleClickListener) obj;
                ((PlayerActivity) lockShuffleClickListener.activity).showSystemBars();
                lockShuffleClickListener.layout.setVisibility(View.GONE);
                lockShuffleClickListener.repeatButton.setVisibility(View.GONE);
                return;
            case 9:
                ((PlaybackSpeedListener) obj).speedHint.setVisibility(View.GONE);
                return;
            case 10:
                ((PlayerClickListener) obj).activity.onBackPressed();
                return;
            case 11:
                PlayerClickListener playerClickListener2 = (PlayerClickListener) obj;
                // Play state is toggled first; the finishing check below runs afterwards in either
                // case.
                if (playerClickListener2.activity.player.isPlaying()) {
                    playerClickListener2.activity.player.pause();
                } else {
                    playerClickListener2.activity.player.play();
                }
                PlayerActivity playerActivity3 = playerClickListener2.activity;
                // When the activity is flagged as finishing, playback restarts the current item
                // from position 0 and the flag is cleared, so a second tap only toggles.
                if (playerActivity3.isFinishing) {
                    playerActivity3.resumePosition = 0;
                    playerActivity3.playVideo(playerActivity3.currentUri, playerActivity3.currentName);
                    playerClickListener2.activity.player.play();
                    playerClickListener2.activity.isFinishing = false;
                    return;
                }
                return;
            case 12:
                PlayerClickListener playerClickListener3 = (PlayerClickListener) obj;
                PlayerActivity playerActivity4 = playerClickListener3.activity;
                // Stops at the last item or when no item is selected. With 5 items, index 4
                // returns, while index 2 loads item 3.
                if (playerActivity4.currentIndex == playerActivity4.mediaList.size() - 1 || playerClickListener3.activity.currentIndex == -1) {
                    return;
                }
                PlayerActivity playerActivity5 = playerClickListener3.activity;
                playerActivity5.currentUri = ((VideoItem) playerActivity5.mediaList.get(playerActivity5.currentIndex + 1)).uri;
                PlayerActivity playerActivity6 = playerClickListener3.activity;
                playerActivity6.currentName = ((VideoItem) playerActivity6.mediaList.get(playerActivity6.currentIndex + 1)).name;
                // Same as the previous-item path but for index plus one, with the target built in
                // mode 4.
                Glide.with(playerClickListener3.activity).asBitmap().load(((VideoItem) playerClickListener3.activity.mediaList.get(playerClickListener3.activity.currentIndex + 1)).uri).into(new PlayerSetupTarget(this, 4));
                return;
            case 13:
                VideoButtonListener videoButtonListener = (VideoButtonListener) obj;
                // Mirrors the previous-item step for VideoPlayerActivity: only when videoId is
                // above 0, taking item videoId minus 1, with the target built in mode 5.
                if (videoButtonListener.activity.videoId > 0) {
                    VideoPlayerActivity videoPlayerActivity = videoButtonListener.activity;
                    videoPlayerActivity.videoUrl = ((VideoItem) videoPlayerActivity.videoList.get(videoPlayerActivity.videoId - 1)).uri;
                    VideoPlayerActivity videoPlayerActivity2 = videoButtonListener.activity;
                    videoPlayerActivity2.videoName = ((VideoItem) videoPlayerActivity2.videoList.get(videoPlayerActivity2.videoId - 1)).name;
                    Glide.with(videoButtonListener.activity).asBitmap().load(((VideoItem) videoButtonListener.activity.videoList.get(videoButtonListener.activity.videoId - 1)).uri).into(new PlayerSetupTarget(this, 5));
                    return;
                }
                return;
            case 14:
                ((VideoPlayerUiHolder) obj).overlayView.setVisibility(View.GONE);
                return;
            case 15:
                VideoPlayerUiHolder videoPlayerUiHolder = (VideoPlayerUiHolder) obj;
                // System UI is shown again while the controls and lock views are hidden together.
                videoPlayerUiHolder.activity.showSystemUi();
                videoPlayerUiHolder.controlsView.setVisibility(View.GONE);
                videoPlayerUiHolder.lockView.setVisibility(View.GONE);
                return;
            case 16:
                ((PlaybackSpeedListener) obj).speedHint.setVisibility(View.GONE);
                return;
            case 17:
                VideoButtonListener videoButtonListener2 = (VideoButtonListener) obj;
                // The activity is asked to finish before the ad check runs, so maybeShowAd is
                // called on an activity that is already finishing.
                videoButtonListener2.activity.finish();
                videoButtonListener2.activity.maybeShowAd();
                return;
            case 18:
                VideoButtonListener videoButtonListener3 = (VideoButtonListener) obj;
                if (videoButtonListener3.activity.player.isPlaying()) {
                    videoButtonListener3.activity.player.pause();
                } else {
                    videoButtonListener3.activity.player.play();
                }
                VideoPlayerActivity videoPlayerActivity3 = videoButtonListener3.activity;
                // Despite its name, isPlaying here plays the role of the finishing flag in case
                // 11: when set, playlistIndex is reset to 0, the current video replays, and the
                // flag is cleared.
                if (videoPlayerActivity3.isPlaying) {
                    videoPlayerActivity3.playlistIndex = 0;
                    videoPlayerActivity3.playVideo(videoPlayerActivity3.videoUrl, videoPlayerActivity3.videoName);
                    videoButtonListener3.activity.player.play();
                    videoButtonListener3.activity.isPlaying = false;
                    return;
                }
                return;
            case 19:
                VideoButtonListener videoButtonListener4 = (VideoButtonListener) obj;
                VideoPlayerActivity videoPlayerActivity4 = videoButtonListener4.activity;
                // Same bounds as id 12 on videoList: no step at the last item or at -1. With 3
                // videos, videoId 1 loads item 2 and videoId 2 returns.
                if (videoPlayerActivity4.videoId == videoPlayerActivity4.videoList.size() - 1 || videoButtonListener4.activity.videoId == -1) {
                    return;
                }
                VideoPlayerActivity videoPlayerActivity5 = videoButtonListener4.activity;
                videoPlayerActivity5.videoUrl = ((VideoItem) videoPlayerActivity5.videoList.get(videoPlayerActivity5.videoId + 1)).uri;
                VideoPlayerActivity videoPlayerActivity6 = videoButtonListener4.activity;
                videoPlayerActivity6.videoName = ((VideoItem) videoPlayerActivity6.videoList.get(videoPlayerActivity6.videoId + 1)).name;
                // The next thumbnail is handed to a PlayerSetupTarget in mode 9 once Glide has
                // loaded it.
                Glide.with(videoButtonListener4.activity).asBitmap().load(((VideoItem) videoButtonListener4.activity.videoList.get(videoButtonListener4.activity.videoId + 1)).uri).into(new PlayerSetupTarget(this, 9));
                return;
            default:
                // The target must be a FolderActionDialogFragment so its context can show the
                // toast.
                Toast.makeText(((FolderActionDialogFragment) obj).context, R.string.file_already_exists, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
