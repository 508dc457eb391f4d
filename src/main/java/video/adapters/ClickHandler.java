/*
 * Acts as one click listener whose behaviour mode picks, with target and extra holding whatever
 * objects that mode casts them to. Modes 0 and 1 delay their work by 150 ms through a Handler.
 * Modes 2 and 4 show the view held in extra. Mode 3 and every higher mode step a repeat counter on
 * an activity and swap the icon in extra to match.
 */
package video.adapters;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.listeners.ActionRunner;
import app.listeners.ClickTask;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.PlayerActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    /**
     * obj1 becomes target and obj2 becomes extra. The caller must pass the types that the chosen
     * mode casts to, or onClick throws ClassCastException.
     */
    public ClickHandler(Object obj1, Object obj2, int value) {
        super();
        mode = value;
        target = obj1;
        extra = obj2;
    }

    public final void onClick(View view) {
        int m = mode;
        final Object target = this.target;
        final Object extra = this.extra;

        switch(m){
            case 0:
                // The Handler is created on the thread that handles the click, normally the main
                // thread, so the ActionRunner runs there once the delay ends.
                new Handler().postDelayed(new ActionRunner(this,3),150);
                break;
            case 1:
                // The tapped view is hidden at once, and the ClickTask posted below receives both
                // that view and this handler.
                view.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new ClickTask(view,9,this),150);
                break;

            case 2:
                ((View)extra).setVisibility(View.VISIBLE);
                break;

            case 3:
                // cycle the repeat mode 1 -> 3 -> 2 -> 1
                int j = ((PlayerActivity)target).initialState;
                if(j == 1) {
                    int i = 3;
                    ((PlayerActivity)target).initialState = i;
                    ((ImageView) extra).setImageResource(R.drawable.baseline_repeat_24_colored);
                }else if (j == 3) {
                    int i = 2;
                    ((PlayerActivity) target).initialState = i;
                    ((ImageView) extra).setImageResource(R.drawable.baseline_repeat_one_24);
                } else {
                    int i = 1;
                    ((PlayerActivity) target).initialState = i;
                    ((ImageView) extra).setImageResource(R.drawable.baseline_repeat_24);
                }
                break;

            case 4:
                ((View)extra).setVisibility(View.VISIBLE);
                break;

            default:
                // cycle the repeat mode 1 -> 3 -> 2 -> 1
                int k = ((VideoPlayerActivity)target).playbackMode;
                if(k == 1){
                    int i = 3;
                    ((VideoPlayerActivity)target).playbackMode = i;
                    ((ImageView)extra).setImageResource(R.drawable.baseline_repeat_24_colored);
                }else if (k == 3){
                    int i  = 2;
                    ((VideoPlayerActivity)target).playbackMode = i;
                    ((ImageView)extra).setImageResource(R.drawable.baseline_repeat_one_24);
                }else {
                    int i = 1;
                    ((VideoPlayerActivity)target).playbackMode = i;
                    ((ImageView)extra).setImageResource(R.drawable.baseline_repeat_24);
                }
                break;
        }
    }

}
