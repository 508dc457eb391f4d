package app.listeners;

import java.util.ArrayList;

/**
 * Receives the purchases a query found.
 */
public interface BillingCallback {
    void forwardPurchases(BillingResult result, ArrayList purchases);
}
