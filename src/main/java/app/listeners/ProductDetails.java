package app.listeners;

/**
 * A product offered in a purchase flow; productType is "inapp", "subs" or "play_pass_subs".
 */
public final class ProductDetails {
    public String productType;
}
