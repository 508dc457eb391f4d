/*
 * Passes the billing client's connection state to the activity's billingConnected holder and
 * ignores the response code.
 */
package ads.manager;

import com.limurse.iap.BillingClientConnectionListener;

import henry.app.money.GoogleInAppBillingActivity;

public final class BillingConnectionListener implements BillingClientConnectionListener {

    public final GoogleInAppBillingActivity activity;

    public BillingConnectionListener(GoogleInAppBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnected(boolean connected, int responseCode) {
        // A failed connection stores false.
        this.activity.billingConnected.setValue(connected);
    }

}
