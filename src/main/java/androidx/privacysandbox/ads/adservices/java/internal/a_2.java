package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import ads.manager.ConsentDismissListener;
import app.listeners.BillingResult;

/**
 * Mode 18: once the consent info is updated, the consent form is loaded and shown if it is
 * required; its dismissal goes to ConsentDismissListener. b answers a purchases query.
 */
public final class a_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object a;
    public final Object b;
    public final int c;

    public a_2(Object obj, Object obj2, int i) {
        this.c = i;
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) this.a,
                new ConsentDismissListener((androidx.constraintlayout.core.state.a_2) this.b));
    }

    public final void b(BillingResult billingResult, String message) {
        Log.d("BillingClient", "Purchases query: " + billingResult + " " + message);
    }
}
