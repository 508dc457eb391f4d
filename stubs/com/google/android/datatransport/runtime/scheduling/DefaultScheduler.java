// Stand-in for datatransport's com.google.android.datatransport.runtime.scheduling.DefaultScheduler:
// there is no event store here, so persist keeps nothing.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public class DefaultScheduler {

    /** Persists the event and tells the callback, with the error when that failed. */
    public void schedule(TransportContext context, TransportScheduleCallback callback, EventInternal event) {
        try {
            persist(context, event);
            callback.onSchedule(null);
        } catch (RuntimeException e) {
            callback.onSchedule(e);
        }
    }

    public synchronized Object persist(TransportContext context, EventInternal event) {
        return null;
    }
}
