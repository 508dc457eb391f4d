/*
 * Advances PlayerActivity playback to another mediaList item, chosen at random for action 0 and as
 * the following item otherwise. It stores the chosen item's uri and name in currentUri and
 * currentName, then starts a Glide bitmap load of that uri into a PlayerSetupTarget holding this
 * runnable. That target's code 1 or 2 stops the player and plays the item once the load finishes.
 * When no item can be chosen, it sets isFinishing and swaps the play button to the replay icon.
 */
package app.player.controls;

import android.widget.Toast;

import com.bumptech.glide.Glide;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayerActivity;
import models.VideoItem;

import java.util.ArrayList;

public final class TrackAdvancer implements Runnable {
    public final int action;
    /**
     * Supplies both the activity whose list and index are read and the play button icon that shows
     * replay at the end.
     */
    public final PlaybackStateListener holder;

    public TrackAdvancer(PlaybackStateListener holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        PlaybackStateListener playbackStateListener = this.holder;
        switch (action) {
            case 0:
                // A list of two items or fewer ends playback (the random pick below needs three):
                // isFinishing is set and the play button shows the replay icon.
                if (playbackStateListener.activity.mediaList.size() > 2) {
                    // Picks currentIndex in 1 to size - 2: with 5 items, Math.random() * 3 + 1
                    // lies in [1, 4) and truncates to 1, 2 or 3, and the item used is currentIndex
                    // + 1, so 2, 3 or 4.
                    playbackStateListener.activity.currentIndex = (int) ((Math.random() * (playbackStateListener.activity.mediaList.size() - 2)) + 1.0d);
                    ArrayList arrayList = playbackStateListener.activity.mediaList;
                    playbackStateListener.activity.currentUri = ((VideoItem) arrayList.get(playbackStateListener.activity.currentIndex + 1)).uri;
                    PlayerActivity playerActivity = playbackStateListener.activity;
                    playerActivity.currentName = ((VideoItem) arrayList.get(playerActivity.currentIndex + 1)).name;
                    // A null uri or name shows a short toast and loads nothing, leaving
                    // currentIndex at the random value.
                    if (playerActivity.currentUri != null && playerActivity.currentName != null) {
                        // Code 1 plays currentIndex + 1 without changing currentIndex.
                        Glide.with(playerActivity).asBitmap().load(((VideoItem) arrayList.get(playerActivity.currentIndex + 1)).uri).into(new PlayerSetupTarget(this, 1));
                        return;
                    } else {
                        Toast.makeText(playerActivity, R.string.can_t_play_video, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                playbackStateListener.activity.isFinishing = true;
                playbackStateListener.icon.setImageResource(R.drawable.baseline_replay_24);
                return;
            default:
                PlayerActivity playerActivity2 = playbackStateListener.activity;
                // Playback ends at the last item (or with no list), or when currentIndex is -1.
                if (playerActivity2.currentIndex >= playerActivity2.mediaList.size() - 1 || playbackStateListener.activity.currentIndex == -1) {
                    playbackStateListener.activity.isFinishing = true;
                    playbackStateListener.icon.setImageResource(R.drawable.baseline_replay_24);
                    return;
                }
                PlayerActivity playerActivity3 = playbackStateListener.activity;
                ArrayList arrayList2 = playerActivity3.mediaList;
                // The next item is currentIndex + 1, and code 2 increments currentIndex after
                // playing. With 5 items and currentIndex 2, item 3 plays and currentIndex becomes
                // 3; at currentIndex 4 the check above ends playback.
                playerActivity3.currentUri = ((VideoItem) arrayList2.get(playerActivity3.currentIndex + 1)).uri;
                PlayerActivity playerActivity4 = playbackStateListener.activity;
                playerActivity4.currentName = ((VideoItem) arrayList2.get(playerActivity4.currentIndex + 1)).name;
                Glide.with(playbackStateListener.activity).asBitmap().load(((VideoItem) arrayList2.get(playbackStateListener.activity.currentIndex + 1)).uri).into(new PlayerSetupTarget(this, 2));
                return;
        }
    }
}
