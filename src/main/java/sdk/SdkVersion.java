package sdk;

import android.os.Build;

public final class SdkVersion {
    /**
     * The device's API level.
     */
    public static final Integer version = Build.VERSION.SDK_INT;
}
