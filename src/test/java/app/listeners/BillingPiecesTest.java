/*
 * Robolectric checks of billing helper classes, run without a store connection. client() yields a
 * BillingClientImpl with only its logger set, so each ClickTask run against it below reports
 * ErrorCodes.NOT_READY to its listener. ClickTask's mode picks the job: 2 cancels a future on
 * timeout, 1 acknowledges, 3 queries purchases into a deferred and 4 queries products.
 * PurchaseCallback is tested both as a product-list holder and as a one-shot purchases result, and
 * BroadcastRegistrar for receiver registration.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingPiecesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private BillingClientImpl client() {
        BillingClientImpl client = new BillingClientImpl();
        client.billingLogger = new BroadcastRegistrar(context, (zzio) null);
        return client;
    }

    private static ProductDetails product(String type) {
        ProductDetails details = new ProductDetails();
        details.productType = type;
        return details;
    }

    @Test
    public void productListMustBeNonEmptyAndOfOneType() {
        PurchaseCallback callback = new PurchaseCallback();
        assertThrows(IllegalArgumentException.class, () -> callback.setProductDetailsList(new ArrayList()));
        assertThrows(IllegalArgumentException.class,
                () -> callback.setProductDetailsList(new ArrayList<>(Arrays.asList(product("inapp"), product("subs")))));
        // "inapp" beside "play_pass_subs" is accepted, unlike "inapp" beside "subs". The stored
        // owner equals the input but is unmodifiable, so add throws.
        ArrayList list = new ArrayList<>(Arrays.asList(product("inapp"), product("play_pass_subs")));
        callback.setProductDetailsList(list);
        assertEquals(list, callback.owner);
        assertThrows(UnsupportedOperationException.class, () -> ((List) callback.owner).add(product("inapp")));
    }

    @Test
    public void purchasesResultCompletesDeferredOnce() {
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
        PurchaseCallback callback = new PurchaseCallback(deferred, 0);
        BillingResult first = BillingResult.newBuilder().build();
        // The second result is ignored: the deferred completes once and keeps the first result
        // with its list ["p"].
        callback.onPurchasesResult(first, Arrays.asList("p"));
        callback.onPurchasesResult(BillingResult.newBuilder().build(), Arrays.asList());
        assertEquals(new PurchasesResult(first, Arrays.asList("p")), deferred.getCompleted());
    }

    @Test
    public void timeoutCancelsOnlyUnfinishedFutureOnce() {
        int[] timeouts = {0};
        FutureTask<Object> pending = new FutureTask<>(() -> null);
        // Mode 2 treats the runnable as a timeout hook. The first run cancels the unfinished
        // future and calls the hook, and the second run does nothing more, leaving the count at 1.
        ClickTask task = new ClickTask(pending, (Runnable) () -> timeouts[0]++, 2);
        task.run();
        task.run();
        assertTrue(pending.isCancelled());
        assertEquals(1, timeouts[0]);

        FutureTask<Object> done = new FutureTask<>(() -> null);
        done.run();
        // A future that has already run is neither cancelled nor reported, so the count stays at
        // 1.
        new ClickTask(done, (Runnable) () -> timeouts[0]++, 2).run();
        assertFalse(done.isCancelled());
        assertEquals(1, timeouts[0]);
    }

    @Test
    public void unreadyClientAnswersNotReady() {
        BillingResult[] acknowledged = {null};
        new ClickTask(client(), (AcknowledgeListener) result -> acknowledged[0] = result, 1).run();
        assertSame(ErrorCodes.NOT_READY, acknowledged[0]);
        assertEquals(-1, acknowledged[0].responseCode);
        // BillingResultBuilder copies the debug message from NOT_READY but takes the code passed
        // in, here 6.
        BillingResult rebuilt = new BillingResultBuilder(ErrorCodes.NOT_READY, 6).build();
        assertEquals(6, rebuilt.responseCode);
        assertEquals(ErrorCodes.NOT_READY.debugMessage, rebuilt.debugMessage);

        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
        // Mode 3 completes the deferred at once with NOT_READY and an empty purchase list.
        new ClickTask(client(), new PurchaseCallback(deferred, 0), 3).run();
        PurchasesResult purchases = (PurchasesResult) deferred.getCompleted();
        assertSame(ErrorCodes.NOT_READY, purchases.billingResult);
        assertTrue(purchases.purchasesList.isEmpty());

        Object[] queried = {null, null};
        // Mode 4 passes an empty ArrayList, not null, alongside NOT_READY.
        new ClickTask(client(), (QueryResultListener) (result, list) -> { queried[0] = result; queried[1] = list; }, 4).run();
        assertSame(ErrorCodes.NOT_READY, queried[0]);
        assertEquals(new ArrayList<>(), queried[1]);
    }

    @Test
    public void receiverRegistersOnceAndUnregistersOnce() {
        List<BillingResult> updates = new ArrayList<>();
        BroadcastRegistrar registrar = new BroadcastRegistrar(context, (result, purchases) -> updates.add(result), null);
        PurchasesReceiver receiver = (PurchasesReceiver) registrar.receiverOrSender;
        registrar.register();
        // Registering twice leaves one registration: one broadcast yields one update, whose
        // response code is the RESPONSE_CODE extra 7.
        registrar.register();
        assertTrue(receiver.registered);
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 7);
        context.sendBroadcast(update);
        // Broadcasts are delivered on the main looper, so it has to be idled before the updates
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates.size());
        assertEquals(7, updates.get(0).responseCode);

        registrar.unregister();
        // A second unregister does not throw, and later broadcasts no longer reach the listener.
        registrar.unregister();
        assertFalse(receiver.registered);
        context.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates.size());
    }
}
