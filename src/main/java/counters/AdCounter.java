package counters;

/**
 * Counts back presses across screens, so the interstitial comes on a fixed turn.
 */
public final class AdCounter {

    private static AdCounter instance;

    public int videosAdCount;
    public int playerAdCount;

    public static synchronized AdCounter getInstance() {
        if (instance == null) {
            instance = new AdCounter();
        }
        return instance;
    }
}
