// Stand-in for Play Billing's com.android.billingclient.api.ProxyBillingActivity: the screen that
// hands billing dialog results back through its ResultReceiver d.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    public ResultReceiver d;
}
