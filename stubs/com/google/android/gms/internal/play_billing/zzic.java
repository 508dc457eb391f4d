// Stand-in for Play Billing's internal alternative-billing log event
// com.google.android.gms.internal.play_billing.zzic; no member of it is read.
package com.google.android.gms.internal.play_billing;

public final class zzic {
}
