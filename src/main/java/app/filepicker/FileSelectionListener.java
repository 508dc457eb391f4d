/*
 * Receives picked document URIs, as strings, from PickerResultCallback.
 */
package app.filepicker;

import java.util.ArrayList;

public interface FileSelectionListener {
    void onFilesSelected(ArrayList arrayList);
}
