/*
 * Runs a started Android service that keeps one WebSocket connection to serverUrl while the
 * passenger repository reports a login, logs in over it, and passes server messages to the app as
 * EventBus SocketEvents. Two main-thread Handler tasks share the socket. One runs every 15 seconds
 * and reconnects or sends heartbeat probes. The other runs every 10 seconds and uploads the latest
 * AMap fix built by buildLocationMessage. onSocketEvent takes commands from the app, while the
 * inner SocketClient turns server pushes into events and acknowledgements and updates the order
 * and position type used by uploads.
 */
package com.cynemex.yypassenger.service.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.event.SocketEvent;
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

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 长链接服务
 **/
public class SocketService extends Service implements AMapLocationListener {

    private static ServiceListener serviceListener;

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the service is alive.
     */
    private static SocketService instance;

    /**
     * Starts the service with an explicit intent; startService on a running service does not
     * create a second instance, so onCreate, and the first connect, run only once per service
     * lifetime.
     */
    public static void launch(Context context) {
        com.socks.logger.Logger.info("SocketService 尝试开启！");
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClass(context, SocketService.class);
        context.startService(intent);
    }

    /**
     * Static and read by connect each time it builds a client, so a new value takes effect on the
     * next connection, not the one already open.
     */
    private static String serverUrl = "";

    public static void setServerUrl(String serverUrl) {
        SocketService.serverUrl = serverUrl;
    }


    /**
     * Assigned during onCreate by injectSocketService; left non-private so the members injector in
     * this package can set them directly.
     */
    public PassengerRepository userRepository;
    OrderRepository orderRepository;
    AMapManager locationRepository;

    /**
     * Copied from the passenger record in onOpen and cleared by disconnect; every outgoing message
     * carries clientUuid, and event 1 compares token against a fresh fetch to decide whether to
     * reconnect.
     */
    private String token;

    private String clientUuid;

    //长链接工具
    private SocketClient socketClient;
    //定位工具
    AMapLocationClient locationClient;
    //城市编码
    private String adCode = null;
    //定位失败次数
    private int locationFailCount = 0;
    //存放定位数据
    private LatLng currentLatLng;
    /**
     * Bearing, speed, altitude and locationTime are overwritten together with currentLatLng on
     * each successful fix and read by buildLocationMessage.
     */
    private float bearing;
    private float speed;
    private double altitude;
    private long locationTime;
    //上次更新我的位置时间
    private long lastLocationTime;
    /**
     * Position used in the previously built location message, kept only to compute the distance to
     * the next one.
     */
    private LatLng lastLatLng;
    /**
     * Order and position type attached to every periodic upload; set by event 501 and by
     * dispatchPushContent, and cleared there on opCodes 1004, 1008 and 1011.
     */
    private String orderUuid;
    private String positionType;

    public void setOrderUuid(String uuid) {
        orderUuid = uuid;
    }

    //定时线程
    private Handler handler = new Handler();
    //定时检测长链接的是否还在
    private Runnable connectionCheckTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(connectionCheckTask);
            // Reconnects when the user is logged out, no client exists, or the server has not
            // confirmed the login; when logged out, connect leaves the socket alone but still
            // reschedules both tasks.
            if (!userRepository.isLoggedIn() || socketClient == null || !socketClient.socketLoggedIn) {
                //未连接或未登录，则重新连接
                connect();
            } else {
                // The socket is up and logged in here, so only silence is checked; checkHeartbeat
                // sends heartbeats before it falls back to reconnecting.
                socketClient.checkHeartbeat();
            }
            // Re-posts itself every 15 seconds for the life of the service; only
            // cancelScheduledTasks stops the loop.
            handler.postDelayed(connectionCheckTask, 15 * 1000);//在这里调用runnable
        }
    };
    //定时上传乘客的位置
    private Runnable locationUploadTask = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(locationUploadTask);
            Log.i("test", "!!!上传乘客位置 postionType = " + positionType + " ,orderUuid = " + orderUuid);
            // socketClient can be null while logged out, and sending on a socket that is not open
            // throws; catching here keeps the reschedule below from being skipped.
            try {
                //上传乘客的当前位置
                socketClient.sendLocation(orderUuid, clientUuid, positionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every 10 seconds, unlike the 15 second connection check; connect starts both after a
            // 5 second delay.
            handler.postDelayed(locationUploadTask, 10 * 1000);//在这里调用runnable
        }
    };

    /**
     * Forwards socket errors, closes and parse failures to userRepository.sendNotification, but
     * only while logged in; the result and any error of that call are only logged.
     */
    private void reportDisconnect(String result, String message) {
        if (userRepository.isLoggedIn()) {
            userRepository.sendNotification(result, message)
                    .compose(RxSchedulers.debounce())
                    .subscribe(com.socks.logger.Logger::error, com.socks.logger.Logger::error);
        }
    }

    /**
     * The service is only started, never bound, so binding gets no interface.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.socks.logger.Logger.info("SocketService 已启动！");
        // Set before listeners and injection, so anything reacting to onStarted already sees the
        // live instance.
        instance = this;
        if (serviceListener != null) {
            serviceListener.onStarted();
        }
        EventBus.getDefault().register(this);
        // Must run before connect below, which reads userRepository.
        Application.getAppComponent().injectSocketService(this);
        //建立定位
        initLocationClient();
        //尝试连接
        connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.socks.logger.Logger.info("SocketService 已销毁！");
        EventBus.getDefault().unregister(this);
        // Tasks are cancelled before the socket closes so neither can use or rebuild the client
        // afterwards.
        cancelScheduledTasks();
        if (socketClient != null) {
            socketClient.close();
        }
        socketClient = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        instance = null;
    }

    /**
     * When logged in, replaces any existing client with a new one for serverUrl. In every case it
     * then restarts both periodic tasks 5 seconds out, so a logged-out service keeps retrying
     * every 15 seconds until a login appears.
     */
    private void connect() {
        if (userRepository.isLoggedIn()) {
            try {
                com.socks.logger.Logger.info("建立新的长链接！！！");
                // A malformed URL throws here and is caught below, before the old client is
                // closed, so the old connection stays and the tasks are still rescheduled.
                URI uri = new URI(serverUrl);
                // The old connection is closed so it does not stay open next to the new one; its
                // onClose still runs and is reported.
                if (socketClient != null) {
                    socketClient.close();
                }
                socketClient = new SocketClient(uri);
                // Opening is asynchronous in Java-WebSocket; login is sent later from onOpen.
                socketClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //取消定时线程
        cancelScheduledTasks();
        //延迟开启定时更新
        handler.postDelayed(connectionCheckTask, 5 * 1000);//在这里调用runnable
        handler.postDelayed(locationUploadTask, 5 * 1000);
    }

    /**
     * Stops the tasks and drops the socket and credentials without rescheduling, so nothing
     * reconnects until connect is called again, for example by event 1.
     */
    private void disconnect() {
        cancelScheduledTasks();
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.close();
        }
        socketClient = null;
        token = null;
        clientUuid = null;
    }

    private void cancelScheduledTasks() {
        if (connectionCheckTask != null) {
            handler.removeCallbacks(connectionCheckTask);
        }
        if (locationUploadTask != null) {
            handler.removeCallbacks(locationUploadTask);
        }
    }

    //开始定位
    public void initLocationClient() {
        //初始化定位客户端
        locationClient = new AMapLocationClient(this);
        //动态设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //高精度定位
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔5秒
        option.setInterval(5 * 1000);
        //支持传感器
        option.setSensorEnable(true);
        //设置定位参数
        locationClient.setLocationOption(option);
        //开始定位
        locationClient.startLocation();
        //设置监听
        locationClient.setLocationListener(this);
    }

    /**
     * Returns null until a client uuid and a nonzero fix exist. distance is the straight-line gap
     * in kilometres since the last built message, for example 250 m gives 0.25, and is 0 for the
     * first message.
     */
    public SendLocationMessage buildLocationMessage(String orderUuid, String tripCode, String positionCode, String clientUuid) {
        if (clientUuid == null || currentLatLng == null || currentLatLng.latitude == 0 || currentLatLng.longitude == 0) {
            return null;
        }
        String uploadTime = "" + lastLocationTime;
        double distance = 0;
        if (lastLatLng != null) {
            // calculateLineDistance returns metres, so dividing by 1000 gives kilometres.
            distance = AMapUtils.calculateLineDistance(currentLatLng, lastLatLng) / 1000;
        }
        // Moves on every build, even when the fix is unchanged, so distance measures consecutive
        // uploads rather than consecutive fixes.
        lastLatLng = currentLatLng;
        SendLocationMessage message = new SendLocationMessage(orderUuid, tripCode,
                positionCode, distance,
                currentLatLng.latitude, currentLatLng.longitude, bearing, speed, altitude);
        // Uses the timestamp AMap gave the fix, not lastLocationTime, which is the phone time when
        // the fix arrived.
        message.setUploadTime(locationTime);
        message.setClientUuid(clientUuid);
        message.setAppid(AppConfig.appId);
        return message;
    }

    /**
     * AMap calls this at the 5 second interval set in initLocationClient. A success overwrites the
     * fields buildLocationMessage reads. A failure keeps the last good fix and only raises
     * locationFailCount.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        String msg;
        if (amapLocation != null) {
            // An error code of 0 is AMap's success value.
            if (amapLocation.getErrorCode() == 0) {
                locationFailCount = 0;
                lastLocationTime = System.currentTimeMillis();
                currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                String tempCity = amapLocation.getCity();
                if (tempCity != null && tempCity.endsWith("市")) {
                    tempCity = tempCity.substring(0, tempCity.length() - 1);
                }
                bearing = amapLocation.getBearing();
                altitude = amapLocation.getAltitude();
                speed = amapLocation.getSpeed();
                adCode = amapLocation.getAdCode();
                locationTime = amapLocation.getTime();
            } else {
                // currentLatLng keeps the previous fix, so uploads continue to send it during
                // failures.
                locationFailCount++;
                msg = "定位失败，错误码：" + amapLocation.getErrorCode();
                com.socks.logger.Logger.error(msg);
            }
        } else {
            locationFailCount++;
            msg = "定位失败";
            com.socks.logger.Logger.error(msg);
        }
    }

    /**
     * Delivered on the main thread, the same thread the Handler tasks run on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.code) {
            // Reconnects at once when there is no open socket; otherwise it fetches the passenger
            // and reconnects only if its token differs from the one used for the current login.
            case 1:
                if (socketClient == null || !socketClient.isOpen()) {
                    //重新登陆
                    connect();
                } else {
                    //检测重新登陆
                    userRepository.getPassenger()
                            .compose(RxSchedulers.debounce())
                            .subscribe(r -> {
                                //判断是否登陆
                                if (!r.getToken().equals(token)) {
                                    connect();
                                }
                            }, com.socks.logger.Logger::error);
                }
                break;
            case 2:
                disconnect();
                break;
            // Location queries are dropped, not queued, while the socket is closed; first and
            // second are passed on as order uuid and trip code.
            case 302:
                if (socketClient != null && socketClient.isOpen()) {
                    socketClient.sendGetOrderLocation((String) event.first, (String) event.second);
                }
                break;
            case 301:
                if (socketClient != null && socketClient.isOpen()) {
                    socketClient.sendGetDriverLocation((String) event.first);
                }
                break;
            // Sets the order when first is given and maps the order status in second to the upload
            // position type: 210 or 220 gives CKSCQ, 300 gives CKXCZ, 400 gives CKXC.
            case 501:
                if (event.first != null) {
                    setOrderUuid((String) event.first);
                }
                String po = null;
                if (event.second != null) {
                    int status = (int) event.second;
                    switch (status) {
                        case 210:
                        case 220:
                            po = "CKSCQ";
                            break;
                        case 300:
                            po = "CKXCZ";
                            break;
                        case 400:
                            po = "CKXC";
                            break;
                    }
                    //未知状态时保留原有的位置类型
                    if (po != null) {
                        positionType = po;
                    }
                }
                break;
        }
    }

    /**
     * Java-WebSocket client whose callbacks run on the library's own thread; it reads and writes
     * the outer service's token, clientUuid, orderUuid and positionType.
     */
    private class SocketClient extends org.java_websocket.client.WebSocketClient {

        //是否已登录Socket
        private boolean socketLoggedIn;
        //最后一次收到消息的时间
        private long lastMessageTime;
        //心跳尝试次数
        private int reconnectAttempts;
        //最后一条推送报文的uuid
        private String lastPushUuid = "";

        private SocketClient(URI serverUri) {
            super(serverUri);
        }

        /**
         * Sends the token and client uuid fetched in onOpen; the server's LOGIN_RESPONSE then sets
         * socketLoggedIn.
         */
        private void sendLogin() {
            LoginMessage loginMessage = new LoginMessage(LoginMessage.From.PASSENGER);
            loginMessage.setToken(token);
            loginMessage.setClientUuid(clientUuid);
            String message = JSON.toJSONString(loginMessage);
            com.socks.logger.Logger.d("登录报文：clientUuid = " + clientUuid);
            send(message);
        }

        /**
         * Any reply resets reconnectAttempts in onMessage.
         */
        private void sendHeartBeat() {
            HeartBeatMessage heartBeatMessage = new HeartBeatMessage(clientUuid);
            heartBeatMessage.setClientUuid(clientUuid);
            com.socks.logger.Logger.d("心跳报文：" + JSON.toJSONString(heartBeatMessage));
            send(JSON.toJSONString(heartBeatMessage));
        }

        /**
         * lastMessageTime starts at 0, so before the first message this equals the current epoch
         * time and checkHeartbeat counts it as silence.
         */
        private long elapsedSinceLastMessage() {
            return System.currentTimeMillis() - lastMessageTime;
        }

        /**
         * Called by connectionCheckTask every 15 seconds. After more than 15 seconds with no
         * message, each check sends a heartbeat and counts it. The fourth silent check in a row
         * rebuilds the connection.
         */
        private void checkHeartbeat() {
            //从最后一次更新到现在已经超过了15秒
            //没收到任何报文
            if (elapsedSinceLastMessage() > 15 * 1000) {
                if (reconnectAttempts < 3) {
                    reconnectAttempts++;
                    sendHeartBeat();
                } else {
                    // connect replaces this client, so the new one starts with zero attempts and
                    // no login.
                    SocketService.this.connect();
                }
            }
        }

        private void sendGetDriverLocation(String orderUuid) {
            GetDriverLocationMessage getDriverLocationMessage = new GetDriverLocationMessage(orderUuid);
            getDriverLocationMessage.setClientUuid(clientUuid);
            getDriverLocationMessage.setAppid(AppConfig.appId);
            String message = JSON.toJSONString(getDriverLocationMessage);
            com.socks.logger.Logger.d("获取司机位置报文：" + message);
            send(message);
        }

        /**
         * 发送上传定位 报文
         */
        private void sendLocation(String orderUuid, String tripCode, String positionType) {
            // Builds from the newest fix held by the service, stamped with this client's uuid.
            SendLocationMessage sendLocationMessage = buildLocationMessage(orderUuid, tripCode,
                    positionType, clientUuid);
            String message = JSON.toJSONString(sendLocationMessage);
            com.socks.logger.Logger.d("发送乘客位置报文：" + message);
            send(message);
        }

        /**
         * Acknowledges a push by its uuid with a true flag; onMessage calls it once for each new
         * non-empty pushUuid.
         */
        private void sendPushResponse(String pushUuid) {
            PushResponseMessage prm = new PushResponseMessage(pushUuid, true, null);
            prm.setClientUuid(clientUuid);
            String msg = JSON.toJSONString(prm);
            com.socks.logger.Logger.d("推送反馈报文：" + msg);
            send(msg);
        }

        private void sendGetOrderLocation(String orderUuid, String tripCode) {
            GetOrderLocationMessage getOrderLocationMessage = new GetOrderLocationMessage(orderUuid, tripCode);
            getOrderLocationMessage.setClientUuid(clientUuid);
            getOrderLocationMessage.setAppid(AppConfig.appId);
            String json = JSON.toJSONString(getOrderLocationMessage);
            com.socks.logger.Logger.d("获取司机位置报文：" + json);
            send(json);
        }

        /**
         * Each new connection starts unconfirmed. The passenger is fetched again so the login uses
         * the current token.
         */
        @Override
        public void onOpen(ServerHandshake handshakedata) {
            com.socks.logger.Logger.info("-----> onOpen <-----");
            //标识未登录
            socketLoggedIn = false;
            //获取用户信息
            userRepository.getPassenger()
                    .compose(RxSchedulers.debounce())
                    .subscribe(r -> {
                        token = r.getToken();
                        clientUuid = r.getUuid();
                        com.socks.logger.Logger.d("获取用户信息：clientUuid = " + clientUuid);
                        //发送登录
                        sendLogin();
                    }, throwable -> {
                        com.socks.logger.Logger.error(throwable);
                    });
        }

        @Override
        public void onError(Exception e) {
            reportDisconnect(e.toString(), e.getMessage());
            com.socks.logger.Logger.error("-----> onError <-----");
            e.printStackTrace();
        }

        /**
         * Any incoming text counts as a sign of life, so the timestamp and heartbeat count reset
         * before parsing, even for empty or unparseable messages.
         */
        @Override
        public void onMessage(String message) {
            //收到任何报文，更新消息时间
            lastMessageTime = System.currentTimeMillis();
            reconnectAttempts = 0;
            com.socks.logger.Logger.info("-----> onMessage <-----");
            com.socks.logger.Logger.info(message);
            if (TextUtils.isEmpty(message)) {
                return;
            }
            try {
                // Parsed twice: first as the base Message to read the type, then as the concrete
                // class for that type.
                Message msg = JSON.parseObject(message, Message.class);
                switch (msg.getType()) {
                    case LOGIN_RESPONSE://登录信号，标记是否登录成功
                        LoginResponseMessage loginResponseMessage = JSON.parseObject(message, LoginResponseMessage.class);
                        socketLoggedIn = loginResponseMessage.getSuccess();
                        com.socks.logger.Logger.info("是否登录成功：isSocketLogin = " + socketLoggedIn);
                        break;
                    case PUSH://推送消息
                        PushMessage pushMessage = JSON.parseObject(message, PushMessage.class);
                        // Returns the push's uuid, or an empty string if its content fails to
                        // parse; it has already skipped event posting for a repeat.
                        String pushUuid = handlePushMessage(pushMessage);
                        // A repeat is not acknowledged again.
                        if (lastPushUuid.equals(pushUuid)) {
                            //推送消息重复，不处理
                            return;
                        }
                        // A null uuid is stored as an empty string, so the equals calls on
                        // lastPushUuid always have a non-null receiver.
                        lastPushUuid = pushUuid == null ? "" : pushUuid;
                        com.socks.logger.Logger.d("推送报文的uuid：" + pushUuid);
                        // Empty uuids, including parse failures, are not acknowledged.
                        if (!TextUtils.isEmpty(pushUuid)) {
                            //发送推送响应消息
                            sendPushResponse(pushUuid);
                        }
                        break;
                    case GET_LOCATION_RESPONSE://获取司机位置
                        GetDriverLocationResponseMessage getDriverLocationResponseMessage =
                                JSON.parseObject(message, GetDriverLocationResponseMessage.class);
                        LatLng carLatLng = new LatLng(getDriverLocationResponseMessage.getLat(),
                                getDriverLocationResponseMessage.getLng());
                        // Both location replies post code 201 with the position; the order reply
                        // adds the total fare as second.
                        EventBus.getDefault().post(new SocketEvent(201, carLatLng));
                        break;
                    case GET_LOCATION_ORDER_RESPONSE://获取订单位置
                        GetOrderLocationResponseMessage getOrderLocationResponseMessage =
                                JSON.parseObject(message, GetOrderLocationResponseMessage.class);
                        LatLng orderLatLng = new LatLng(getOrderLocationResponseMessage.getLat(),
                                getOrderLocationResponseMessage.getLng());
                        EventBus.getDefault().post(new SocketEvent(201, orderLatLng,
                                getOrderLocationResponseMessage.getTotalFare()));
                        break;
                }
            } catch (Exception e) {
                reportDisconnect(e.toString(), e.getMessage());
                com.socks.logger.Logger.error("----->onMessage() 解析数据出现异常<-----");
                e.printStackTrace();
            }
        }

        /**
         * Only reports the close; reconnecting is left to connectionCheckTask and to event 1.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            reportDisconnect("" + code, reason);
            com.socks.logger.Logger.info("-----> onClose <-----");
            com.socks.logger.Logger.info("code = " + code + ", reason = " + reason + ", remote = " + remote);
        }

        /**
         * Parses the content string as SocketPushContent and posts an event chosen by opCode. The
         * first group posts 102 and runs dispatchPushContent. 1006 and 1010 post 101 with the
         * order id. Other groups post 103 or 104 with title and content, or 400 with the data.
         * Unlisted codes post nothing.
         */
        private String handlePushMessage(PushMessage pushMessage) {

            String content = pushMessage.getContent();
            SocketPushContent socketPushContent;
            try {
                socketPushContent = JSON.parseObject(content, SocketPushContent.class);
                // A repeated push returns its uuid without posting anything again.
                if (lastPushUuid.equals(socketPushContent.pushUuid)) {
                    return socketPushContent.pushUuid;
                }
                // A missing opCode fails to unbox here; the catch below reports it and returns an
                // empty uuid.
                switch (socketPushContent.opCode) {
                    case 1000:
                    case 1001:
                    case 1002:
                    case 1003:
                    case 1004:
                    case 1008:
                    case 1009:
                    case 1011:
                    case 2120:
                    case 2125:
                    case 2142:
                    case 2145:
                    case 2160:
                    case 2170:
                    case 3007:
                        EventBus.getDefault().post(new SocketEvent(102));
                        dispatchPushContent(socketPushContent);
                        break;
                    case 1006:
                    case 1010:
                        EventBus.getDefault().post(new SocketEvent(101, socketPushContent.getOrderId()));
                        break;
                    case 2150:
                    case 3000:
                    case 3004:
                    case 3005:
                        EventBus.getDefault().post(new SocketEvent(103,
                                socketPushContent.data.getTitle(), socketPushContent.data.getContent()));
                        break;
                    case 3020:
                        EventBus.getDefault().post(new SocketEvent(400, socketPushContent.data));
                        break;
                    case 2131:
                    case 2004:
                        EventBus.getDefault().post(new SocketEvent(104, socketPushContent.data.getTitle(), socketPushContent.data.getContent()));
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                reportDisconnect(e.toString(), e.getMessage());
                com.socks.logger.Logger.error("dealwithPushMessage() 解析数据出现异常");
                e.printStackTrace();
                // An empty uuid tells onMessage not to acknowledge.
                return "";
            }
            return socketPushContent.pushUuid;
        }

        /**
         * Updates the order and position type used by the periodic upload. For 1003 and 1004 it
         * first sends one location at once with an interim type. It then switches to CKXCZ (1003)
         * or clears both (1004), so the next 10 second upload carries the new state.
         */
        private void dispatchPushContent(SocketPushContent socketPushContent) {
            if (socketPushContent == null) {
                return;
            }
            if (socketPushContent.opCode.intValue() == 1003) {
                setOrderUuid(socketPushContent.getOrderId());
                positionType = "CKSC";
                Log.i("test", "!!!发送上车消息");
                // Sent right away from the socket thread instead of waiting for the upload task.
                sendLocation(orderUuid, clientUuid, positionType);
                positionType = "CKXCZ";
            } else if (socketPushContent.opCode.intValue() == 1004) {
                setOrderUuid(socketPushContent.getOrderId());
                positionType = "CKXC";
                sendLocation(orderUuid, clientUuid, positionType);
                Log.i("test", "!!!发送下车消息");
                positionType = null;
                setOrderUuid(null);
            } else if (socketPushContent.opCode.intValue() == 1002 || socketPushContent.opCode.intValue() == 1001 ||
                    socketPushContent.opCode.intValue() == 1000) {
                setOrderUuid(socketPushContent.getOrderId());
                // 1000, 1001 and 1002 set the order and the same type that statuses 210 and 220
                // give in event 501.
                positionType = "CKSCQ";
            } else if (socketPushContent.opCode.intValue() == 1011 ||
                    socketPushContent.opCode.intValue() == 1008) {
                positionType = null;
                setOrderUuid(null);
            }
        }

    }


    /**
     * onStarted is called from onCreate when a listener is set.
     */
    public interface ServiceListener {
        void onStarted();
    }

}
