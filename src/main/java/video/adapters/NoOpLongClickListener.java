/*
 * A long-click listener that ignores its mode argument and always returns false, so the event is
 * never consumed.
 */
package video.adapters;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public NoOpLongClickListener(int mode) {
    }

    public final boolean onLongClick(View view){
        return false;
    }
}
