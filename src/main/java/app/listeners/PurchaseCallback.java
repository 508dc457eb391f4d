/*
 * One class serving several callback interfaces, with owner holding whatever the active role
 * needs. It may hold a deferred completed by onPurchasesResult, an ad controller used when a
 * banner fails, the main activity for file selection, the proxy billing activity for its result, a
 * parsed PurchaseInfo list, or a product-details list set by setProductDetailsList. Each method
 * casts owner to its own type, so an instance must only be used for the role its constructor set
 * up.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;
import com.startapp.sdk.ads.banner.BannerListener;

import henry.app.money.GoogleInAppBillingActivity;
import henry.folder.video.player.ui.activities.MainActivity;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;

import ads.banner.BannerLoader;
import ads.manager.AdManager;
import ads.manager.AdDisplayController;
import ads.manager.StartAppAdController;
import app.filepicker.FileSelectionListener;
import billing.PurchasesListener;
import models.VideoItem;
import video.adapters.VideoModelList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseCallback implements ActivityResultCallback, BannerListener, PurchasesListener, FileSelectionListener {
    public final int kind;
    public Object owner;

    /**
     * Kind 2 starts with owner null until setProductDetailsList fills it.
     */
    public PurchaseCallback() {
        this.kind = 2;
    }

    /**
     * Only failure is handled for banners; receive, click and impression do nothing.
     */
    @Override
    public final void onReceiveAd(View view) {
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onImpression(View view) {
    }

    /**
     * A null array gives an empty list, and entries that are not objects are skipped. For example,
     * [{...}, 5, {...}] yields two PurchaseInfo items.
     */
    public PurchaseCallback(JSONArray list) {
        this.kind = 1;
        ArrayList result = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject = list.optJSONObject(i);
                if (jsonObject != null) {
                    result.add(new PurchaseInfo(jsonObject));
                }
            }
        }
        this.owner = result;
    }

    public PurchaseCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * A null argument throws before complete, so whoever waits on the deferred stays pending.
     */
    public final void onPurchasesResult(BillingResult billingResult, List list) {
        Intrinsics.checkNotNull(billingResult);
        Intrinsics.checkNotNull(list);
        ((CompletableDeferred) this.owner).complete(new PurchasesResult(billingResult, list));
    }

    /**
     * The fallback after a banner failure. A new controller reuses the failed controller's
     * activity, container and manager. When ads are allowed and both container and loader exist,
     * its banner loads with a kind-4 callback as listener. The manager's active controller is
     * replaced even when ads are not allowed.
     */
    @Override
    public final void onFailedToReceiveAd(View view) {
        StartAppAdController fallbackAd = (StartAppAdController) this.owner;
        AdDisplayController controller = new AdDisplayController(fallbackAd.activity, fallbackAd.container);
        AdManager holder = controller.manager = ((StartAppAdController) this.owner).manager;
        Activity activity = controller.activity;
        if (GoogleInAppBillingActivity.canShowAds(activity)) {
            if (controller.container != null) {
                if (GoogleInAppBillingActivity.canShowAds(activity)) {
                    BannerLoader bannerLoader = controller.bannerLoader;
                    if (bannerLoader != null) {
                        bannerLoader.listener = new PurchaseCallback(controller, 4);
                        bannerLoader.load();
                    }
                }
            }
            GoogleInAppBillingActivity.canShowAds(activity);
        }
        holder.activeController = controller;
    }

    /**
     * Builds the player list from the picked files and starts playback at the first entry, passing
     * its model, name, index 0 and the whole list.
     */
    @Override
    public final void onFilesSelected(ArrayList fileList) {
        Intent intent = new Intent(((MainActivity) this.owner), VideoPlayerActivity.class);
        ArrayList videoList = new VideoModelList(this, fileList);
        intent.putExtra("video_model", (Parcelable) videoList.get(0));
        intent.putExtra("name", ((VideoItem) videoList.get(0)).name);
        intent.putExtra("id", 0);
        intent.putParcelableArrayListExtra("video_list", videoList);
        ((MainActivity) this.owner).startActivity(intent);
    }

    @Override
    public final void onActivityResult(Object result) {
        ProxyBillingActivity activity = (ProxyBillingActivity) this.owner;
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        int responseCode = zzb.zzc(data, "ProxyBillingActivity");
        // The billing code and the extras (or null when there is no data) are forwarded only if
        // the activity has a result receiver.
        ResultReceiver resultReceiver = activity.d;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        // Any result code but RESULT_OK, or a non-zero billing code, is only logged; finish runs
        // in every case.
        if (activityResult.getResultCode() != Activity.RESULT_OK || responseCode != 0) {
            zzb.zzk("ProxyBillingActivity",
                    "Alternative billing only dialog finished with resultCode " + activityResult.getResultCode()
                    + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
    }

    /**
     * Rejects an empty list and lists that mix product types, ignoring play_pass_subs. For
     * example, [subs, play_pass_subs] passes, while [inapp, subs] throws. Only then is owner
     * replaced.
     */
    public final void setProductDetailsList(ArrayList productDetailsList) {
        if (productDetailsList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        Set<String> productTypes = new HashSet<>();
        for (ProductDetails productDetails : (ArrayList<ProductDetails>) productDetailsList) {
            if (!"play_pass_subs".equals(productDetails.productType)) {
                productTypes.add(productDetails.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.owner = zzaf.zzj(productDetailsList);
    }
}
