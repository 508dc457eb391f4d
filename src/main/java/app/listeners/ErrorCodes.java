package app.listeners;

/**
 * The fixed results the billing client answers with when it cannot reach the service.
 */
public final class ErrorCodes {
    public static final BillingResult NOT_READY = result(-1, "Service connection is disconnected.");
    public static final BillingResult unknownError = result(6, "An internal error occurred.");

    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = responseCode;
        builder.debugMessage = debugMessage;
        return builder.build();
    }
}
