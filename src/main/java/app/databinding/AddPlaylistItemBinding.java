/*
 * Holds one add-to-playlist row's view references so that callers reach them directly through
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one row of the add-to-playlist sheet.
 */
public final class AddPlaylistItemBinding {
    public final ConstraintLayout rootView;
    public final ImageView folderImageList;
    public final MaterialCardView folderListCardView;
    public final TextView folderNameList;
    public final TextView videoList;

    /**
     * divider2 is accepted but not stored, so no field of this binding exposes it.
     */
    public AddPlaylistItemBinding(ConstraintLayout rootView, View divider2, ImageView folderImageList,
                                  MaterialCardView folderListCardView, TextView folderNameList, TextView videoList) {
        this.rootView = rootView;
        this.folderImageList = folderImageList;
        this.folderListCardView = folderListCardView;
        this.folderNameList = folderNameList;
        this.videoList = videoList;
    }
}
