package ads.manager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent steps chosen by mode. Mode 13 holds the AdManager in target: consent done loads the
 * ads. Mode 12 holds a mode-13 ConsentStepListener in target: a failed consent update ends the
 * consent step there too.
 */
public final class ConsentStepListener implements ConsentForm.OnConsentFormDismissedListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int mode;
    public final Object target;

    public ConsentStepListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((AdManager) this.target).loadAds();
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentStepListener) this.target).onConsentFormDismissed(formError);
    }
}
