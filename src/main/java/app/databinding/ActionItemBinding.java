package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one action sheet row (folder and video sheets share it). The divider and the last
 * argument, which tells the two row layouts apart, are not read by anyone.
 */
public final class ActionItemBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView text;

    public ActionItemBinding(ConstraintLayout rootView, View divider3, ImageView icon, TextView text, int kind) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }
}
