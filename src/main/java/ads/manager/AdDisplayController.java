/*
 * Shows an ad on request, preferring the interstitial already loaded by the manager's AdController
 * and otherwise opening FullScreenAdActivity as a full-screen fallback.
 */
package ads.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import ads.banner.BannerLoader;
import playback.PlaybackTimer;

import henry.app.money.GoogleInAppBillingActivity;
import henry.custom.ads.FullScreenAdActivity;

public final class AdDisplayController implements AdPresenter {

    public Activity activity = null;
    public LinearLayout container = null;
    public AdManager manager = null;

    /**
     * Only this object's activity is read here, as the context that starts the fallback screen.
     */
    public final PlaybackTimer fallbackAd;
    public final BannerLoader bannerLoader;

    public AdDisplayController(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
        this.fallbackAd = new PlaybackTimer(activity, container);
        this.bannerLoader = new BannerLoader(activity, container);
    }

    @Override
    public final void showAd() {
        if (GoogleInAppBillingActivity.canShowAds(this.activity)) {
            // Reads the manager's controller, so manager must be set before showAd is called; the
            // interstitial branch is taken only when that controller exists and holds a loaded ad.
            AdController adController = this.manager.bannerController;
            if (adController != null && adController.interstitialAd != null) {
                adController.showInterstitial();
            } else if (this.fallbackAd != null) {
                Activity fallbackActivity = this.fallbackAd.activity;
                fallbackActivity.startActivity(new Intent(fallbackActivity, FullScreenAdActivity.class));
            }
        }
    }

}
