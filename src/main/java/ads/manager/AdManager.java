/*
 * Sets up the StartApp SDK and shared consent data for an activity, then builds one AdController
 * with an AdMob banner and interstitial once consent allows ad requests. requestConsent starts a
 * consent update and calls loadAds at once, and ConsentDismissListener calls loadAds again when a
 * consent form closes; the bannerController check turns every later call into a no-op.
 * activeController starts as that controller, and BannerAdListener replaces it with a StartApp
 * fallback if the banner fails to load.
 */
package ads.manager;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import henry.app.money.GoogleInAppBillingActivity;

import ui.QueuedTask;

public final class AdManager {

    public Activity activity = null;
    public LinearLayout container = null;
    public AdPresenter activeController = null;

    public AdController bannerController = null;
    public final ConsentInfoHolder consentHelper;
    public boolean enableGDTBanner = true;
    public Object callback = null;

    public int requestCount = 0;

    public AdManager(Activity activity, LinearLayout container) {
        this.activity = activity;
        // The static holder is created from the first manager's activity and shared by every
        // manager created after it.
        if (ConsentInfoHolder.instance == null) {
            ConsentInfoHolder.instance = new ConsentInfoHolder(this.activity);
        }
        this.consentHelper = ConsentInfoHolder.instance;
        this.container = container;
        // Empties the layout so that only the banner added by loadAds remains in it.
        if (this.container != null) {
            this.container.removeAllViews();
        }

        StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
    }

    /**
     * Leaves container null, so loadAds builds the banner without placing it in any layout.
     */
    public AdManager(Activity activity) {
        this.activity = activity;
        if (ConsentInfoHolder.instance == null) {
            ConsentInfoHolder.instance = new ConsentInfoHolder(this.activity);
        }
        this.consentHelper = ConsentInfoHolder.instance;

        StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
    }

    public final void requestConsent() {
        requestCount += 1;

        ConsentStepListener dismissListener = new ConsentStepListener(this, 13);
        ConsentRequestParameters params;
        final ConsentInfoHolder help = consentHelper;

        Activity activity = this.activity;
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).build();
        params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();

        ConsentUpdateListener successListener = new ConsentUpdateListener(activity, dismissListener, 18);
        ConsentStepListener errorListener = new ConsentStepListener(dismissListener, 12);
        // The update runs asynchronously, and its result goes to the listeners rather than back to
        // this method.
        help.consentInfo.requestConsentInfoUpdate(activity, params, successListener, errorListener);

        // Uses the consent state that is already stored, so on a first run canRequestAds can still
        // be false here and ads wait for a later loadAds call.
        loadAds();
    }

    public final void loadAds() {
        // With both checks, a manager creates at most one controller, and nothing happens before
        // consent permits ad requests.
        if (consentHelper.consentInfo.canRequestAds() && bannerController == null) {
            AdController controller = new AdController(activity, container);
            bannerController = controller;
            controller.manager = this;

            Activity activity = bannerController.activity;
            if (GoogleInAppBillingActivity.canShowAds(activity)) {
                if (controller.manager.enableGDTBanner) {
                    Thread thread = new Thread(new QueuedTask(controller, 6));
                    thread.start();
                }

                if (GoogleInAppBillingActivity.canShowAds(activity)) {
                    controller.adView = new AdView(activity);
                    controller.adView.setAdSize(AdSize.SMART_BANNER);
                    controller.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

                    LinearLayout container = controller.container;
                    if (container != null) {
                        container.removeAllViews();
                        container.addView(controller.adView);
                    }

                    AdRequest adRequest = (new AdRequest.Builder()).build();
                    controller.adView.setAdListener(new BannerAdListener(controller));
                    controller.adView.loadAd(adRequest);
                }

                // The interstitial load starts even without a container, so interstitials can work
                // when no banner is shown.
                controller.loadInterstitial();
            }

            // Assigned even when canShowAds is false, which leaves a controller with no banner and
            // no interstitial.
            this.activeController = bannerController;
        }
    }

    /**
     * Starts the count of consent requests again.
     */
    public final void reset() {
        requestCount = 0;
    }

}
