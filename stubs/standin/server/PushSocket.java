/*
 * Pushes are stored per account, keyed by pushUuid in insertion order, before any send is tried.
 * So an account that is away gets them, in the order they were made, on its next successful LOGIN,
 * and each stays queued until a PUSH_RESPONSE from the socket logged in as that account removes
 * it. The account uuid set at login rides on the socket's attachment. A socket that has not logged
 * in still gets answers to heartbeats and location queries, but its acknowledgements and
 * SEND_LOCATION are dropped. onMessage and onClose hold the shared BackendServer lock, and
 * startAndWait blocks until onStart or a server-level onError releases the latch, failing after
 * ten seconds.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.service.socket.SocketData;
import com.cynemex.yypassenger.service.socket.SocketPushContent;
import com.cynemex.yypassenger.service.socket.message.GetDriverLocationMessage;
import com.cynemex.yypassenger.service.socket.message.GetDriverLocationResponseMessage;
import com.cynemex.yypassenger.service.socket.message.GetOrderLocationMessage;
import com.cynemex.yypassenger.service.socket.message.GetOrderLocationResponseMessage;
import com.cynemex.yypassenger.service.socket.message.HeartBeatMessage;
import com.cynemex.yypassenger.service.socket.message.LoginMessage;
import com.cynemex.yypassenger.service.socket.message.LoginResponseMessage;
import com.cynemex.yypassenger.service.socket.message.PushMessage;
import com.cynemex.yypassenger.service.socket.message.PushResponseMessage;
import com.cynemex.yypassenger.service.socket.message.SendLocationMessage;
import com.cynemex.yypassenger.service.socket.message.base.Message;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static standin.server.Records.newUuid;

/**
 * STAND-IN backend (see BackendServer): the websocket the app's SocketService talks to, in the
 * protocol of service.socket.message: LOGIN with the session token (answered LOGIN_RESPONSE),
 * HEART_BEAT (answered in kind), SEND_LOCATION (kept as the passenger's position), GET_LOCATION and
 * GET_LOCATION_ORDER (answered with the driver's position, and the fare so far), PUSH_RESPONSE
 * (acknowledges a push). Pushes go to the account's logged-in socket and are kept until
 * acknowledged: a push made while the app is away is sent when it logs in again.
 */
final class PushSocket extends WebSocketServer {

    private final BackendServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    /** account uuid -> its logged-in socket */
    private final Map<String, WebSocket> sockets = new HashMap<>();
    /** account uuid -> pushUuid -> the PUSH message text, until acknowledged */
    private final Map<String, Map<String, String>> unacknowledged = new HashMap<>();
    /** account uuid -> last reported position {lat, lng} */
    final Map<String, double[]> positions = new HashMap<>();

    PushSocket(BackendServer server, InetSocketAddress address) {
        super(address);
        this.server = server;
        setReuseAddr(true);
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || startError != null) {
            throw new IllegalStateException("socket did not start", startError);
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /**
     * Pushes opCode about an order to an account (SocketPushContent in a PushMessage), now if its
     * socket is logged in, else when it logs in.
     */
    void push(String userUuid, int opCode, String orderUuid, String title, String content) {
        SocketData data = new SocketData();
        data.setOrderUuid(orderUuid);
        data.setTitle(title);
        data.setContent(content);
        SocketPushContent push = new SocketPushContent();
        push.appId = AppConfig.appId;
        push.opCode = opCode;
        push.to = userUuid;
        push.needJPush = false;
        push.pushUuid = newUuid();
        push.data = data;
        String text = JSON.toJSONString(new PushMessage(JSON.toJSONString(push)));
        unacknowledged.computeIfAbsent(userUuid, k -> new LinkedHashMap<>()).put(push.pushUuid, text);
        BackendServer.log("push " + opCode + " to " + userUuid + " (order " + orderUuid + ")");
        WebSocket socket = sockets.get(userUuid);
        if (socket != null && socket.isOpen()) {
            socket.send(text);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        BackendServer.log("socket opened from " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (server.lock) {
            sockets.values().remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
        BackendServer.log("socket error: " + ex);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        BackendServer.log("socket <- " + text);
        if (text == null || text.isEmpty() || "null".equals(text)) {
            return;
        }
        synchronized (server.lock) {
            Message message = JSON.parseObject(text, Message.class);
            if (message == null || message.getType() == null) {
                return;
            }
            String userUuid = conn.getAttachment();
            switch (message.getType()) {
                case LOGIN:
                    login(conn, JSON.parseObject(text, LoginMessage.class));
                    break;
                case HEART_BEAT:
                    conn.send(JSON.toJSONString(new HeartBeatMessage(message.getClientUuid())));
                    break;
                case PUSH_RESPONSE:
                    PushResponseMessage ack = JSON.parseObject(text, PushResponseMessage.class);
                    if (userUuid != null && unacknowledged.containsKey(userUuid)) {
                        unacknowledged.get(userUuid).remove(ack.getPushUuid());
                    }
                    break;
                case SEND_LOCATION:
                    SendLocationMessage location = JSON.parseObject(text, SendLocationMessage.class);
                    if (userUuid != null) {
                        positions.put(userUuid, new double[]{location.getLat(), location.getLng()});
                    }
                    break;
                case GET_LOCATION:
                    double[] driver = server.orders.driverPosition(JSON.parseObject(text, GetDriverLocationMessage.class).getDriverUuid());
                    if (driver != null) {
                        conn.send(JSON.toJSONString(new GetDriverLocationResponseMessage(driver[0], driver[1])));
                    }
                    break;
                case GET_LOCATION_ORDER:
                    double[] car = server.orders.orderPosition(JSON.parseObject(text, GetOrderLocationMessage.class).getOrderUuid());
                    if (car != null) {
                        conn.send(JSON.toJSONString(new GetOrderLocationResponseMessage(car[0], car[1], car[2])));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** Accepts a passenger's session token; then sends the pushes it has not acknowledged yet. */
    private void login(WebSocket conn, LoginMessage login) {
        JSONObject user = server.accounts.userByToken(login.getToken());
        conn.send(JSON.toJSONString(new LoginResponseMessage(user != null)));
        if (user == null) {
            return;
        }
        String uuid = user.getString("uuid");
        conn.setAttachment(uuid);
        sockets.put(uuid, conn);
        for (String pending : unacknowledged.getOrDefault(uuid, new LinkedHashMap<>()).values()) {
            conn.send(pending);
        }
    }
}
