package com.cynemex.yypassenger.util;

import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.R;

/**
 * "Check for updates" in the settings. The backend offers no update service, so the installed
 * version is the latest one there is, and the user is told so.
 */
public class AppUpdater {

    /**
     * Makes no network call; this toast is always shown.
     */
    public static void checkUpdate() {
        ToastUtils.getInstance().show(R.string.lib_latest_version);
    }
}
