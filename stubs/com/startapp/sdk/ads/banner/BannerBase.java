// Stand-in for the StartApp SDK com.startapp.sdk.ads.banner.BannerBase: a plain placeholder
// banner; no network. The load result comes later on the main thread, as from the service;
// failNextLoad makes the next loadAd report a failure.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public abstract class BannerBase extends TextView {

    public static boolean failNextLoad;

    public final BannerListener listener;

    public BannerBase(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void loadAd() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.onFailedToReceiveAd(this);
            } else {
                setText("StartApp banner");
                setBackgroundColor(Color.LTGRAY);
                listener.onReceiveAd(this);
            }
        });
    }
}
