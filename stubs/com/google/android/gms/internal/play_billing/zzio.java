// Stand-in for Play Billing's internal log context com.google.android.gms.internal.play_billing.zzio;
// no member of it is read.
package com.google.android.gms.internal.play_billing;

public final class zzio {
}
