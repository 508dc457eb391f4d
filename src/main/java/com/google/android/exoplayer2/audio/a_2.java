package com.google.android.exoplayer2.audio;

import android.view.View;

import com.google.android.exoplayer2.Player;

import henry.folder.video.player.ui.activities.PlayerActivity;

/**
 * PlayerActivity's auto-hide (mode 5), twin of AutoHideTask: hides the two control bars, only
 * while playing.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final PlayerActivity b;
    public final View c, d;

    public a_2(PlayerActivity activity, int mode, View bottom, View top) {
        this.a = mode;
        this.b = activity;
        this.c = bottom;
        this.d = top;
    }

    @Override
    public final void run() {
        Player player = b.player;
        if (player == null) return;

        if (player.isPlaying()) {
            b.hideSystemUi();
            c.setVisibility(View.GONE);
            d.setVisibility(View.GONE);
        }
    }
}
