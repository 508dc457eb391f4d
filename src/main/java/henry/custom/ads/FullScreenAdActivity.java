package henry.custom.ads;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import henry.folder.video.player.R;

/**
 * The in-house full-screen ad, shown when no network interstitial is ready. Close finishes it.
 */
public class FullScreenAdActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);
        findViewById(R.id.full_screen_ad_close).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        finish();
    }
}
