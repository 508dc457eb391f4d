// Stand-in for datatransport's com.google.android.datatransport.runtime.scheduling.DefaultScheduler:
// keeps the scheduled events in memory instead of an event store.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

public class DefaultScheduler {
    public final List<EventInternal> events = new ArrayList<>();

    /** Stores the event and tells the callback, with the error when storing failed. */
    public void schedule(TransportContext context, TransportScheduleCallback callback, EventInternal event) {
        try {
            persist(context, event);
            callback.onSchedule(null);
        } catch (RuntimeException e) {
            callback.onSchedule(e);
        }
    }

    public synchronized Object persist(TransportContext context, EventInternal event) {
        events.add(event);
        return null;
    }
}
