package app.listeners;

import org.json.JSONObject;

/**
 * One purchase as the store describes it in JSON.
 */
public final class PurchaseInfo {
    public final JSONObject json;

    public PurchaseInfo(JSONObject json) {
        this.json = json;
    }
}
