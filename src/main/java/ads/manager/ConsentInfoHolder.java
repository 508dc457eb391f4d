/*
 * Holds the UMP consent information, with one static instance that AdManager creates on first use
 * and then shares.
 */
package ads.manager;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoHolder {

    public static ConsentInfoHolder instance;
    public final ConsentInformation consentInfo;

    public ConsentInfoHolder(Context context) {
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

}
