// Stand-in for the StartApp SDK com.startapp.sdk.adsbase.StartAppSDK (SDK start and consent).
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
