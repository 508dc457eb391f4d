/*
 * One callback object serves several unrelated interfaces by keeping untyped owner, view and extra
 * references and casting them in whichever method is called. The billing callback, the
 * file-selection callback, the transport critical section and the recycler setup each read these
 * three slots as different types. The caller must therefore build each instance with the types
 * that its later method expects. setupRecycler also uses the kind code to choose between the
 * folder screen and the video screen, and gridColumns sizes the folder grid from the screen shape.
 */
package ui;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.FileSelectionListener;
import app.listeners.BillingCallback;
import app.listeners.BillingResult;
import app.player.controls.CopyEndTask;
import app.player.controls.CopyTask;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.limurse.iap.BillingService;

import kotlin.jvm.functions.Function1;

import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.MainActivity;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;
import henry.folder.video.player.ui.activities.VideosActivity;

import java.io.File;
import java.util.ArrayList;

import util.AppUtils;

import video.adapters.FolderGridAdapter;
import video.adapters.FolderListAdapter;
import video.adapters.ListVideoAdapter;
import video.adapters.VideoAdapter;

public final class BackgroundAction implements BillingCallback, FileSelectionListener, SynchronizationGuard.CriticalSection
{

    /**
     * Selects the branch in setupRecycler: 2 configures the folder screen, and any other value
     * configures the video screen.
     */
    public final int kind;
    /**
     * These three slots are cast differently in each method, so a ClassCastException results if an
     * instance is used through a method whose types its contents don't match.
     */
    public final Object view;
    public final Object owner;
    public final Object extra;

    public BackgroundAction(final Object owner, final int kind, final Object view, final Object extra )
    {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public void forwardPurchases( final BillingResult result, final ArrayList purchases )
    {
        // Passes the stored billing service, the callback function and the string, together with
        // the billing result and purchases, to the service's static handler.
        BillingService.f( ( BillingService ) owner, ( Function1 ) view, ( String ) extra, result, purchases );
    }

    // Shows a progress dialog and copies the selected files into the app's video folder in the background.
    @Override
    public void onFilesSelected( ArrayList files )
    {
        PlayListVideosActivity context = ( PlayListVideosActivity ) owner;
        TextView playlist = ( TextView ) view;
        String playlistName = ( String ) extra;

        // Both counters restart at zero before a new copy batch.
        context.secondCount = 0;
        context.thirdCount = 0;
        // The destination is a subfolder of the app's private files directory, named by a string
        // resource.
        String folderPath = context.getFilesDir().getPath() + "/" + context.getString(R.string.folder_video);

        File pathDestination = new File( folderPath );

        AlertDialog.Builder builder = new AlertDialog.Builder( context );
        builder.setView( LayoutInflater.from( context ).inflate( R.layout.proggress_bar_dialog, null ) );
        builder.setTitle( R.string.copying );
        // Non-cancelable, so back presses and outside taps don't dismiss it; its only button runs
        // CopyEndTask.
        builder.setCancelable( false );
        builder.setPositiveButton( R.string.cancel, new CopyEndTask( context, playlist, 1 ) );
        ( context.progressDialog = builder.create() ).show();

        int count = files.size();
        // The copy runs on the activity's executor, so this callback returns at once while the
        // dialog stays up; the task receives the file count, the list, the playlist name and the
        // destination.
        context.copyExecutor.submit( new CopyTask( context, count, files, playlistName, pathDestination, playlist ) );

    }

    @Override
    public Object execute()
    {
        // Runs inside the synchronization guard: the stored scheduler persists the event for the
        // given transport context, and its result is returned to the guard.
        return ( ( DefaultScheduler ) owner ).persist( ( TransportContext ) view, ( EventInternal ) extra );
    }

    public static int gridColumns( Context context )
    {
        // get screen size
        Point size = AppUtils.getScreenSize( context );
        // tall screens get three columns, others four
        int gridHeightSize = (int) ( (double)( size.y / 1.85 ) );
        // Example: a 1080x2340 screen gives 2340 / 1.85 = 1264, which is more than 1080, so three
        // columns; a 1080x1920 screen gives 1037, so four.
        return gridHeightSize > size.x ? 3 : 4;
    }

    /**
     * Each call builds a new layout manager and adapter for the current screen and stores the
     * adapter on the activity, replacing any earlier one; only one of the two recyclers is left
     * visible.
     */
    public void setupRecycler()
    {
        switch ( kind ) {
            case 2: {

                MainActivity context = ( MainActivity ) owner;
                RecyclerView listRecycler = ( RecyclerView ) view;
                RecyclerView gridRecycler = ( RecyclerView ) extra;

                // A false isListView shows the list recycler, and a true value shows the grid.
                if ( !context.isListView ) {
                    listRecycler.setVisibility(View.VISIBLE);
                    gridRecycler.setVisibility(View.GONE);

                    LinearLayoutManager listLayout = new LinearLayoutManager(context);
                    listRecycler.setLayoutManager(listLayout);

                    // The adapter is built from the activity's folder names and paths.
                    context.folderAdapter = new FolderListAdapter( context.folderNames, context.folderPaths, context );
                    listRecycler.setAdapter(context.folderAdapter);
                }
                else {
                    listRecycler.setVisibility(View.GONE);
                    gridRecycler.setVisibility(View.VISIBLE);

                    // The column count comes from gridColumns, so it is three or four.
                    gridRecycler.setLayoutManager(new GridLayoutManager(context, gridColumns( context )));

                    context.gridAdapter = new FolderGridAdapter( context.folderNames, context.folderPaths, context );
                    gridRecycler.setAdapter(context.gridAdapter);
                }

                break;
            }
            // Every kind other than 2 lands here, so owner must then be a VideosActivity.
            default:
                VideosActivity context = ( VideosActivity ) owner;
                RecyclerView listRecycler = ( RecyclerView ) view;
                RecyclerView gridRecycler = ( RecyclerView ) extra;

                if ( !context.isListView ) {
                    listRecycler.setVisibility(View.VISIBLE);
                    gridRecycler.setVisibility(View.GONE);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    listRecycler.setLayoutManager(layoutManager);

                    context.listAdapter = new ListVideoAdapter(context.videoList, context, false);
                    listRecycler.setAdapter(context.listAdapter);
                }
                else {
                    listRecycler.setVisibility(View.GONE);
                    gridRecycler.setVisibility(View.VISIBLE);

                    // the screen size is queried, but the grid always uses two columns
                    AppUtils.getScreenSize( context );
                    AppUtils.getScreenSize( context );

                    int gridSize = 2;
                    gridRecycler.setLayoutManager(new GridLayoutManager(context, gridSize));

                    context.gridAdapter = new VideoAdapter(context, context.videoList, false);
                    gridRecycler.setAdapter(context.gridAdapter);
                }

                break;
        }
    }

}
