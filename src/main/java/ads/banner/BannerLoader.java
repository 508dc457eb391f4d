/*
 * Builds a text banner from a string resource, makes it the container's only child and hands it to
 * the listener.
 */
package ads.banner;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.sdk.ads.banner.BannerListener;

import henry.folder.video.player.R;

/**
 * The in-house banner: load puts it in the container and tells the listener.
 */
public final class BannerLoader {

    public final Activity activity;
    public final LinearLayout container;
    public BannerListener listener;

    public BannerLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public final void load() {
        TextView banner = new TextView(activity);
        banner.setText(R.string.in_house_ad);
        banner.setBackgroundResource(R.color.colorPrimary);
        // Clearing first keeps a single banner in the container when load runs again.
        container.removeAllViews();
        container.addView(banner);
        // listener is not set by the constructor, so it must be assigned before load is called.
        listener.onReceiveAd(banner);
    }
}
