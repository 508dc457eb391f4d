package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;

import app.listeners.BillingResult;

import com.google.android.gms.internal.play_billing.zzhy;

/**
 * Static helpers shared by the screens: the app's preferences, the screen size and the store page.
 */
public abstract class AppUtils {

    public static final String PREFS_NAME = "folder_video_player";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as null.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as 0.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Saved playlist folders are stored under the keys "1".."NUM_OF_FILES".
     */
    public static String getFilePath(Context context, String key) {
        return getString(context, key);
    }

    /**
     * 1 marks the remove-ads product as owned, 0 as not owned.
     */
    public static void setAdsRemoved(Context context, int removed) {
        putInt(context, "ADS_REMOVED", removed);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Opens the app's store page, in the store app when there is one and in the browser otherwise.
     */
    public static void rateApp(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * The billing log event for a call that failed for reason during operation with result.
     */
    public static zzhy createLogEvent(int reason, int operation, BillingResult result) {
        return new zzhy(reason, operation, result.responseCode, result.debugMessage);
    }
}
