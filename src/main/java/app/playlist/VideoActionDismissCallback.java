/*
 * Bottom-sheet callback for the video action sheet. It dismisses VideoActionDialogFragment when
 * the sheet reaches the hidden state, for example after being swiped away, and ignores slide
 * offsets.
 */
package app.playlist;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class VideoActionDismissCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final VideoActionDialogFragment fragment;

    public VideoActionDismissCallback(VideoActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss();
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Do nothing
    }
}
