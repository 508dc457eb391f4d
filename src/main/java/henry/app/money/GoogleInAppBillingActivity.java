/*
 * Shows the remove-ads screen, wires its two buttons to NavClickListener, and opens an
 * IapConnector for the single remove-ads product with connection and purchase listeners attached.
 */
package henry.app.money;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.limurse.iap.IapConnector;

import ads.manager.BillingConnectionListener;
import ads.manager.NavClickListener;
import ads.manager.PurchaseListener;
import henry.folder.video.player.R;
import util.AppUtils;

import java.util.Collections;

/**
 * The remove-ads screen: buy and close buttons, connected to the store through IapConnector.
 */
public class GoogleInAppBillingActivity extends AppCompatActivity {

    public Context context;
    public IapConnector iapConnector;
    public final MutableLiveData<Boolean> billingConnected = new MutableLiveData<>();

    /**
     * Ads are shown until the remove-ads product is owned.
     */
    public static boolean canShowAds(Context context) {
        // Only a stored value of exactly 1 hides ads; any other value keeps them.
        return AppUtils.getInt(context, "ADS_REMOVED") != 1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        context = this;

        findViewById(R.id.buy_button).setOnClickListener(new NavClickListener(this, 0));
        findViewById(R.id.close_button).setOnClickListener(new NavClickListener(this, 1));

        // The product id must match the one defined in the store, and the listeners are added only
        // after the connector exists.
        iapConnector = new IapConnector(this, Collections.singletonList("folder.video.player.remove_ads"));
        iapConnector.addBillingClientConnectionListener(new BillingConnectionListener(this));
        iapConnector.addPurchaseListener(new PurchaseListener(this));
    }
}
