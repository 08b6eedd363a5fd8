/*
 * Starts one BackendServer for the class and fetches the limit with getLimit(true). It then closes
 * the server, so a getLimit(false) call can only be answered from what the first call kept.
 * Matching service and alarm numbers show that the kept copy was returned.
 */
package com.cynemex.yypassenger.data.limit;

import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.LimitEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The system limits (service and alarm numbers) are fetched at start and then read from the kept copy. */
@RunWith(RobolectricTestRunner.class)
public class LimitRepositoryTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.close();
    }

    @Test
    public void theLimitIsKeptAfterTheStartFetchedIt() {
        LimitRepository limits = Application.getAppComponent().getMessageRepository();
        // The fetched result must carry a service number, or the later comparison with the kept
        // copy would prove nothing.
        LimitEntity fetched = limits.getLimit(true).toBlocking().first();
        assertNotNull(fetched.getServiceTelphone());

        server.close();
        try {
            LimitEntity kept = limits.getLimit(false).toBlocking().first();
            assertEquals(fetched.getServiceTelphone(), kept.getServiceTelphone());
            assertEquals(fetched.getAlarmTelphone(), kept.getAlarmTelphone());
        } finally {
            // The server is started again in finally, so stopBackend has a running server to close
            // even when an assertion fails.
            server = BackendServer.start();
        }
    }
}
