/*
 * Reports a failed permission request to the PermissionChecker once the denial snackbar goes away.
 */
package app.filepicker;

import com.google.android.material.snackbar.Snackbar;

import app.player.controls.PermissionChecker;

public final class SnackbarCallback extends Snackbar.Callback {
    public final PermissionChecker callback;

    public SnackbarCallback(PermissionChecker permissionChecker) {
        this.callback = permissionChecker;
    }

    @Override
    public final void onShown(Snackbar snackbar) {
        super.onShown(snackbar);
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int i) {
        super.onDismissed(snackbar, i);
        // Any dismissal reports false, whatever event code i carries, including one caused by the
        // settings button.
        this.callback.onPermissionResult(false);
    }
}
