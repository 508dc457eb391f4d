/*
 * A runnable that carries one of two deferred calls in untyped slots, chosen by kind. Kind 0 asks
 * the stored transport scheduler to schedule an event with its callback. Any other kind tells a
 * media source listener that upstream data was discarded, using the window index of the dispatcher
 * held as owner. The slot types must match the kind, or the casts fail when the runnable runs.
 */
package ui;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class DispatchRunnable implements Runnable
{

    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object owner, Object first, Object second, Object third, int kind )
    {

        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run()
    {
        switch ( kind ) {
            case 0:
                ( ( DefaultScheduler ) owner ).schedule( ( TransportContext ) first, ( TransportScheduleCallback ) second, ( EventInternal ) third );
                break;
            default:
                ( ( MediaSourceEventListener ) first ).onUpstreamDiscarded( ( ( MediaSourceEventListener.EventDispatcher ) owner ).windowIndex, ( MediaSource.MediaPeriodId ) second, ( MediaLoadData ) third );
                break;
        }
    }

}
