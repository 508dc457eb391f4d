/*
 * Copies a purchase detail and token out of a registrar's context and receiverOrSender fields,
 * casting each.
 */
package app.listeners;

public final class PurchaseData {
    public final PurchaseDetail detail;
    public final String token;

    public PurchaseData(BroadcastRegistrar builder) {
        this.detail = (PurchaseDetail) builder.context;
        this.token = (String) builder.receiverOrSender;
    }
}
