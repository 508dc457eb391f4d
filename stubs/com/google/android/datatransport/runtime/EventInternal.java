// Stand-in for datatransport's com.google.android.datatransport.runtime.EventInternal; no member of it
// is read.
package com.google.android.datatransport.runtime;

public final class EventInternal {
}
