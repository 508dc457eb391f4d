// Stand-in for Play Billing's internal helper com.google.android.gms.internal.play_billing.zzb:
// logging and reading the response code out of a result intent.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private static final String[] CODE_NAMES = {"SERVICE_TIMEOUT", "FEATURE_NOT_SUPPORTED", "SERVICE_DISCONNECTED", "OK",
            "USER_CANCELED", "SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE", "ITEM_UNAVAILABLE", "DEVELOPER_ERROR", "ERROR",
            "ITEM_ALREADY_OWNED", "ITEM_NOT_OWNED"};

    /** RESPONSE_CODE of the intent's extras: missing means OK (0), no intent or extras or a non-int means ERROR (6). */
    public static int zzc(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            zzk(tag, "Got null intent or bundle!");
            return 6;
        }
        Object code = extras.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        return code instanceof Integer ? (Integer) code : 6;
    }

    /** The name of a response code, or the number for codes without one. */
    public static String zzh(int code) {
        return code >= -3 && code <= 8 ? CODE_NAMES[code + 3] : String.valueOf(code);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
