/*
 * Builds BillingResult values: build copies the stored code and message, and the two-argument
 * constructor reuses an existing result's message with a new code.
 */
package app.listeners;

public final class BillingResultBuilder {
    public int responseCode;
    public Object debugMessage;

    public BillingResultBuilder() {
        this.debugMessage = "";
    }

    public final BillingResult build() {
        BillingResult result = new BillingResult();
        result.responseCode = this.responseCode;
        // The cast throws unless debugMessage holds a String or null, because the field is typed
        // Object.
        result.debugMessage = (String) this.debugMessage;
        return result;
    }

    public BillingResultBuilder(BillingResult result, int responseCode) {
        this.debugMessage = result.debugMessage;
        this.responseCode = responseCode;
    }
}
