package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the service's backend server (the HTTP API under app_config_host and the websocket
 * under app_config_websocket), which can't be had here. It runs on this machine: HTTP on
 * 127.0.0.1:18080 (JDK com.sun.net.httpserver), the socket on 127.0.0.1:18081 (Java-WebSocket's
 * server, {@link PushSocket}). State is kept in memory and every answer is computed from the
 * requests: accounts and login codes ({@link Accounts}), places and nearby cars ({@link Places}),
 * fares ({@link Fares}), orders and their trips ({@link Orders}), carpool lines ({@link Carpool}),
 * wallet, coupons and invoices ({@link Wallet}), and the service's lists and settings
 * ({@link Catalog}).
 *
 * <p>Every answer is the envelope {"code", "msg", "data"} (200 = success). Requests must carry
 * the signature of the app's request interceptor (query appid, token, timestamp, sign = MD5 of the
 * sorted query and form fields plus "&key=" + the app secret), else 10003; a {@code token/...}
 * path without a valid session answers 10010 (10012 when the same account has logged in again
 * since).
 *
 * <p>Control methods for a run or a test (the drivers' side of the service):
 * {@link #lastCode(String)}, {@link #acceptOrder(String)}, {@link #arrive(String)},
 * {@link #startTrip(String)}, {@link #finishTrip(String)}, {@link #moveDriver(String, double, double)},
 * {@link #ban(String)} and {@link #lastOrderUuid()}; each order change is pushed over the socket.
 */
public final class BackendServer implements AutoCloseable {

    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = 18080;
    public static final int SOCKET_PORT = 18081;

    static final String PASSENGER = "/api/v1/passenger/";
    static final String TOKEN = PASSENGER + "token/";
    static final String ORDER = TOKEN + "order/";
    static final String COMMON = "/api/v1/common/";
    static final String V2_PASSENGER = "/api/v2/passenger/";
    static final String V2_COMMON = "/api/v2/common/";
    static final String FILES = "/files/";

    /** The base URL the app is pointed at (app_config_host); file and image links are built on it. */
    static final String BASE_URL = "http://" + HOST + ":" + HTTP_PORT;

    /** One lock for all state: HTTP threads, the socket thread and control methods take turns. */
    final Object lock = new Object();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    final Accounts accounts;
    final Wallet wallet;
    final Orders orders;
    final PushSocket socket;
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer() throws Exception {
        accounts = new Accounts(this);
        wallet = new Wallet(this);
        socket = new PushSocket(this, new InetSocketAddress(HOST, SOCKET_PORT));
        orders = new Orders(this);
        accounts.register(routes);
        wallet.register(routes);
        orders.register(routes);
        new Carpool(this).register(routes);
        new Catalog().register(routes, prefixRoutes);

        http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
    }

    /** Binds both ports and starts serving; close() stops both. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            server.socket.startAndWait();
            log("HTTP on " + BASE_URL + ", socket on ws://" + HOST + ":" + SOCKET_PORT);
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in backend could not start", e);
        }
    }

    @Override
    public void close() {
        socket.shutdown();
        http.stop(0);
        executor.shutdownNow();
        log("stopped");
    }

    // ------------------------------------------------------------------ control methods

    /** The last login code generated for this mobile (also logged when sent), or null. */
    public String lastCode(String mobile) {
        synchronized (lock) {
            return accounts.lastCode(mobile);
        }
    }

    /** The uuid of the most recently created order (any kind), or null. */
    public String lastOrderUuid() {
        synchronized (lock) {
            return orders.lastOrderUuid();
        }
    }

    /** A driver takes the order: pushes 1006 (1010 for a booking). */
    public void acceptOrder(String orderUuid) {
        synchronized (lock) {
            orders.accept(orderUuid);
        }
    }

    /** The driver arrives at the pick-up point: pushes 1002. */
    public void arrive(String orderUuid) {
        synchronized (lock) {
            orders.arrive(orderUuid);
        }
    }

    /** The passenger is on board: pushes 1003. */
    public void startTrip(String orderUuid) {
        synchronized (lock) {
            orders.startTrip(orderUuid);
        }
    }

    /** The trip ends at the destination; the fare is computed and the order awaits payment: pushes 1004. */
    public void finishTrip(String orderUuid) {
        synchronized (lock) {
            orders.finishTrip(orderUuid);
        }
    }

    /** Puts the order's driver at lat/lng (answered to the socket's location requests). */
    public void moveDriver(String orderUuid, double lat, double lng) {
        synchronized (lock) {
            orders.moveDriver(orderUuid, lat, lng);
        }
    }

    /** Bans the account of this mobile: its sessions end and 3020 is pushed to it. */
    public void ban(String mobile) {
        synchronized (lock) {
            accounts.ban(mobile);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(FILES)) {
                serveFile(exchange, path.substring(FILES.length()));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                for (Map.Entry<String, Route> prefix : prefixRoutes.entrySet()) {
                    if (path.startsWith(prefix.getKey())) {
                        route = prefix.getValue();
                    }
                }
            }
            String page = route == null ? webPage(readCall(exchange, path)) : null;
            if (page != null) {
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = readCall(exchange, path);
            String answer;
            synchronized (lock) {
                answer = answer(call, route);
            }
            log(exchange.getRequestMethod() + " " + path + " " + call.form + " -> " + abbreviate(answer));
            send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("failed " + path + ": " + e);
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The web pages the app opens: activities, help answers, about (with the app's version), online
     * service and sharing (for the token's passenger), the safety page (with the passenger's own
     * order, when one is named), and the cancel and fare rules of an order or car type; null for
     * what it does not know.
     */
    private String webPage(Call call) {
        String title = null, body = null, id = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".html", "");
        synchronized (lock) {
            call.user = accounts.userByToken(call.query.get("token"));
            String name = call.user == null ? null
                    : call.user.getString("nickname") != null ? call.user.getString("nickname") : call.user.getString("mobile");
            String[] help = Catalog.helpQuestion(id);
            if (call.path.startsWith("/h5/activity/")) {
                title = body = Catalog.activityTitle(id);
            } else if (call.path.startsWith("/h5/help/") && help != null) {
                title = help[0];
                body = help[2];
            } else if (call.path.equals("/h5/common/about.yueyue") && call.str("version") != null) {
                title = "关于我们";
                body = "YY出行乘客端 版本 " + call.str("version");
            } else if (call.path.equals("/kf/passenger/index") && name != null) {
                title = "在线客服";
                body = name + "，您好，请问有什么可以帮您？" + (call.str("orderUuid") == null ? "" : "（订单 " + call.str("orderUuid") + "）");
            } else if (call.path.equals("/yue/share_passenger") && name != null) {
                title = "邀请好友";
                body = name + " 邀请您使用YY出行";
            } else if (call.path.equals("/h5/passenger/cancelRule.yueyue") && call.str("orderUuid") != null) {
                title = "取消规则";
                body = orders.cancelRule(call.str("orderUuid"));
            } else if (call.path.equals("/h5/common/rulePrice.yueyue")) {
                title = "计价规则";
                body = call.str("orderUuid") != null ? orders.fareRule(call.str("orderUuid"))
                        : Fares.rule(call.integer("carType", 0), null);
                for (Object[] city : Places.CITIES) {
                    if (body != null && ("city-" + city[0]).equals(call.str("cityUuid"))) {
                        body = city[1] + "，" + body;
                    }
                }
            } else if (call.path.equals("/baojing") && name != null) {
                title = "一键报警";
                body = name + " 的位置：" + call.str("lat") + "," + call.str("lng") + "，报警电话 110";
                String orderId = call.str("orderid");
                if (orderId != null) {
                    call.query.put("orderUuid", orderId);
                    try {
                        JSONObject order = orders.own(call);
                        body += "；行程 " + order.getString("originAddress") + " → " + order.getString("destAddress");
                    } catch (ApiError unknown) {
                        return null;
                    }
                }
            }
        }
        return title == null || body == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
    }

    /** Checks the signature and the session, runs the route and wraps its result in the envelope. */
    private String answer(Call call, Route route) {
        JSONObject envelope = new JSONObject(true);
        try {
            if (!signed(call)) {
                throw new ApiError(10003, "签名错误");
            }
            call.user = accounts.userByToken(call.query.get("token"));
            if (call.path.contains("/token/") && call.user == null) {
                throw accounts.sessionError(call.query.get("token"));
            }
            Object data = route.answer(call);
            envelope.put("code", 200);
            envelope.put("msg", "成功");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", e.data);
        } catch (RuntimeException e) {
            log("error in " + call.path + ": " + e);
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("msg", "服务器错误");
            envelope.put("data", null);
        }
        return JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
    }

    /** The request interceptor's signature over the query and form fields (CONTRACTS.md). */
    private boolean signed(Call call) {
        if (!AppConfig.appId.equals(call.query.get("appid")) || call.query.get("sign") == null) {
            return false;
        }
        List<String[]> pairs = new ArrayList<>();
        for (Map<String, String> fields : Arrays.asList(call.query, call.form)) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (!"sign".equals(e.getKey())) {
                    pairs.add(new String[]{e.getKey(), e.getValue()});
                }
            }
        }
        pairs.sort(Comparator.comparing((String[] p) -> p[0]).thenComparing(p -> p[1]));
        StringBuilder text = new StringBuilder();
        for (String[] p : pairs) {
            text.append(p[0]).append('=').append(p[1]).append('&');
        }
        text.append("key=").append(AppConfig.appSecret);
        return md5Hex(text.toString()).equals(call.query.get("sign"));
    }

    private Call readCall(HttpExchange exchange, String path) throws IOException {
        Call call = new Call(path);
        parseForm(exchange.getRequestURI().getRawQuery(), call.query);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type == null || body.length == 0) {
            return call;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.form);
        } else if (type.startsWith("application/json")) {
            call.json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            call.readMultipart(type, body);
        }
        return call;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    // ------------------------------------------------------------------ files (uploaded avatars, generated images)

    /** Keeps bytes under a name and answers the URL they are served at. */
    String storeFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return BASE_URL + FILES + name;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (lock) {
            bytes = files.get(name);
        }
        if (bytes == null && name.endsWith(".png")) {
            bytes = Catalog.picture(name);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String abbreviate(String text) {
        return text.length() > 300 ? text.substring(0, 300) + "..." : text;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** One endpoint: computes the envelope's data from the call, or throws an ApiError. */
    interface Route {
        Object answer(Call call) throws ApiError;
    }
}
