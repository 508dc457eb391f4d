// Stand-in for the StartApp SDK com.startapp.sdk.adsbase.StartAppAd (interstitial): loads at once;
// showAd opens a plain placeholder dialog.
package com.startapp.sdk.adsbase;

import android.app.AlertDialog;
import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppAd extends Ad {

    public final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        listener.onReceiveAd(this);
    }

    public boolean showAd() {
        new AlertDialog.Builder(context).setMessage("StartApp interstitial").show();
        return true;
    }
}
