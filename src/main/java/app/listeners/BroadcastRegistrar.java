/*
 * A general-purpose holder whose two Object fields mean different things depending on which
 * constructor built it. In the logging form, context holds an optional log context and
 * receiverOrSender a BillingLogSender, and the log methods wrap an event and send it. In the
 * broadcast form, context is an Android Context and receiverOrSender a PurchasesReceiver, and
 * register and unregister flip the receiver's registered flag while holding the receiver's lock.
 * Other forms hold two maps or a TextView for onItemSelected. Each method casts the fields to the
 * types it needs, so it must only be called on an instance built for that purpose.
 */
package app.listeners;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhy;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziv;

import java.util.HashMap;

import app.filepicker.IntSelectionListener;

public final class BroadcastRegistrar implements IntSelectionListener {
    /**
     * Fixed by the constructor: 0, 1, 3, 4, or a caller-supplied value. Only onItemSelected reads
     * it.
     */
    public final int kind;
    public Object context;
    public Object receiverOrSender;

    /**
     * Both Object fields stay null here.
     */
    public BroadcastRegistrar(Object ignored) {
        this.kind = 0;
    }

    /**
     * A null event is ignored. The optional log context is attached before the event, then the
     * built message goes to the sender. Any failure, including a wrong field type, is caught and
     * only logged, so logging never throws to the caller.
     */
    public final void logPurchaseEvent(zzhy event) {
        if (event == null) {
            return;
        }
        try {
            zziu builder = zziv.zzv();
            if (this.context != null) {
                builder.zzk((zzio) this.context);
            }
            builder.zzi(event);
            ((BillingLogSender) this.receiverOrSender).send((zziv) builder.zzc());
        } catch (Throwable e) {
            zzb.zzk("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Follows the same path as logPurchaseEvent, but adds the event with a different builder call.
     */
    public final void logAlternativeEvent(zzic event) {
        if (event == null) {
            return;
        }
        try {
            zziu builder = zziv.zzv();
            if (this.context != null) {
                builder.zzk((zzio) this.context);
            }
            builder.zzj(event);
            ((BillingLogSender) this.receiverOrSender).send((zziv) builder.zzc());
        } catch (Throwable e) {
            zzb.zzk("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Holds the receiver's lock so this cannot interleave with register on the registered flag. A
     * second call only logs. The object handed to unregisterReceiver is read through
     * receiver.registrar, so that field must lead back to the receiver that was registered.
     */
    public final void unregister() {
        PurchasesReceiver receiver = (PurchasesReceiver) this.receiverOrSender;
        Context context = (Context) this.context;
        synchronized (receiver) {
            if (receiver.registered) {
                context.unregisterReceiver((PurchasesReceiver) receiver.registrar.receiverOrSender);
                receiver.registered = false;
            } else {
                zzb.zzk("BillingBroadcastManager", "Receiver is not registered.");
            }
        }
    }

    public final void register() {
        // The filter listens for two actions: purchase updates and alternative-billing broadcasts.
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        ((Context) this.context).getApplicationContext().getPackageName();
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        PurchasesReceiver receiver = (PurchasesReceiver) this.receiverOrSender;
        Context context = (Context) this.context;
        synchronized (receiver) {
            // If the receiver is already registered, nothing happens and nothing is logged, unlike
            // unregister.
            if (!receiver.registered) {
                // API 33 and above register with an export flag: the purchase broadcasts come from
                // the store app, so the receiver is exported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver((PurchasesReceiver) receiver.registrar.receiverOrSender, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    ((Context) receiver.registrar.context).getApplicationContext().getPackageName();
                    context.registerReceiver((PurchasesReceiver) receiver.registrar.receiverOrSender, intentFilter);
                }
                // The flag is set after either registration branch, so the next unregister call
                // will act.
                receiver.registered = true;
            }
        }
    }

    /**
     * The logging form: kind 1, a new sender built from the Android context, and the log context
     * that every message gets.
     */
    public BroadcastRegistrar(Context context, zzio logContext) {
        this.kind = 1;
        this.receiverOrSender = new BillingLogSender(context);
        this.context = logContext;
    }

    public BroadcastRegistrar(Object receiverOrSender, Object context, int kind) {
        this.kind = kind;
        this.context = context;
        this.receiverOrSender = receiverOrSender;
    }

    /**
     * The broadcast form: kind 3. The new receiver is given this registrar, the update listener
     * and the extra registrar.
     */
    public BroadcastRegistrar(Context context, BillingUpdateListener billingUpdateListener, BroadcastRegistrar registrar) {
        this.kind = 3;
        this.context = context;
        this.receiverOrSender = new PurchasesReceiver(this, billingUpdateListener, registrar);
    }

    /**
     * Kind 4 holds two maps and uses neither log nor broadcast methods.
     */
    public BroadcastRegistrar(HashMap first, HashMap second) {
        this.kind = 4;
        this.context = first;
        this.receiverOrSender = second;
    }

    @Override
    public final void onItemSelected(int count) {
        // Both branches write the count as decimal text, so 3 shows as "3". Context must hold a
        // TextView for any kind.
        switch (this.kind) {
            case 5:
                ((TextView) this.context).setText("" + count);
                return;
            default:
                ((TextView) this.context).setText("" + count);
                return;
        }
    }
}
