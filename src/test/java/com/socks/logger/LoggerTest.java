/*
 * Checks that Logger writes through android.util.Log, captured by Robolectric's ShadowLog, only
 * while it is enabled. While enabled, an error is logged at ERROR level with the exception's
 * message; after setEnabled(false), nothing reaches the log.
 */
package com.socks.logger;

import android.app.Application;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerTest {

    @Test
    public void writesThroughAndroidLogOnlyWhenEnabled() {
        Logger.setEnabled(true);
        Logger.error(new IllegalStateException("boom"));
        // Only the newest entry is checked, since other output may have been logged before it.
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.contains("boom"));

        // The log is cleared first, so the empty check covers only what the disabled call wrote.
        ShadowLog.clear();
        Logger.setEnabled(false);
        Logger.info("quiet");
        assertTrue(ShadowLog.getLogs().isEmpty());
    }
}
