/*
 * Builds the ordered rows of a bottom-sheet action menu, each an icon resource and a title
 * resolved through the fragment's getString. Adapters read rows by position, so the add order is
 * the display order: position 0 is remove or add-to-playlist for a video, and rename for a folder.
 */
package app.playlist;

import henry.folder.video.player.R;

import app.model.ActionItem;

import java.util.ArrayList;

public final class ActionItemList extends ArrayList<ActionItem> {
    public ActionItemList(VideoActionDialogFragment videoActionDialogFragment) {
        // isPlaylist is read here, so it must already be set; VideoActionDialogFragment sets it in
        // onCreate, before setupDialog builds this list.
        if (videoActionDialogFragment.isPlaylist) {
            this.add(new ActionItem(R.drawable.baseline_remove_circle_24, videoActionDialogFragment.getString(R.string.remove)));
        } else {
            this.add(new ActionItem(R.drawable.baseline_playlist_add_24, videoActionDialogFragment.getString(R.string.add_to_playlist)));
        }
        this.add(new ActionItem(R.drawable.baseline_share_24, videoActionDialogFragment.getString(R.string.share)));
        this.add(new ActionItem(R.drawable.baseline_info_24, videoActionDialogFragment.getString(R.string.properties)));
    }

    public ActionItemList(FolderActionDialogFragment folderActionDialogFragment) {
        this.add(new ActionItem(R.drawable.baseline_edit_24, folderActionDialogFragment.getString(R.string.rename_folder)));
        this.add(new ActionItem(R.drawable.baseline_delete_24, folderActionDialogFragment.getString(R.string.delete_folder)));
        this.add(new ActionItem(R.drawable.baseline_playlist_add_24, folderActionDialogFragment.getString(R.string.add_video_to_play_list)));
    }
}
