/*
 * Builds a list of VideoItem entries from one of four sources, with each constructor choosing the
 * source. The sources are the File[] of the row behind a FolderMoreHolder, the File[] of a
 * VideoGridHolder reached through an ActionRunner, the files in the activity's playlist folder, or
 * a list of URI strings. File-based items go through addFiles, which formats the modified time
 * with the given SimpleDateFormat and the size in binary units. URI-based items keep raw
 * millisecond and byte values instead.
 */
package video.adapters;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import actions.ItemHolder;
import app.listeners.ActionRunner;
import app.listeners.PurchaseCallback;
import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.MainActivity;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;
import models.VideoItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class VideoModelList extends ArrayList {
    public final Object source;
    public final Object formatter;

    public VideoModelList(FolderMoreHolder houlder, SimpleDateFormat formatte) {
        super();
        source = houlder;
        formatter = formatte;
        addFiles((File[]) ((FolderMoreHolder)source).owner.groups.get(((FolderMoreHolder)source).getBindingAdapterPosition()));
    }

    private void addFiles(File[] files) {
        for (File file : files) {
            Object creator = VideoItem.CREATOR;
            // human-readable size in binary units
            long length = file.length();
            String size;
            if (length < 1024L) {
                size = length + " B";
            } else {
                // unit is the index of the highest set bit divided by 10, which gives the power of
                // 1024. For example, 1536 bytes has highest bit 10, so unit is 1 and 1536 / 1024 =
                // 1.5, giving "1.5 KB". Lengths under 1024 never reach this line, so index 0 of
                // the letter string is never used. String.format uses the default locale for the
                // decimal separator.
                int unit = (63 - Long.numberOfLeadingZeros(length)) / 10;
                size = String.format("%.1f %sB", (double) length / (1L << unit * 10), " KMGTPE".charAt(unit));
            }
            add(new VideoItem(file.getPath(), -1, file.getName(), "", ((SimpleDateFormat)formatter).format(Long.valueOf(file.lastModified())), size));
        }
    }

    public VideoModelList(ActionRunner actionRunner, SimpleDateFormat sim) {
        super();
        source = actionRunner;
        formatter = sim;
        // The ActionRunner's target must be an ItemHolder whose holder is a VideoGridHolder. Its
        // owner is then a PlaylistAdapter, whose groups holds File[] entries.
        addFiles((File[]) ((VideoGridHolder)(((ItemHolder)actionRunner.target).holder)).owner.groups.get(((VideoGridHolder)(((ItemHolder)actionRunner.target).holder)).getBindingAdapterPosition()));
    }

    public VideoModelList(PlayListVideosActivity activity, SimpleDateFormat sim) {
        super();
        source = activity;
        formatter = sim;
        // Same as above, for the files now in the activity's playlist folder.
        addFiles(new File(activity.getFilesDir(), activity.getString(R.string.folder_video) + "/" + activity.folderName).listFiles());
    }

    public VideoModelList(PurchaseCallback purchaseCallback, ArrayList arrayList) {
        super();
        source = purchaseCallback;
        // In this constructor, formatter holds the URI list rather than a date format.
        formatter = arrayList;
        for (String str : (Iterable<String>) arrayList) {
            DocumentFile documentFile = DocumentFile.fromSingleUri(((MainActivity) ((PurchaseCallback) source).owner), Uri.parse(str));
            // Unlike addFiles, the date and size here are raw numbers from DocumentFile, in
            // milliseconds and bytes, and DocumentFile reports them as 0 when unknown.
            add(new VideoItem(str, -1, documentFile.getName(), "", String.valueOf(documentFile.lastModified()), String.valueOf(documentFile.length())));
        }
    }

}
