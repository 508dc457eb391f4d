/*
 * Logs whether the StartApp interstitial load succeeded or failed; the loaded ad is kept by the
 * StartAppAd object, not by this listener.
 */
package ads.manager;

import android.util.Log;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class StartAppAdListener implements AdEventListener {

    @Override
    public final void onReceiveAd(Ad ad) {
        Log.d("StartApp", "interstitial - onReceiveAd");
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        Log.d("StartApp", "interstitial - onFailedToReceiveAd");
    }

}
