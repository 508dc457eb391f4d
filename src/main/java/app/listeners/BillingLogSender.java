package app.listeners;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zziv;

/**
 * Sends billing log records; they go to the device log.
 */
public final class BillingLogSender {
    public final Context context;

    public BillingLogSender(Context context) {
        this.context = context;
    }

    public final void send(zziv record) {
        Log.i("BillingLogger", String.valueOf(record.event));
    }
}
