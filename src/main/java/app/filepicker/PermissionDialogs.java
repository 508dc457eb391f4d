package app.filepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.player.controls.PermissionChecker;

import henry.folder.video.player.R;

import app.dialogs.DialogCancelListener;

public abstract class PermissionDialogs {
    /**
     * deniedText is the snackbar text shown on denial. The dialog is not cancelable, so only Cancel
     * or Grant closes it.
     */
    public static void showPermissionDialog(Context context, String permission, String title, String message, String deniedText, View view, PermissionChecker permissionChecker) {
        new AlertDialog.Builder(context).setTitle(title).setCancelable(false).setMessage(message).setNegativeButton(android.R.string.cancel, new DialogCancelListener(permissionChecker, 2)).setPositiveButton(context.getString(R.string.grant), new PermissionRequestClickListener(context, permission, permissionChecker, view, deniedText)).setOnDismissListener(new EmptyDismissListener()).show();
    }
}
