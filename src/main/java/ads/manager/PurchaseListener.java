/*
 * Reacts to billing events for the single remove-ads product: a purchase or restore records
 * whether ads are removed, and a price update starts that purchase.
 */
package ads.manager;

import com.limurse.iap.DataWrappers;
import com.limurse.iap.PurchaseServiceListener;

import util.AppUtils;

import henry.app.money.GoogleInAppBillingActivity;

import java.util.Map;

public final class PurchaseListener implements PurchaseServiceListener {

    public final GoogleInAppBillingActivity activity;

    public PurchaseListener(GoogleInAppBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
        // A completed remove-ads purchase closes the billing activity, and purchases of other
        // products are ignored.
        if (purchaseInfo.getSku().equals("folder.video.player.remove_ads")) {
            AppUtils.setAdsRemoved(this.activity.context, 1);
            this.activity.finish();
        }
    }

    @Override
    public final void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo) {
        if (purchaseInfo.getSku().equals("folder.video.player.remove_ads")) {
            AppUtils.setAdsRemoved(this.activity.context, 1);
        } else {
            AppUtils.setAdsRemoved(this.activity.context, 0);
        }
    }

    @Override
    public final void onPricesUpdated(Map map) {
        // The purchase flow starts every time prices arrive and a connector exists.
        if (this.activity.iapConnector != null) {
            this.activity.iapConnector.purchase(this.activity, "folder.video.player.remove_ads", null, null);
        }
    }

    @Override
    public final void onPurchaseFailed(DataWrappers.PurchaseInfo purchaseInfo, Integer response) {
    }

}
