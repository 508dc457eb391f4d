// Stand-in for the Android-InAppBilling library com.limurse.iap.DataWrappers (PurchaseInfo only).
package com.limurse.iap;

public final class DataWrappers {

    public static final class PurchaseInfo {
        private final String sku;

        public PurchaseInfo(String sku) {
            this.sku = sku;
        }

        public String getSku() {
            return sku;
        }
    }
}
