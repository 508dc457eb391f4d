/*
 * Receives document-picker results for FilePicker, takes persistable access to each picked
 * document and passes their URI strings to the picker's shared listener. mode decides the path. 0
 * reads several documents from ClipData, or one from getData. 1 reads only getData. Any other
 * value persists access and delivers nothing. In mode 1 and the default path, a non-OK result, a
 * null Intent or a null URI ends the call quietly. Mode 0 needs only an OK result with an Intent,
 * and it may deliver an empty list.
 */
package app.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

public final class PickerResultCallback implements ActivityResultCallback {
    // 0: multiple selection, 1: single selection, otherwise only the permission is persisted
    public final int mode;
    /**
     * Supplies the activity for the content resolver and the listener read at delivery time.
     */
    public final FilePicker picker;

    public PickerResultCallback(FilePicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onActivityResult(Object obj) {
        FilePicker filePicker = this.picker;
        switch (mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        ArrayList arrayList = new ArrayList();
                        // Several picked documents come back in ClipData, and the list keeps its
                        // item order. When ClipData is absent, the single getData URI is used
                        // instead.
                        ClipData clipData = data.getClipData();
                        Context context = filePicker.activity;
                        if (clipData != null) {
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item itemAt = clipData.getItemAt(i);
                                if (itemAt != null) {
                                    Uri uri = itemAt.getUri();
                                    if (uri != null) {
                                        arrayList.add(uri.toString());
                                        // keep only the read/write grant flags
                                        int flags = data.getFlags() & 3;
                                        if (context != null) {
                                            // takePersistableUriPermission throws when the result
                                            // carries no persistable grant for these flags. The
                                            // string is already listed by then, but the listener
                                            // is never reached.
                                            context.getContentResolver().takePersistableUriPermission(uri, flags);
                                        }
                                    }
                                }
                            }
                        } else {
                            Uri uri = data.getData();
                            if (uri != null) {
                                arrayList.add(uri.toString());
                                // Example: returned flags 0x43 (read 0x1, write 0x2, persistable
                                // 0x40) mask to 3, so both read and write are persisted. Flags
                                // 0x41 mask to 1, read only.
                                int flags = data.getFlags() & 3;
                                if (context != null) {
                                    context.getContentResolver().takePersistableUriPermission(uri, flags);
                                }
                            }
                        }
                        // Delivery happens even when no item had a URI, so the listener can
                        // receive an empty list.
                        FileSelectionListener fileSelectionListener = filePicker.listener;
                        if (fileSelectionListener != null) {
                            fileSelectionListener.onFilesSelected(arrayList);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult2.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(uri.toString());
                            int flags = data.getFlags() & 3;
                            // Access is persisted before delivery, so if this throws the listener
                            // is not called.
                            filePicker.activity.getContentResolver().takePersistableUriPermission(uri, flags);
                            FileSelectionListener fileSelectionListener = filePicker.listener;
                            if (fileSelectionListener != null) {
                                fileSelectionListener.onFilesSelected(arrayList);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Persists access for the chosen URI without building a list or calling the listener.
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                if (activityResult3.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult3.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            int flags = data.getFlags() & 3;
                            Context context = filePicker.activity;
                            if (context != null) {
                                context.getContentResolver().takePersistableUriPermission(uri, flags);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
