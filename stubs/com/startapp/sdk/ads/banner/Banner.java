// Stand-in for the StartApp SDK com.startapp.sdk.ads.banner.Banner.
package com.startapp.sdk.ads.banner;

import android.app.Activity;

public final class Banner extends BannerBase {

    public Banner(Activity activity, BannerListener listener) {
        super(activity, listener);
    }
}
