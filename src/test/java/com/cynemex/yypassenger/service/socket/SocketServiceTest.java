/*
 * Logs in, creates an express order, starts the socket service and has the server accept the
 * order. It then waits for the service to post the matching event on the default EventBus. The
 * test itself is the subscriber, so it registers before the service is created. In finally it
 * destroys the service and unregisters, so a failing assert leaves neither running.
 */
package com.cynemex.yypassenger.service.socket;

import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.event.SocketEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** With a saved session the socket logs in and hears the driver take the order (push 1006). */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    private static final String MOBILE = "13805350002";
    /**
     * Copy-on-write list, because events may be added from another thread while the test reads it.
     */
    private final List<SocketEvent> taken = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onSocketEvent(SocketEvent event) {
        // Only code 101 events are kept. Their first field must carry the accepted order's uuid.
        if (event.code == 101) {
            taken.add(event);
        }
    }

    @Test
    public void logsInOverTheSocketAndHearsTheOrderTaken() {
        try (BackendServer server = BackendServer.start()) {
            Host.logIn(server, MOBILE);
            String orderUuid = Host.expressOrder(37.4770, 121.4470);
            EventBus.getDefault().register(this);
            ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
            try {
                server.acceptOrder(orderUuid);
                // Polls in 100 ms steps, at most 100 times (about 10 s), and stops as soon as an
                // event arrives.
                for (int i = 0; i < 100 && taken.isEmpty(); i++) {
                    Host.idle(100);
                }
                assertFalse("no order-taken event", taken.isEmpty());
                assertEquals(orderUuid, taken.get(0).first);
            } finally {
                service.destroy();
                EventBus.getDefault().unregister(this);
            }
        }
    }
}
