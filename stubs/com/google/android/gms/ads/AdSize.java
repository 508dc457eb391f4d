// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdSize (banner sizes).
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(50);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
