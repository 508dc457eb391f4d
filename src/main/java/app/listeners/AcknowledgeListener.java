/*
 * Callback for the result of acknowledging a purchase.
 */
package app.listeners;

public interface AcknowledgeListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
