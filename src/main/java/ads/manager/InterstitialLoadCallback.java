/*
 * Stores the result of an interstitial load in its AdController, which is the field that later
 * showAd calls check.
 */
package ads.manager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdController controller;

    public InterstitialLoadCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        controller.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing on failure makes AdDisplayController and StartAppAdController use their own
        // fallback ads until a later load succeeds.
        controller.interstitialAd = null;
    }

}
