/*
 * Listens to the AdMob banner of one AdController. When that banner fails to load, it puts a
 * StartApp banner and a StartApp interstitial in a new StartAppAdController, which becomes the
 * manager's active presenter. The other callbacks do nothing.
 */
package ads.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerBase;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.listeners.PurchaseCallback;

import henry.app.money.GoogleInAppBillingActivity;

public final class BannerAdListener extends AdListener {

    public final AdController controller;

    public BannerAdListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Falls back to StartApp banner and interstitial when the AdMob banner fails.
        AdController controller = this.controller;
        // The fallback reuses the same activity and container, so the StartApp banner takes the
        // AdMob banner's place in the layout.
        StartAppAdController fallback = new StartAppAdController(controller.activity, controller.container);
        AdManager manager = fallback.manager = controller.manager;
        Activity activity = fallback.activity;
        if (GoogleInAppBillingActivity.canShowAds(activity)) {
            StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID", false);
            StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), false);
            StartAppAd.disableSplash();
            if (GoogleInAppBillingActivity.canShowAds(activity)) {
                BannerBase banner = new Banner(activity, new PurchaseCallback(fallback, 5));
                ViewGroup container = fallback.container;
                if (container != null) {
                    // Removes the failed AdView before the StartApp banner is added.
                    container.removeAllViews();
                    container.addView(banner);
                }
                banner.loadAd();
            }
            // The interstitial is only loaded here; StartAppAdController.showAd shows it later.
            if (GoogleInAppBillingActivity.canShowAds(activity)) {
                (fallback.startAppAd = new StartAppAd(activity)).loadAd(new StartAppAdListener());
            }
        }
        // Switched even when canShowAds is false, and in that case the fallback's startAppAd stays
        // null.
        manager.activeController = fallback;
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

}
