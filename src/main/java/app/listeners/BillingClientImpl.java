package app.listeners;

/**
 * The billing client's state: status 0 is disconnected, pending the connection in progress.
 */
public final class BillingClientImpl {
    public int status;
    public Object pending;
    public BroadcastRegistrar broadcastManager;
    public BroadcastRegistrar billingLogger;
}
