// Stand-in for Play Billing's internal immutable list com.google.android.gms.internal.play_billing.zzaf.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class zzaf extends AbstractList {
    private final Object[] items;

    private zzaf(Object[] items) {
        this.items = items;
    }

    /** An unmodifiable copy of the given list. */
    public static zzaf zzj(Collection list) {
        return new zzaf(list.toArray());
    }

    /** The empty list. */
    public static zzaf zzk() {
        return new zzaf(new Object[0]);
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
