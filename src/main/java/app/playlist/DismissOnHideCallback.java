/*
 * Bottom-sheet callback that dismisses its AddToPlaylistDialogFragment once the sheet reaches the
 * hidden state and ignores slide events. PlaylistToastTask also calls onStateChanged directly with
 * the hidden state to close the sheet after a successful copy.
 */
package app.playlist;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DismissOnHideCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final AddToPlaylistDialogFragment fragment;

    public DismissOnHideCallback(AddToPlaylistDialogFragment fragment) {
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
