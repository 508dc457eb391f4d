/*
 * Lets the user pick documents through the system document picker and hands their URI strings to a
 * FileSelectionListener. The constructor registers activity-result launchers, so it must run while
 * the activity is being created, before it is started. showChooser stores the listener and shows a
 * dialog of storage options sized to the device's volume count. launchPicker builds the
 * OPEN_DOCUMENT intent and launches it on singleLauncher or multipleLauncher. The result then
 * reaches PickerResultCallback with mode 1 or 0, which reads listener at that moment, so whichever
 * listener showChooser stored last receives the picked URIs.
 */
package app.filepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import henry.folder.video.player.R;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.DialogCancelListener;
import app.dialogs.StorageChoiceListener;

public final class FilePicker {
    public final AppCompatActivity activity;
    /**
     * Shared with PickerResultCallback, which reads it when a result arrives. Until showChooser
     * runs it is null, and results are then persisted but not delivered.
     */
    public FileSelectionListener listener;
    public ActivityResultLauncher multipleLauncher;
    public ActivityResultLauncher singleLauncher;

    public FilePicker(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
        // The int given to PickerResultCallback selects its handling: 1 for single selection, 0
        // for multiple selection, 2 to persist access only.
        this.singleLauncher = appCompatActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickerResultCallback(this, 1));
        this.multipleLauncher = appCompatActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickerResultCallback(this, 0));
        appCompatActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickerResultCallback(this, 2));
    }

    public final void showChooser(int i, FileSelectionListener fileSelectionListener) {
        SelectionMode selectionMode = SelectionMode.MULTIPLE;
        this.listener = fileSelectionListener;
        AppCompatActivity appCompatActivity = this.activity;
        // The volume count decides how many storage options are listed: the first entry always,
        // then one more per volume up to three. For example, two volumes give entries 0, 1 and 2.
        // storage_options must hold at least four entries once three or more volumes exist.
        int size = ((List) ((StorageManager) appCompatActivity.getSystemService(Context.STORAGE_SERVICE)).getStorageVolumes()).size();
        String[] stringArray = appCompatActivity.getResources().getStringArray(R.array.storage_options);
        ArrayList arrayList = new ArrayList();
        arrayList.add(stringArray[0]);
        if (size > 0) {
            arrayList.add(stringArray[1]);
        }
        if (size > 1) {
            arrayList.add(stringArray[2]);
        }
        if (size > 2) {
            arrayList.add(stringArray[3]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        // i is a string resource id used as the dialog title.
        builder.setTitle(i);
        // Item taps go to StorageChoiceListener with multiple selection and a video MIME type. The
        // positive button carries the cancel label and a DialogCancelListener.
        builder.setItems((CharSequence[]) arrayList.toArray(new String[arrayList.size()]), new StorageChoiceListener(this, 1, selectionMode, "video/*")).setPositiveButton(R.string.cancel, new DialogCancelListener(this, 1));
        Dialog dialogCreate = builder.create();
        // A destroyed activity has no window to show the dialog in, so showing is skipped, but the
        // listener above stays stored.
        if (appCompatActivity.isDestroyed()) {
            return;
        }
        dialogCreate.show();
    }

    /**
     * volume picks the start volume: 1 uses volume 0, while 2 and 3 both use volume 1. hintStart
     * enables the hint. Without it, or below API 29, the picker opens at its default location.
     */
    public final void launchPicker(int volume, SelectionMode selectionMode, String mimeType, boolean hintStart) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType(mimeType);
        Uri uri = null;
        if (hintStart) {
            List<StorageVolume> storageVolumes = ((StorageManager) this.activity.getSystemService(Context.STORAGE_SERVICE)).getStorageVolumes();
            // Each branch needs enough volumes and API 29, where
            // StorageVolume.createOpenDocumentTreeIntent exists. That intent's INITIAL_URI extra
            // is taken as the starting point.
            if (volume == 1) {
                if (storageVolumes.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent treeIntent = storageVolumes.get(0).createOpenDocumentTreeIntent();
                        if (treeIntent != null) {
                            Uri initialUri = null;
                            // The extra is read as a plain object and re-parsed from its string
                            // form. A missing extra or a null value leaves no hint.
                            if (treeIntent.hasExtra("android.provider.extra.INITIAL_URI")) {
                                Bundle extras = treeIntent.getExtras();
                                if (extras != null) {
                                    Object value = extras.get("android.provider.extra.INITIAL_URI");
                                    if (value != null) {
                                        initialUri = Uri.parse(value.toString());
                                    }
                                }
                            }
                            // Only a URI from the external-storage documents provider is accepted
                            // as the hint. Any other authority leaves uri null, and the picker
                            // starts at its default.
                            if (initialUri != null && "com.android.externalstorage.documents".equals(initialUri.getAuthority())) {
                                uri = initialUri;
                            }
                        }
                    }
                }
            } else if (volume == 2) {
                if (storageVolumes.size() > 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent treeIntent = storageVolumes.get(1).createOpenDocumentTreeIntent();
                        if (treeIntent != null) {
                            Uri initialUri = null;
                            if (treeIntent.hasExtra("android.provider.extra.INITIAL_URI")) {
                                Bundle extras = treeIntent.getExtras();
                                if (extras != null) {
                                    Object value = extras.get("android.provider.extra.INITIAL_URI");
                                    if (value != null) {
                                        initialUri = Uri.parse(value.toString());
                                    }
                                }
                            }
                            if (initialUri != null && "com.android.externalstorage.documents".equals(initialUri.getAuthority())) {
                                uri = initialUri;
                            }
                        }
                    }
                }
            } else if (volume == 3) {
                if (storageVolumes.size() > 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent treeIntent = storageVolumes.get(1).createOpenDocumentTreeIntent();
                        if (treeIntent != null) {
                            Uri initialUri = null;
                            if (treeIntent.hasExtra("android.provider.extra.INITIAL_URI")) {
                                Bundle extras = treeIntent.getExtras();
                                if (extras != null) {
                                    Object value = extras.get("android.provider.extra.INITIAL_URI");
                                    if (value != null) {
                                        initialUri = Uri.parse(value.toString());
                                    }
                                }
                            }
                            if (initialUri != null && "com.android.externalstorage.documents".equals(initialUri.getAuthority())) {
                                uri = initialUri;
                            }
                        }
                    }
                }
            }
            // Any other volume value, or a failed check above, arrives here with uri null and adds
            // no hint.
            if (uri != null) {
                intent.putExtra("android.provider.extra.INITIAL_URI", uri);
            }
        }
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        // Only MULTIPLE allows several documents; PickerResultCallback mode 0 then reads them from
        // ClipData.
        if (selectionMode == SelectionMode.MULTIPLE) {
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        }
        // The callback masks the returned flags back to read and write before persisting.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        if (selectionMode == SelectionMode.SINGLE) {
            ActivityResultLauncher activityResultLauncher = this.singleLauncher;
            // With a null launcher nothing is launched, so no result and no listener call follow.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent);
                return;
            }
            return;
        }
        // SINGLE has already returned above, so this branch is the multiple path.
        if (selectionMode == SelectionMode.MULTIPLE) {
            ActivityResultLauncher activityResultLauncher2 = this.multipleLauncher;
            if (activityResultLauncher2 != null) {
                activityResultLauncher2.launch(intent);
            }
        }
    }
}
