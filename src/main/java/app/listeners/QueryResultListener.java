/*
 * Callback carrying a billing result and the list a query returned.
 */
package app.listeners;

import java.util.List;

public interface QueryResultListener {
    void onQueryResult(BillingResult result, List list);
}
