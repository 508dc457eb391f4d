// Stand-in for the Android-InAppBilling library com.limurse.iap.IapConnector. The stand-in store
// connects but takes no payment and owns nothing: purchase always fails with BILLING_UNAVAILABLE (3),
// and nothing is restored.
package com.limurse.iap;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class IapConnector {

    private final List<PurchaseServiceListener> purchaseListeners = new ArrayList<>();

    public IapConnector(Context context, List<String> nonConsumableKeys) {
    }

    public void addBillingClientConnectionListener(BillingClientConnectionListener listener) {
        listener.onConnected(true, 0);
    }

    public void addPurchaseListener(PurchaseServiceListener listener) {
        purchaseListeners.add(listener);
    }

    public void purchase(Activity activity, String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        for (PurchaseServiceListener listener : purchaseListeners) {
            listener.onPurchaseFailed(null, 3);
        }
    }
}
