/*
 * Resumes ad loading when the consent form closes by calling loadAds on the wrapper's target,
 * whether or not a form error occurred; that target must be an AdManager or the cast throws.
 */
package ads.manager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentStepListener wrapper;

    public ConsentDismissListener(ConsentStepListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((AdManager) this.wrapper.target).loadAds();
    }

}
