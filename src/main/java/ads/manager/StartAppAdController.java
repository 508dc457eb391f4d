/*
 * Shows ads after the AdMob banner has failed. A loaded AdMob interstitial still comes first, and
 * otherwise the StartApp interstitial loaded by BannerAdListener is shown.
 */
package ads.manager;

import android.app.Activity;
import android.widget.LinearLayout;

import com.startapp.sdk.adsbase.StartAppAd;

import henry.app.money.GoogleInAppBillingActivity;

public final class StartAppAdController implements AdPresenter {

    public Activity activity = null;
    public LinearLayout container = null;
    public AdManager manager = null;

    public StartAppAd startAppAd = null;

    public StartAppAdController(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void showAd() {
        if (GoogleInAppBillingActivity.canShowAds(this.activity)) {
            AdController adController = this.manager.bannerController;
            if (adController != null && adController.interstitialAd != null) {
                adController.showInterstitial();
            } else {
                // Relies on BannerAdListener having created startAppAd, and manager must also be
                // set before showAd runs.
                this.startAppAd.showAd();
            }
        }
    }

}
