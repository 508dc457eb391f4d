/*
 * An immutable pair of billing result and purchase list, with equals, hashCode and toString based
 * on both fields, used to complete a waiting purchases request.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchasesList;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchasesResult)) {
            return false;
        }
        PurchasesResult purchasesResult = (PurchasesResult) other;
        // BillingResult does not override equals, so two results match only when they share the
        // same BillingResult instance.
        if (!Intrinsics.areEqual(this.billingResult, purchasesResult.billingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchasesList, purchasesResult.purchasesList)) {
            return false;
        }
        return true;
    }

    public PurchasesResult(BillingResult billingResult, List purchasesList) {
        // A null for either parameter throws at once, so both fields are never null.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as billingResult times 31 plus the list hash, matching the
        // fields equals compares.
        return this.purchasesList.hashCode() + (this.billingResult.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }
}
