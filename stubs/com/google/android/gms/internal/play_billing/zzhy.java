// Stand-in for Play Billing's internal log event com.google.android.gms.internal.play_billing.zzhy:
// a failed API call (reason, operation) with the billing result it gave.
package com.google.android.gms.internal.play_billing;

public final class zzhy {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public zzhy(int reason, int operation, int responseCode, String debugMessage) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ", " + zzb.zzh(responseCode) + ": " + debugMessage;
    }
}
