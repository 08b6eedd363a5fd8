/*
 * Checks that SharedPrefs reads an object and a list back into LimitEntity instances with their
 * fields intact. The writes and the reads each use their own SharedPrefs instance over the same
 * application. Storing null afterwards must clear each key.
 */
package com.cynemex.utils;

import com.cynemex.yypassenger.data.entity.LimitEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Objects and lists kept as JSON come back as they were stored; null clears them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharedPrefsTest {

    @Test
    public void objectsAndListsRoundTrip() {
        LimitEntity limit = new LimitEntity();
        limit.setAlarmTelphone("110");
        limit.setMaxDistance(80);
        LimitEntity other = new LimitEntity();
        other.setServiceTelphone("4006");

        new SharedPrefs(RuntimeEnvironment.getApplication()).putObject("limit", limit);
        // The list comes back in the order it was put: index 0 is the first entity and index 1 the
        // second.
        new SharedPrefs(RuntimeEnvironment.getApplication()).putList("limits", Arrays.asList(limit, other));

        SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
        assertEquals("110", prefs.getObject("limit", LimitEntity.class).getAlarmTelphone());
        List<LimitEntity> list = prefs.getList("limits", LimitEntity.class);
        assertEquals(2, list.size());
        assertEquals(Integer.valueOf(80), list.get(0).getMaxDistance());
        assertEquals("4006", list.get(1).getServiceTelphone());

        // After null is put under each key, both getters must return null rather than the earlier
        // value or an empty list.
        prefs.putList("limits", null);
        prefs.putObject("limit", null);
        assertNull(prefs.getList("limits", LimitEntity.class));
        assertNull(prefs.getObject("limit", LimitEntity.class));
    }
}
