/*
 * Passes each change of the search text to VideosActivity.filterVideos, so the list narrows while
 * the user types.
 */
package app.player.controls;

import androidx.appcompat.widget.SearchView;

import henry.folder.video.player.ui.activities.VideosActivity;

/**
 * Filters the videos screen as the search text changes.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final VideosActivity activity;

    public SearchQueryListener(VideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        VideosActivity.filterVideos(activity, newText);
        // Returning true reports the change as handled.
        return true;
    }
}
