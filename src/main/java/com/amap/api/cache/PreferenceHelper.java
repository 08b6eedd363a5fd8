/*
 * Stores boolean flags in one SharedPreferences file whose name is the given name encoded by
 * TextHelper, and reads them back with true as the default.
 */
package com.amap.api.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public final class PreferenceHelper {
    private String spName;

    public PreferenceHelper(String spName) {
        // A digits-only name is replaced by SPUtil before encoding.
        spName = !TextUtils.isDigitsOnly(spName) ? spName : "SPUtil";
        this.spName = TextHelper.encode(spName);
    }

    public final void putBoolean(Context context, String key, boolean value) {
        try {
            SharedPreferences sp = context.getSharedPreferences(this.spName, 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            if (editor != null) {
                // apply writes asynchronously on API 9 and later, and older versions use a
                // blocking commit; any failure is dropped.
                if (Build.VERSION.SDK_INT >= 9)
                    editor.apply();
                else
                    editor.commit();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true for a null context, a missing key or any failure, so only a stored false reads
     * as false.
     */
    public final boolean getBoolean(Context context, String key) {
        if (context == null) {
            return true;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(this.spName, 0);
            return sp.getBoolean(key, true);
        } catch (Throwable ignored) {
            return true;
        }
    }
}
