package ads.manager;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.listeners.BillingResult;

/**
 * Mode 18: once the consent info is updated, the consent form is loaded and shown if it is
 * required; its dismissal goes to ConsentDismissListener. onPurchasesQueried answers a purchases
 * query.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object activity;
    public final Object dismissListener;
    public final int mode;

    public ConsentUpdateListener(Object activity, Object dismissListener, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) this.activity,
                new ConsentDismissListener((ConsentStepListener) this.dismissListener));
    }

    public final void onPurchasesQueried(BillingResult billingResult, String message) {
        Log.d("BillingClient", "Purchases query: " + billingResult + " " + message);
    }
}
