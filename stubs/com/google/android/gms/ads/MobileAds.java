// Stand-in for Google Mobile Ads com.google.android.gms.ads.MobileAds (SDK start).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
