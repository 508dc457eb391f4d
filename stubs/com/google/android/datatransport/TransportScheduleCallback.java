// Stand-in for datatransport's com.google.android.datatransport.TransportScheduleCallback.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    /** error is null when the event was scheduled. */
    void onSchedule(Exception error);
}
