/*
 * Dismiss listener that does nothing; PermissionDialogs attaches it to its permission dialog.
 */
package app.filepicker;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
