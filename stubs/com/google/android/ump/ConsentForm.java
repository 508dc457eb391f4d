// Stand-in for Google UMP com.google.android.ump.ConsentForm (its dismiss listener).
package com.google.android.ump;

public final class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
