package util.random;

import platform.PlatformRandom;
import sdk.SdkVersion;

public abstract class RandomSource {
    public static final RandomSeed defaultSeed = new RandomSeed(0);
    public static final BaseRandom defaultRandom;

    static {
        // The platform implementation is used when the SDK level is unknown or at least 34.
        Integer sdkVersion = SdkVersion.version;
        // A null SDK level counts as new enough, so only a known level below 34 selects
        // RandomProvider.
        defaultRandom = sdkVersion == null || sdkVersion.intValue() >= 34 ? new PlatformRandom() : new RandomProvider();
    }

}
