/*
 * Plain mutable holder of purchase-flow settings (two strings, two flags, a listener, an item list
 * and a details object) with no logic of its own.
 */
package app.listeners;

import com.google.android.gms.internal.play_billing.zzaf;

import java.util.ArrayList;

import ads.manager.PurchaseListener;

public final class BillingFlowParams {
    public boolean flagged;
    public String name;
    public String description;
    public PurchaseListener listener;
    public zzaf details;
    public ArrayList items;
    public boolean enabled;
}
