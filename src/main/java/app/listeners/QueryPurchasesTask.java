/*
 * Reports a purchases query as NOT_READY: it logs the event with codes 24 and 4, then gives the
 * callback that result and the supplier's string.
 */
package app.listeners;

import ads.manager.ConsentUpdateListener;

import util.AppUtils;

public final class QueryPurchasesTask implements Runnable {
    public final BillingClientImpl client;
    public final ConsentUpdateListener callback;
    public final StringSupplier supplier;

    public QueryPurchasesTask(BillingClientImpl billingClientImpl, ConsentUpdateListener callback, StringSupplier stringSupplier) {
        this.client = billingClientImpl;
        this.callback = callback;
        this.supplier = stringSupplier;
    }

    @Override
    public final void run() {
        BroadcastRegistrar billingLogger = this.client.billingLogger;
        BillingResult result = ErrorCodes.NOT_READY;
        billingLogger.logPurchaseEvent(AppUtils.createLogEvent(24, 4, result));
        // The supplier is read after logging, on whichever thread runs this task.
        String message = this.supplier.get();
        this.callback.onPurchasesQueried(result, message);
    }
}
