// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdView: a plain placeholder
// banner; no network. The load result comes later on the main thread, as from the service;
// failNextLoad makes the next loadAd report a failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class AdView extends TextView {

    public static boolean failNextLoad;

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight(adSize.height);
    }

    public void setAdUnitId(String adUnitId) {
        setContentDescription(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                setText("AdMob banner");
                setBackgroundColor(Color.LTGRAY);
                adListener.onAdLoaded();
            }
        });
    }
}
