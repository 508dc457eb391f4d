package app.dialogs;

import android.content.DialogInterface;

import app.player.controls.PermissionChecker;

/**
 * A dialog's Cancel button. Mode 1 closes the file picker's chooser; mode 2 reports the
 * permission as not granted.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public DialogCancelListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 1:
                dialogInterface.dismiss();
                break;
            default:
                ((PermissionChecker) target).onPermissionResult(false);
                break;
        }
    }
}
