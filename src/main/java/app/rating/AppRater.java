/*
 * Counts launches in the "apprater" preferences and shows the rating dialog once both thresholds
 * are met, for as long as "dontshowagain" is not true.
 */
package app.rating;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import actions.ItemHolder;
import henry.folder.video.player.R;

/**
 * Asks for a rating once the app has been launched often enough over enough days, unless the
 * user has rated.
 */
public final class AppRater implements View.OnClickListener {

    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    public Dialog dialog;

    public static void appLaunched(AppCompatActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch has been stored yet, so the first counted launch starts the
        // clock.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
        }

        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
            new AppRater().showRateDialog(activity, editor);
        }
        // commit runs after the dialog is built and writes synchronously, so the new count is
        // saved even while the dialog is open; the same editor is also handed to the rate button.
        editor.commit();
    }

    public final void showRateDialog(AppCompatActivity activity, SharedPreferences.Editor editor) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.findViewById(R.id.rate_button).setOnClickListener(new ItemHolder(this, 0, activity, editor));
        dialog.findViewById(R.id.later_button).setOnClickListener(this);
        dialog.show();
    }

    /**
     * "Later" only closes, so the launches keep counting.
     */
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
