package app.listeners;

/**
 * A request made on the billing client; deliver hands its result to whoever made it.
 */
public abstract class AsyncRequest {
    public BillingClientImpl tracker;

    public abstract void deliver(BillingResult result);
}
