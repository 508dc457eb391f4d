/*
 * Holds one AdMob banner view and one interstitial for an activity; AdManager builds the banner,
 * while this class loads the interstitial and shows it when asked through AdPresenter.
 */
package ads.manager;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import henry.app.money.GoogleInAppBillingActivity;

public final class AdController implements AdPresenter {

    public Activity activity = null;
    public LinearLayout container = null;
    public AdManager manager = null;

    public AdView adView = null;
    /**
     * InterstitialLoadCallback sets this when a load succeeds and clears it when a load fails, so
     * it stays null until the asynchronous load has finished.
     */
    public InterstitialAd interstitialAd = null;

    public AdController(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void showAd() {
        this.showInterstitial();
    }

    public final void loadInterstitial() {
        // When canShowAds is false for the activity, no request is made and interstitialAd keeps
        // its current value.
        if (GoogleInAppBillingActivity.canShowAds(this.activity)) {
            InterstitialAd.load(this.activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        }
    }

    public final void showInterstitial() {
        if (GoogleInAppBillingActivity.canShowAds(this.activity)) {
            if (this.interstitialAd != null) {
                this.interstitialAd.show(this.activity);
                // An interstitial shows once, so it is dropped, and the reload right after gives
                // the next showAd a new one.
                this.interstitialAd = null;
                this.loadInterstitial();
            }
        }
    }

}
