/*
 * Single-method callback that hands one selected integer to its implementer.
 */
package app.filepicker;

public interface IntSelectionListener {
    void onItemSelected(int i);
}
