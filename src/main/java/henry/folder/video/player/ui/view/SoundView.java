/*
 * Draws a white rectangle from the bottom edge up to the fraction progress / maxprogress of the
 * view's height. Each setter calls invalidate so that onDraw repaints, and setProgress also passes
 * the value to the listener, even when it is unchanged.
 */
package henry.folder.video.player.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.filepicker.IntSelectionListener;

/**
 * Vertical level bar for the volume and brightness swipes: filled from the bottom up to
 * progress / maxprogress. The listener is told every new progress.
 */
public class SoundView extends View {
    public int maxprogress = 15;
    public int progress;
    public IntSelectionListener listener;
    public final Paint paint = new Paint();

    public SoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setMaxprogress(int max) {
        maxprogress = max;
        invalidate();
    }

    public int getMaxprogess() {
        return maxprogress;
    }

    public void setProgress(int value) {
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(value);
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setOnsoundProgressChangeListner(IntSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: progress 5 of 15 gives a level of 1/3, so the rect's top sits at two thirds of
        // the height and the lower third is filled.
        float level = (float) progress / maxprogress;
        canvas.drawRect(0, getHeight() * (1 - level), getWidth(), getHeight(), paint);
    }
}
