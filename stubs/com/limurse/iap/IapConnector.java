// Stand-in for the Android-InAppBilling library com.limurse.iap.IapConnector. The stand-in store
// connects but takes no payment: purchase always fails with BILLING_UNAVAILABLE (3), and only the
// products in ownedProducts (empty unless test code adds one) are restored on connecting.
package com.limurse.iap;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class IapConnector {

    public static final List<String> ownedProducts = new ArrayList<>();

    private final List<String> nonConsumableKeys;
    private final List<PurchaseServiceListener> purchaseListeners = new ArrayList<>();

    public IapConnector(Context context, List<String> nonConsumableKeys) {
        this.nonConsumableKeys = nonConsumableKeys;
    }

    public void addBillingClientConnectionListener(BillingClientConnectionListener listener) {
        listener.onConnected(true, 0);
    }

    public void addPurchaseListener(PurchaseServiceListener listener) {
        purchaseListeners.add(listener);
        for (String sku : nonConsumableKeys) {
            if (ownedProducts.contains(sku)) {
                listener.onProductRestored(new DataWrappers.PurchaseInfo(sku));
            }
        }
    }

    public void purchase(Activity activity, String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        for (PurchaseServiceListener listener : purchaseListeners) {
            listener.onPurchaseFailed(null, 3);
        }
    }
}
