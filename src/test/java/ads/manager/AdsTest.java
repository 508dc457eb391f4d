/*
 * Robolectric checks of the ad setup as the screens see it. Each case builds a VideosActivity with
 * one video, and banner() reads the first child of its ad_layout. The static failNextLoad flags on
 * AdView and BannerBase make the next banner load fail, which walks the fallback chain from
 * AdController to StartAppAdController to AdDisplayController. Other cases count interstitial
 * dialogs across back and home presses, and drive GoogleInAppBillingActivity through the buy and
 * restore paths.
 */
package ads.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.limurse.iap.DataWrappers;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerBase;

import counters.AdCounter;
import henry.app.money.GoogleInAppBillingActivity;
import henry.folder.video.player.R;
import henry.folder.video.player.ui.activities.StartApp;
import henry.folder.video.player.ui.activities.VideoPlayerActivity;
import henry.folder.video.player.ui.activities.VideosActivity;
import models.VideoItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static VideosActivity videos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideosActivity.class)
                .putParcelableArrayListExtra("video_list", new ArrayList<>(Arrays.asList(new VideoItem("/v/a.mp4", 1, "a.mp4", "00:05", "", ""))))
                .putExtra("folder_name", "Movies");
        return Robolectric.buildActivity(VideosActivity.class, intent).setup().get();
    }

    private static View banner(VideosActivity activity) {
        // getChildAt returns null when the container is empty, which is how the no-ads case shows
        // up.
        return ((LinearLayout) activity.findViewById(R.id.ad_layout)).getChildAt(0);
    }

    @Test
    public void videosScreenShowsTheBanner() {
        VideosActivity activity = videos();
        assertTrue(banner(activity) instanceof AdView);
        assertTrue(banner(activity).isShown());
        assertTrue(activity.adManager.activeController instanceof AdController);
    }

    @Test
    public void failedBannersFallBackToStartAppThenInHouse() {
        // The flag is set before the activity is built, so its first banner request is the one
        // that fails.
        AdView.failNextLoad = true;
        VideosActivity activity = videos();
        assertTrue(activity.adManager.activeController instanceof StartAppAdController);
        assertTrue(banner(activity) instanceof Banner);

        AdView.failNextLoad = true;
        BannerBase.failNextLoad = true;
        activity = videos();
        assertTrue(activity.adManager.activeController instanceof AdDisplayController);
        assertEquals("Ad", ((TextView) banner(activity)).getText().toString());
    }

    @Test
    public void interstitialShowsOnTheCountedBackAndHomePressesOnly() {
        VideosActivity activity = videos();
        RecyclerView list = activity.findViewById(R.id.videos_list_recycler_view);
        StartApp.rows(list, R.id.list_file_name, R.id.list_video_duration);
        list.getChildAt(0).findViewById(R.id.video_list_cardview).performClick();
        // The row click is deferred. Idling for 150 ms lets it start the player, which is then
        // built from that started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        AdCounter.getInstance().videosAdCount = 0;
        // getShownDialogs accumulates for the whole test, so each entry is a running total:
        // presses 4 and 10 each add one dialog, giving the 1 and then the 2.
        int[] shown = new int[12];
        for (int i = 0; i < shown.length; i++) {
            if (i % 2 == 0) {
                activity.onBackPressed();
            } else {
                shadowOf(activity).clickMenuItem(android.R.id.home);
            }
            shown[i] = ShadowDialog.getShownDialogs().size();
        }
        // The fourth of every six presses.
        assertArrayEquals(new int[] {0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2}, shown);

        // Player presses start from the 2 dialogs already shown. Presses 2 and 6 add one each,
        // reaching 3 and then 4.
        AdCounter.getInstance().playerAdCount = 0;
        shown = new int[8];
        for (int i = 0; i < shown.length; i++) {
            player.onBackPressed();
            shown[i] = ShadowDialog.getShownDialogs().size();
        }
        // The second of every four presses.
        assertArrayEquals(new int[] {2, 3, 3, 3, 3, 4, 4, 4}, shown);
    }

    @Test
    public void buyEndsUnpaidAndAdsStay() {
        GoogleInAppBillingActivity billing = Robolectric.buildActivity(GoogleInAppBillingActivity.class).setup().get();
        // billingConnected already reports TRUE once setup is done, before any press.
        assertEquals(Boolean.TRUE, billing.billingConnected.getValue());
        View buy = billing.findViewById(R.id.buy_button);
        buy.performClick();
        // Idling lets the purchase flow end. The screen stays open with its buy button, and ads
        // stay allowed, as a fresh VideosActivity still getting an AdView also shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(buy.isShown());
        assertFalse(billing.isFinishing());
        assertTrue(GoogleInAppBillingActivity.canShowAds(billing));
        assertTrue(banner(videos()) instanceof AdView);
    }

    @Test
    public void ownedRemoveAdsStopsAds() {
        GoogleInAppBillingActivity billing = Robolectric.buildActivity(GoogleInAppBillingActivity.class).setup().get();
        // Test code alone marks remove-ads as owned: the store restores it.
        new PurchaseListener(billing).onProductRestored(new DataWrappers.PurchaseInfo("folder.video.player.remove_ads"));
        assertFalse(GoogleInAppBillingActivity.canShowAds(billing));

        VideosActivity activity = videos();
        assertEquals(null, banner(activity));
        // With the count at 3, the next counted call is the fourth, the point where an
        // interstitial showed in the counting case above; none shows here.
        AdCounter.getInstance().videosAdCount = 3;
        activity.maybeShowAd();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
