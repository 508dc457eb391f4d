/*
 * Told of purchase updates; PurchasesReceiver passes a null list.
 */
package app.listeners;

import java.util.List;

public interface BillingUpdateListener {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
