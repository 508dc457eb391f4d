package app.filepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.player.controls.PermissionChecker;

import henry.folder.video.player.R;

import app.dialogs.RateLaterListener;

public abstract class PermissionDialogs {
    /**
     * str is the permission, str2 the title, str3 the message, and str4 the snackbar text shown on
     * denial. The dialog is not cancelable, so only Cancel or Grant closes it.
     */
    public static void showPermissionDialog(Context context, String str, String str2, String str3, String str4, View view, PermissionChecker permissionChecker) {
        new AlertDialog.Builder(context).setTitle(str2).setCancelable(false).setMessage(str3).setNegativeButton(android.R.string.cancel, new RateLaterListener(permissionChecker, 2)).setPositiveButton(context.getString(R.string.grant), new PermissionRequestClickListener(context, str, permissionChecker, view, str4)).setOnDismissListener(new EmptyDismissListener()).show();
    }
}
