/*
 * A single Runnable whose behaviour is chosen by kind, with target and argument cast to whatever
 * that branch expects. Kinds 0, 1, 3 and 4 answer a billing request with the NOT_READY result:
 * three of them log it first and then call the listener, and kind 0 calls the broadcast manager's
 * purchases listener. Kind 2 cancels a task that ran too long and runs its timeout handler. Kinds
 * 5 to 9 are click actions that first make the target view visible, then rate the app, buy or
 * close, open a folder, or show a video dialog. Kind 10 and any other value hide an ImageView.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;
import com.limurse.iap.IapConnector;

import henry.app.money.GoogleInAppBillingActivity;
import henry.folder.video.player.ui.activities.PlayListVideosActivity;
import henry.folder.video.player.ui.activities.VideosActivity;

import ads.manager.NavClickListener;
import app.playlist.VideoActionDialogFragment;
import app.rating.AppRater;
import actions.ItemHolder;
import util.AppUtils;
import video.adapters.ClickHandler;
import video.adapters.FolderGridHolder;
import video.adapters.VideoAdapter;
import video.adapters.VideoHolder;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class ClickTask implements Runnable {
    /**
     * Selects the branch in run. The constructor must pair it with target and argument of the
     * types that branch casts to.
     */
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Note the argument order differs from the other constructor: view, kind, then argument.
     */
    public ClickTask(View view, int i, Object argument) {
        this.kind = i;
        this.argument = argument;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Sends the result to the client's purchases listener with a null purchase list. If no
            // listener is set, the result is only logged.
            case 0: {
                BillingClientImpl client = (BillingClientImpl) this.target;
                BillingResult billingResult = (BillingResult) this.argument;
                if (((PurchasesReceiver) client.broadcastManager.receiverOrSender).purchasesUpdatedListener != null) {
                    ((PurchasesReceiver) client.broadcastManager.receiverOrSender).purchasesUpdatedListener
                            .onPurchasesUpdated(billingResult, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            // The same NOT_READY object is logged (codes 24 and 3) and then handed to the
            // acknowledge listener.
            case 1: {
                BillingClientImpl client = (BillingClientImpl) this.target;
                AcknowledgeListener listener = (AcknowledgeListener) this.argument;
                BroadcastRegistrar billingLogger = client.billingLogger;
                BillingResult result = ErrorCodes.NOT_READY;
                billingLogger.logPurchaseEvent(AppUtils.createLogEvent(24, 3, result));
                listener.onAcknowledgePurchaseResponse(result);
                return;
            }
            case 2: {
                // Cancels a task that has not finished yet and runs its timeout handler
                Future future = (Future) this.target;
                // A task that already finished or was cancelled is left alone and its handler is
                // not run. cancel(true) may interrupt a running task.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable timeoutRunnable = (Runnable) this.argument;
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    // The timeout handler is optional; without one, the task is only cancelled.
                    if (timeoutRunnable != null) {
                        timeoutRunnable.run();
                    }
                }
                return;
            }
            // Same pattern as kind 1 with log code 9. The callback gets the NOT_READY result
            // together with zzaf.zzk().
            case 3: {
                BillingClientImpl client = (BillingClientImpl) this.target;
                PurchaseCallback callback = (PurchaseCallback) this.argument;
                BroadcastRegistrar billingLogger = client.billingLogger;
                BillingResult result = ErrorCodes.NOT_READY;
                billingLogger.logPurchaseEvent(AppUtils.createLogEvent(24, 9, result));
                callback.onPurchasesResult(result, zzaf.zzk());
                return;
            }
            // Same pattern with log code 7. The listener receives a fresh empty list.
            case 4: {
                BillingClientImpl client = (BillingClientImpl) this.target;
                QueryResultListener listener = (QueryResultListener) this.argument;
                BroadcastRegistrar billingLogger = client.billingLogger;
                BillingResult result = ErrorCodes.NOT_READY;
                billingLogger.logPurchaseEvent(AppUtils.createLogEvent(24, 7, result));
                listener.onQueryResult(result, new ArrayList<>());
                return;
            }
            // Here the ItemHolder carries the activity, an optional preferences editor and the
            // rater whose dialog is closed last.
            case 5: {
                ((View) this.target).setVisibility(View.VISIBLE);
                ItemHolder holder = (ItemHolder) this.argument;
                AppUtils.rateApp((Activity) holder.activity);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) holder.view;
                // Without an editor, "dontshowagain" is not saved, but the rating screen still
                // opens and the dialog still closes.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    ((SharedPreferences.Editor) holder.view).commit();
                }
                ((AppRater) holder.holder).dialog.dismiss();
                return;
            }
            // Starts the fixed product purchase. A null connector means the click does nothing
            // beyond restoring visibility.
            case 6: {
                ((View) this.target).setVisibility(View.VISIBLE);
                GoogleInAppBillingActivity activity =
                        (GoogleInAppBillingActivity) ((NavClickListener) this.argument).activity;
                IapConnector iapConnector = activity.iapConnector;
                if (iapConnector != null) {
                    iapConnector.purchase(activity, "folder.video.player.remove_ads", null, null);
                }
                return;
            }
            // Restores visibility and then closes the billing activity.
            case 7:
                ((View) this.target).setVisibility(View.VISIBLE);
                ((GoogleInAppBillingActivity) ((NavClickListener) this.argument).activity).finish();
                return;
            case 8: {
                ((View) this.target).setVisibility(View.VISIBLE);
                ItemHolder holder = (ItemHolder) this.argument;
                // Both lists are read at the holder's current adapter position, so groups and
                // names must stay index-aligned. While unbound the position is -1 and the
                // lookups fail.
                Intent intent = new Intent(((View) holder.view).getContext(), VideosActivity.class);
                // The intent carries the folder's video list and its name, both taken from the
                // same adapter position.
                FolderGridHolder folderHolder = (FolderGridHolder) holder.holder;
                intent.putParcelableArrayListExtra("video_list",
                        (ArrayList) folderHolder.adapter.groups.get(folderHolder.getBindingAdapterPosition()));
                FolderGridHolder nameHolder = (FolderGridHolder) holder.holder;
                intent.putExtra("folder_name",
                        (String) nameHolder.adapter.names.get(nameHolder.getBindingAdapterPosition()));
                ((View) holder.view).getContext().startActivity(intent);
                return;
            }
            // The dialog receives the tapped video, the adapter's full list and the showDuration
            // flag under "isPlaylist".
            case 9: {
                ((View) this.target).setVisibility(View.VISIBLE);
                ClickHandler clickHandler = (ClickHandler) this.argument;
                VideoActionDialogFragment dialog =
                        new VideoActionDialogFragment(((VideoHolder) clickHandler.target).owner.context);
                Bundle bundle = new Bundle();
                VideoHolder videoHolder = (VideoHolder) clickHandler.target;
                bundle.putParcelable("model",
                        (Parcelable) videoHolder.owner.videos.get(videoHolder.getBindingAdapterPosition()));
                bundle.putParcelableArrayList("models", (ArrayList) ((VideoHolder) clickHandler.target).owner.videos);
                bundle.putBoolean("isPlaylist", ((VideoHolder) clickHandler.target).owner.showDuration);
                dialog.setArguments(bundle);
                VideoAdapter adapter = ((VideoHolder) clickHandler.target).owner;
                // The activity cast follows showDuration: playlist adapters must belong to
                // PlayListVideosActivity, all others to VideosActivity.
                if (adapter.showDuration) {
                    dialog.show(((PlayListVideosActivity) adapter.context).getSupportFragmentManager(), "FRAGMENT");
                } else {
                    dialog.show(((VideosActivity) adapter.context).getSupportFragmentManager(), "FRAGMENT");
                }
                return;
            }
            // Kind 10 and the default branch are identical, so any unlisted kind must have an
            // ImageView target.
            case 10:
                ((ImageView) this.target).setVisibility(View.GONE);
                return;
            default:
                ((ImageView) this.target).setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Arguments come in the order target, argument, kind, unlike the view constructor.
     */
    public ClickTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
