/*
 * Queries the media store for videos of the listed MIME types and groups them by parent folder
 * name into a BroadcastRegistrar. Each row becomes a VideoItem with a readable size, a formatted
 * modification date and a duration from formatDuration. createCoroutineFrame is a separate helper
 * that builds a synthetic stack frame from an exception's top frame.
 */
package video;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.listeners.BroadcastRegistrar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import models.VideoItem;

import util.StringUtils;

public abstract class VideoScanner
{

    // Builds an artificial stack frame whose class name carries the given label.
    public static final StackTraceElement createCoroutineFrame( Exception exception, String label )
    {
        // An exception with an empty stack trace makes this index throw; the new frame reuses the
        // file name and line number of the top frame.
        StackTraceElement element = exception.getStackTrace()[0];
        return new StackTraceElement( "_COROUTINE.".concat( label ), "_", element.getFileName(), element.getLineNumber() );
    }

    /**
     * Takes milliseconds. Example: -3723000 is made positive, giving 3 seconds, 2 minutes and 1
     * hour, so "-01:02:03"; 65000 gives "01:05" because the hour part is zero.
     */
    public static String formatDuration( long duration  )
    {
        boolean isNegative = false;
        if ( duration < 0 ) {
            isNegative = true;
            duration = Math.abs( duration );
        }

        int seconds = (int) ( duration / 1000 ) % 60;
        int minutes = (int) ( ( ( (duration / ( 1000 * 60 ) ) % 60) ) );
        // Hours wrap at 24, so a 25-hour span shows as 01 hours.
        int hours   = (int) ( ( ( (duration / ( 1000 * 60 * 60 ) ) % 24) ) );

        String formatted = hours == 0 ? String.format("%02d:%02d", minutes, seconds) : String.format("%02d:%02d:%02d", hours, minutes, seconds);

        if ( isNegative ) formatted = StringUtils.concat("-", formatted).toString();

        return formatted;
    }

    public static BroadcastRegistrar loadVideos( Context context )
    {
        HashMap< String, List< VideoItem > > videoMap = new HashMap<>();
        HashMap< String, String > folderNames = new HashMap<>();

        Uri externalStorage;
        // On Android 10 and later the external volume URI is requested by name; older versions use
        // the fixed external content URI.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            externalStorage = MediaStore.Video.Media.getContentUri( MediaStore.VOLUME_EXTERNAL );
        }
        else {
            externalStorage = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        // The column order matters, because the loop reads the display name at position 1 and the
        // duration at position 3.
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DURATION,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.SIZE
        };

        // The patterns have no wildcards, so each LIKE clause is an exact match that ignores ASCII
        // case.
        String selection = MediaStore.Images.Media.MIME_TYPE + " LIKE 'video/avi'"
                + " OR "
                + MediaStore.Images.Media.MIME_TYPE + " LIKE 'video/webm'"
                + " OR "
                + MediaStore.Images.Media.MIME_TYPE + " LIKE 'video/mp4'"
                + " OR "
                + MediaStore.Images.Media.MIME_TYPE + " LIKE 'video/flv'"
                + " OR "
                + MediaStore.Images.Media.MIME_TYPE + " LIKE 'video/mkv'"
                + " OR "
                + MediaStore.Images.Media.MIME_TYPE + " LIKE 'video/mov'";

        // Newest additions come first, which sets the order of each folder's list.
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";

        Cursor cursor = context.getContentResolver().query( externalStorage, projection, selection, null, sortOrder );

        // Any exception ends the scan, and the maps filled so far are still returned. The cursor
        // is closed either way.
        try (cursor) {
            // With no rows, the first read inside the loop throws, the catch below handles it, and
            // empty maps are returned.
            cursor.moveToFirst();
            do {

                // A row without a display name is skipped; continue in a do-while still goes
                // through the loop condition, so the cursor advances.
                if ( cursor.getString( 1 ) == null ) continue;

                String fileName;
                String filePath;
                String durationStr;

                int id = cursor.getInt( cursor.getColumnIndexOrThrow( MediaStore.Images.Media._ID ) );
                filePath = cursor.getString( cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA ) );
                long size = cursor.getLong( cursor.getColumnIndexOrThrow( MediaStore.Images.Media.SIZE ) );
                long dateModified = cursor.getLong( cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATE_MODIFIED ) );

                // human readable size with binary prefixes
                String fileSize;
                if( size < 1024 ){
                    fileSize = size + " B";
                }else {
                    // z is the power of 1024 below the size. For example, 1536 bytes has its
                    // highest set bit at 10, so z is 1 and the text is "1.5 KB".
                    int z = ( 63 - Long.numberOfLeadingZeros( size ) ) / 10;
                    fileSize = String.format("%.1f %sB", (double)size / (1L << (z * 10)), " KMGTPE".charAt(z));
                }

                // A new formatter is made for each row, using the default locale for month names
                // and a twelve-hour clock.
                SimpleDateFormat formatter = new SimpleDateFormat( "MMMM dd, yyyy hh:mm a" );
                // the modification date is stored in seconds
                String dateStr = formatter.format( dateModified * 1000L );

                fileName = cursor.getString( 1 );
                // The duration is read by column position as an int of milliseconds.
                durationStr = formatDuration(cursor.getInt(3));

                // The second map is keyed by each video's id as text, always with the value "1".
                folderNames.put( "" + id, "1" );

                String [] parts = filePath.split("/");
                // The parent folder is the path segment just before the file name, so
                // /storage/emulated/0/Movies/a.mp4 is grouped under Movies. Folders with the same
                // name in different places share one list, and a path with no parent segment
                // throws and ends the scan.
                String parentFolder = parts [parts.length - 2];

                VideoItem nameItem = new VideoItem( filePath, id, fileName, durationStr, dateStr, fileSize );

                // The first video of a folder creates that folder's list, and later videos append
                // to it.
                if ( videoMap.containsKey( parentFolder ) ) {
                    videoMap.get(parentFolder).add(nameItem);
                }
                else {
                    List<VideoItem> allVideos = new ArrayList<>();
                    allVideos.add(nameItem);
                    videoMap.put( parentFolder, allVideos );
                }

            } while ( cursor.moveToNext() );
        }
        catch ( Exception e) {
            e.printStackTrace();
        }

        // Whatever the maps hold when the scan ends is returned, even after a failure partway
        // through.
        return new BroadcastRegistrar( videoMap, folderNames );
    }

}
