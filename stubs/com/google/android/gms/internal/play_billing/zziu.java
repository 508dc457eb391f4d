// Stand-in for Play Billing's internal log record builder com.google.android.gms.internal.play_billing.zziu.
package com.google.android.gms.internal.play_billing;

public final class zziu {
    private zzio context;
    private Object event;

    public zziu zzk(zzio context) {
        this.context = context;
        return this;
    }

    public zziu zzi(zzhy event) {
        this.event = event;
        return this;
    }

    public zziu zzj(zzic event) {
        this.event = event;
        return this;
    }

    public zziv zzc() {
        return new zziv(context, event);
    }
}
