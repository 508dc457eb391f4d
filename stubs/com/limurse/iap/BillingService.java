// Stand-in for the Android-InAppBilling library com.limurse.iap.BillingService: f is its handler
// for queried purchases. The stand-in store has no purchase to process; it only logs the answer.
package com.limurse.iap;

import android.util.Log;

import app.listeners.BillingResult;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class BillingService {

    public static void f(BillingService service, Function1 converter, String type, BillingResult result, ArrayList purchases) {
        Log.d("BillingService", type + ": " + result + ", " + (purchases == null ? 0 : purchases.size()) + " purchases");
    }
}
