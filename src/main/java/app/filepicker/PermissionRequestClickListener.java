/*
 * Handles the Grant button of the permission dialog. It closes the dialog, then asks for one
 * runtime permission through Dexter and reports the outcome to a PermissionChecker. A grant
 * reaches the checker as true through StoragePermissionListener. A denial shows a snackbar with
 * message on view, and the snackbar's dismissal reports false through SnackbarCallback.
 */
package app.filepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import app.player.controls.PermissionChecker;

import henry.folder.video.player.R;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final PermissionChecker callback;
    public final Context context;
    public final String message;
    public final String permission;
    public final View view;

    public PermissionRequestClickListener(Context context, String str, PermissionChecker permissionChecker, View view, String str2) {
        this.context = context;
        this.permission = str;
        this.callback = permissionChecker;
        this.view = view;
        this.message = str2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The settings button opens the app's settings, so a permission denied for good can still
        // be enabled there.
        Dexter.withContext(this.context).withPermission(this.permission).withListener(new CompositePermissionListener(new StoragePermissionListener(this), new CompositePermissionListener(SnackbarOnDeniedPermissionListener.Builder.with(this.view, this.message).withOpenSettingsButton(R.string.settings).withCallback(new SnackbarCallback(this.callback)).build()))).check();
    }
}
