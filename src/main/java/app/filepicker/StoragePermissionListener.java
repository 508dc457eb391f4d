/*
 * Dexter listener that reports a granted permission as true to the PermissionChecker held by its
 * PermissionRequestClickListener. Denial is left to the snackbar listener that is combined with it
 * there.
 */
package app.filepicker;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class StoragePermissionListener implements PermissionListener {
    public final PermissionRequestClickListener clickListener;

    public StoragePermissionListener(PermissionRequestClickListener permissionRequestClickListener) {
        this.clickListener = permissionRequestClickListener;
    }

    /**
     * Left empty because the composed snackbar listener handles denial and reports false when it
     * is dismissed.
     */
    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        this.clickListener.callback.onPermissionResult(true);
    }
}
