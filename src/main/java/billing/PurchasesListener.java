package billing;

import app.listeners.BillingResult;

import java.util.List;

/**
 * Receives the answer of a purchases query.
 */
public interface PurchasesListener {
    void onPurchasesResult(BillingResult billingResult, List purchases);
}
