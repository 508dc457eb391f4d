/*
 * Pairs a billing response code with a debug message. Instances come from BillingResultBuilder,
 * and toString renders the code through a helper before the message.
 */
package app.listeners;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    public static BillingResultBuilder newBuilder() {
        return new BillingResultBuilder();
    }

    @Override
    public final String toString() {
        return "Response Code: " + zzb.zzh(this.responseCode) + ", Debug Message: " + this.debugMessage;
    }
}
