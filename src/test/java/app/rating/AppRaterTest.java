/*
 * Exercises the rate-the-app prompt under Robolectric by calling AppRater.appLaunched on a real
 * activity while editing its "apprater" preferences between calls. Rewriting date_firstlaunch
 * keeps the launch count and the time since first launch apart, so each can be too small on its
 * own. Once the prompt appears, a click on its rate button must store dontshowagain, dismiss the
 * dialog and start an ACTION_VIEW intent.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import henry.folder.video.player.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    @Test
    public void raterAppearsByItsRuleAndRateStoresDontShowAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);

        // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms; the trailing 1000L makes the last
        // multiplication run in long arithmetic.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L;

        // Four launches over three days: too few.
        prefs.edit().putLong("date_firstlaunch", threeDaysAgo).commit();
        for (int i = 0; i < 4; i++) {
            AppRater.appLaunched(activity);
        }
        // The fifth launch, first used today: too early.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis()).commit();
        AppRater.appLaunched(activity);
        assertNull(ShadowDialog.getLatestDialog());

        // Enough launches over three days: it asks.
        prefs.edit().putLong("date_firstlaunch", threeDaysAgo).commit();
        AppRater.appLaunched(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rate_button).performClick();
        // The click's effects are checked only after the main looper has run the work due within
        // the next 150 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // With dontshowagain stored, a further launch must show nothing: the latest dialog is
        // still the same one, and only one was ever shown.
        AppRater.appLaunched(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
