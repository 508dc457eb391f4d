/*
 * Selection callback that shows the chosen volume value as text and sets a muted icon for 0 and an
 * unmuted icon for any other value. Both modes run identical code.
 */
package app.player.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.filepicker.IntSelectionListener;
import henry.folder.video.player.R;

public final class VolumeListener implements IntSelectionListener {
    public final ImageView iconView;
    public final TextView valueView;
    public final View background;

    public final int mode;

    public VolumeListener(TextView valueView, ImageView iconView, View background, int mode) {
        this.mode = mode;
        this.valueView = valueView;
        this.iconView = iconView;
        this.background = background;
    }

    @Override
    public final void onItemSelected(int select) {
        switch (mode) {
            case 0:
                // Concatenating with an empty string turns the int into its decimal text, so 7
                // becomes "7".
                valueView.setText("" + select);

                // Only a non-zero value sets the round background; selecting 0 leaves whatever
                // background the view already had.
                if (select == 0) {
                    iconView.setImageResource(R.drawable.baseline_volume_off_24);
                } else {
                    iconView.setImageResource(R.drawable.baseline_volume_up_24);
                    background.setBackgroundResource(R.drawable.roundbg);
                }
                break;
            default:
                valueView.setText("" + select);

                if (select == 0) {
                    iconView.setImageResource(R.drawable.baseline_volume_off_24);
                } else {
                    iconView.setImageResource(R.drawable.baseline_volume_up_24);
                    background.setBackgroundResource(R.drawable.roundbg);
                }
                break;
        }
    }
}
