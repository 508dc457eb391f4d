/*
 * Chooses FilePicker's launcher and whether ALLOW_MULTIPLE is set on the intent.
 */
package app.filepicker;

public enum SelectionMode {
    SINGLE,
    MULTIPLE
}
