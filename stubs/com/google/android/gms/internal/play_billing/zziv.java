// Stand-in for Play Billing's internal log record com.google.android.gms.internal.play_billing.zziv:
// one event with the context it was logged in.
package com.google.android.gms.internal.play_billing;

public final class zziv {
    public final zzio context;
    public final Object event;

    zziv(zzio context, Object event) {
        this.context = context;
        this.event = event;
    }

    public static zziu zzv() {
        return new zziu();
    }
}
