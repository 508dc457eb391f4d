package androidx.constraintlayout.core.state;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import ads.manager.AdManager;

/**
 * Consent steps chosen by mode. Mode 13 holds the AdManager in b: consent done loads the ads.
 * Mode 12 holds a mode-13 a_2 in b: a failed consent update ends the consent step there too.
 */
public final class a_2 implements ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((AdManager) this.b).loadAds();
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((a_2) this.b).onConsentFormDismissed(formError);
    }
}
