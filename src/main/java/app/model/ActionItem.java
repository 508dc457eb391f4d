package app.model;

/**
 * One row of an action sheet: its icon and title.
 */
public final class ActionItem {
    public final int iconRes;
    public final String title;

    public ActionItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
