package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.zzb;

/**
 * Receives the store's purchase broadcasts. registrar is the BroadcastRegistrar that owns it;
 * registered is read and changed under this object's lock.
 */
public final class PurchasesReceiver extends BroadcastReceiver {
    public final BroadcastRegistrar registrar;
    public final BillingUpdateListener purchasesUpdatedListener;
    public final BroadcastRegistrar billingLogger;
    public boolean registered;

    public PurchasesReceiver(BroadcastRegistrar registrar, BillingUpdateListener listener, BroadcastRegistrar billingLogger) {
        this.registrar = registrar;
        this.purchasesUpdatedListener = listener;
        this.billingLogger = billingLogger;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.purchasesUpdatedListener == null) {
            zzb.zzk("BillingBroadcastManager", "PurchasesUpdatedListener is null - no way to return the response.");
            return;
        }
        // Passes on the broadcast's response code; the purchases themselves are not read here.
        BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = zzb.zzc(intent, "BillingBroadcastManager");
        this.purchasesUpdatedListener.onPurchasesUpdated(builder.build(), null);
    }
}
