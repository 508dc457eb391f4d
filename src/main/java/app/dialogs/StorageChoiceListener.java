/*
 * Turns a tap on a storage chooser item into a picker launch, carrying the selection mode and MIME
 * type fixed at construction.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.filepicker.FilePicker;
import app.filepicker.SelectionMode;

/**
 * The file picker's chooser items: the chosen option picks the storage the picker starts in.
 */
public final class StorageChoiceListener implements DialogInterface.OnClickListener {
    public final FilePicker picker;
    public final int mode;
    public final SelectionMode selectionMode;
    public final String mimeType;

    public StorageChoiceListener(FilePicker picker, int mode, SelectionMode selectionMode, String mimeType) {
        this.picker = picker;
        this.mode = mode;
        this.selectionMode = selectionMode;
        this.mimeType = mimeType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The tapped item's position is the picker's first argument; mode is never read.
        picker.launchPicker(which, selectionMode, mimeType, true);
    }
}
