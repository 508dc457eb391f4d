// Stand-in for the Android-InAppBilling library com.limurse.iap.BillingClientConnectionListener.
package com.limurse.iap;

public interface BillingClientConnectionListener {
    void onConnected(boolean status, int billingResponseCode);
}
