/*
 * Drives the express trip detail screen: it loads one order by type and id, pushes it to the view
 * and the trip state, and starts or stops two timers depending on the order's main and sub status.
 * After register, socket and pay events arrive over EventBus and feed driver positions, fares,
 * reloads and pay confirmations back through the same fields. handleOrder sets the shared state
 * (subStatus, driverUuid, couponUuid, order), which the timers, event handlers and pay methods
 * then read. setOrderType and setOrderId must run before onStart, because the order requests use
 * them. The three pay methods share one error scheme that either reloads the order or reports the
 * payment as failed.
 */
package com.cynemex.yypassenger.module.detail.express;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.utils.ToastUtils;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.TripStatus;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.event.CodeMessage;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.EmergencyInfoVO;
import com.cynemex.yypassenger.module.vo.LocationVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.vo.SwitchConfigVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.module.vo.WaitVO;
import com.cynemex.yypassenger.module.web.WebActivity;
import com.cynemex.yypassenger.util.OrderTimeUtil;
import com.socks.logger.Logger;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressDetailPresenter extends BasePresenter {

    private ExpressDetailContract.View2 view;

    /**
     * Both timer handles are kept so that a status change can unsubscribe them; a handle that is
     * null or already unsubscribed counts as not running.
     */
    private Subscription waitTimer;
    private Subscription positionTimer;
    /**
     * waitTime is a local counter that the server value overwrites about once a minute; waitFare
     * is only ever set from the server.
     */
    private int waitTime = 0;
    private double waitFare = 0d;
    /**
     * totalFare is first set by loadWaitFare, and socket fares replace it only when they are
     * non-zero, so the bubble keeps showing the last known total.
     */
    private double totalFare = 0d;

    private TripStateManager mapView;
    private OrderRepository orderApi;
    private WalletRepository emergencyApi;
    private FeedbackRepository tagApi;
    private LimitRepository payApi;
    private final AMapManager locationApi;
    private AdRepository paymentApi;

    private final OrderFlowManager statusNotifier;
    /**
     * This is the sub status of the most recently loaded order; the socket handler and
     * checkEmergencyContacts branch on it.
     */
    private int subStatus;
    /**
     * Set before the emergency request is sent, so each presenter makes at most one check, even if
     * that request fails.
     */
    private boolean emergencyChecked;

    private String driverUuid;
    private String orderId;
    /**
     * This is the coupon sent with every pay request; it is filled only when an order in main
     * status 3 is loaded.
     */
    private String couponUuid;
    private CarVO car;
    private CarType orderType;

    /**
     * The field is package-visible and the constructor never sets it, so it must be assigned
     * before openAlarmPage, isPrivateNumberFirst or markPrivateNumberShown run.
     */
    SharedPrefs prefs;
    private OrderVO order;
    /**
     * This flag comes from the switch config and is passed to the special route bubble; it stays
     * false until loadSwitchConfig succeeds.
     */
    private boolean realTimeCharging = false;

    public ExpressDetailPresenter(
            ExpressDetailContract.View2 baseView,
            TripStateManager mapView,
            OrderRepository orderApi,
            OrderFlowManager statusNotifier,
            FeedbackRepository tagApi,
            LimitRepository payApi,
            AMapManager locationApi,
            AdRepository paymentApi,
            WalletRepository emergencyApi
    ) {
        this.view = baseView;
        this.mapView = mapView;
        this.orderApi = orderApi;
        this.statusNotifier = statusNotifier;
        this.tagApi = tagApi;
        this.payApi = payApi;
        this.locationApi = locationApi;
        this.paymentApi = paymentApi;
        this.emergencyApi = emergencyApi;
    }

    private void loadSwitchConfig() {
        // This request is not added to subscriptions, so it still completes after the presenter is
        // destroyed.
        payApi.getSwitchConfig(false, 0)
                .compose(RxSchedulers.debounce())
                .map(SwitchConfigVO::createFrom)
                .subscribe(vo -> {
                    realTimeCharging = vo.getREAL_TIME_CHARGING_4();
                }, Logger::error);
    }

    private void loadOrder() {
        // The repository entry for this id is removed before each fetch, so every reload goes
        // through getOrder again instead of reusing what was held before.
        orderApi.removeOrder(orderId);
        subscriptions.add(orderApi.getOrder(orderType, orderId)
                .map(OrderVO::createFrom)
                .compose(RxSchedulers.debounce())
                .subscribe(vo -> {
                    // Every successful load, whether initial, after payment or from a socket
                    // event, goes through handleOrder, which resets the status-dependent state.
                    handleOrder(vo);
                }, e -> handleError(e, R.string.current_order_not_found_error, view)));
    }

    private void loadWaitFare() {
        subscriptions.add(orderApi.getWaitInfo(CarType.EXPRESS, orderId)
                .map(WaitVO::createFrom)
                .compose(RxSchedulers.debounce())
                .subscribe(vo -> {
                    // Once the server total is known, position polling restarts, so the driver
                    // keeps reporting while the trip is under way.
                    totalFare = vo.getTotalFare();
                    startPositionTimer();
                }, e -> handleError(e, R.string.network_error, view)));
    }

    private void confirmPay() {
        payApi.paySuccess(orderId)
                .compose(RxSchedulers.debounce())
                .subscribe(Logger::error, Logger::error);
    }

    private void cancelPay() {
        payApi.payFailure(orderId)
                .compose(RxSchedulers.debounce())
                .subscribe(Logger::error, Logger::error);
    }

    private void startPositionTimer() {
        // Stopping first means that calling this again, as loadWaitFare does, never leaves two
        // intervals running.
        stopPositionTimer();
        // Every 15 seconds ask for the driver's position while a driver is known
        positionTimer = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe(aLong -> {
                    // Ticks before the order names a driver post nothing; the first tick fires
                    // immediately because the initial delay is 0.
                    if (driverUuid != null) {
                        EventBus.getDefault().post(new SocketEvent(302, orderId, driverUuid));
                    }
                }, Logger::error);
        subscriptions.add(positionTimer);
    }

    private void stopPositionTimer() {
        if (null != positionTimer && !positionTimer.isUnsubscribed()) {
            positionTimer.unsubscribe();
        }
    }

    private void stopWaitTimer() {
        if (null != waitTimer && !waitTimer.isUnsubscribed()) {
            waitTimer.unsubscribe();
        }
    }

    private void showAddEmergencyDialog() {
        new AlertDialogBuilder(((Fragment) view).getContext()).setup()
                .setTitle("安全提示")
                .setMessage(((Fragment) view).getContext().getString(R.string.security_hint_add))
                .setPositiveButton("添加", dialog -> {
                    // The dialog only opens the emergency contact page; whether a contact was
                    // actually added is not checked again, because emergencyChecked is already
                    // true.
                    PassengerActivity.start(((Fragment) view).getContext(), "KEY_TYPE_EMERGENCY", null);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", dialog -> dialog.dismiss())
                .show();

    }

    private void startFareTimer(CarVO car) {
        // A timer that is already running is left alone, and this.car is then not updated here;
        // onSocketEvent assigns the field directly before calling, so the tick still sees new
        // positions.
        if (null != waitTimer && !waitTimer.isUnsubscribed()) {
            return;
        }
        this.car = car;
        // Ticks every second; the wait status is refreshed from the server once a minute
        waitTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe(aLong -> {
                    // The refresh runs on the first tick and whenever the counter hits a multiple
                    // of 60. Because the server value replaces the counter, the spacing changes:
                    // if the server returns 125, counting resumes from 125 and the next refresh
                    // happens at 180, 55 ticks later.
                    if (aLong == 0 || waitTime % 60 == 0) {
                        orderApi.getWaitStatus(orderId)
                                .compose(RxSchedulers.debounce())
                                .subscribe(entity -> {
                                    // The reply arrives asynchronously, so the bubble drawn on the
                                    // same tick still shows the previous time and fare.
                                    waitFare = WaitVO.createFrom(entity).getWaitFare();
                                    waitTime = WaitVO.createFrom(entity).getWaitTime();
                                }, Logger::error);
                    }
                    mapView.showWaitingTimeBubble(this.car, waitTime, waitFare);
                    // The count is increased after drawing, so the value shown is the one held
                    // before this tick.
                    waitTime++;
                }, Logger::error);
        subscriptions.add(waitTimer);
    }

    private void handleOrder(OrderVO vo) {
        order = vo;
        subStatus = vo.getSubStatus();
        statusNotifier.setPrice(subStatus);
        EventBus.getDefault().post(new ExtendedMessage(308));
        // driverUuid becomes null when the order has no driver or no driver entity, and that
        // pauses the position polling posts.
        driverUuid = vo.getDriver() != null && vo.getDriver().getEntity() != null ? vo.getDriver().getEntity().getUuid() : null;

        mapView.postNotice(driverUuid);
        view.showPromotion(TripStatus.fromCode(vo.getMainStatus()));
        view.showOrder(vo);
        view.showDriver(vo.getDriver());
        mapView.setState(TripStatus.fromCode(vo.getMainStatus()));
        // Only main statuses 2 to 5 touch the timers. In status 2, sub status 210 or 220 starts
        // position polling, 300 or 400 fetches the wait fare and stops the fare timer, and 3, 4
        // and 5 stop both timers; any other status leaves them as they were.
        switch (vo.getMainStatus()) {
            case 2:
                int intValue = vo.getSubStatus();
                if (intValue == 210 || intValue == 220) {
                    startPositionTimer();
                } else if (intValue == 300 || intValue == 400) {
                    loadWaitFare();
                    stopWaitTimer();
                }
                break;
            case 3:
            case 4:
            case 5:
                stopPositionTimer();
                stopWaitTimer();
                break;
        }

        //发布画route
        LocationVO from = new LocationVO(vo.getOrigin(), vo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO to = new LocationVO(vo.getDest(), vo.getDestAddress(), LocationVO.LocationVOType.DEST);

        // The route is chosen in order. Main status 5 or sub status 200 or 220 redraws the whole
        // route; otherwise trace points with main status 3 or 4 update it with the trace; anything
        // else updates it plainly. For example, main 3 with an empty trace takes the plain update.
        if ((vo.getMainStatus() == 5 || vo.getSubStatus() == 200)
                || (vo.getSubStatus() == 220)) {
            mapView.postRouteChange(from, to);
        } else {
            if (!TextUtils.isEmpty(vo.getTracePoints())
                    && (vo.getMainStatus() == 3 || vo.getMainStatus() == 4)) {
                mapView.postRouteUpdateWithMessage(from, to, vo.getTracePoints());
            } else {
                mapView.postRouteUpdate(from, to);
            }
        }

        if (vo.getMainStatus() == 3) {
            // The order's own coupon is used only when the trip state holds no coupon; a coupon
            // picked there overrides it, and that one is what the view shows.
            couponUuid = vo.getCouponUuid();
            if (null != mapView.getCoupon()) {
                couponUuid = mapView.getCoupon().getUuid();
            }
            view.showCoupon(mapView.getCoupon());
        }
        // This runs after subStatus is set, so the check sees the freshly loaded status.
        checkEmergencyContacts();
    }


    @Override
    public void onStart() {
        // active comes from the base presenter; when it is false no socket event is posted, but
        // the order is still loaded.
        if (active) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
        loadOrder();
        // loadOrder is asynchronous, so this call sees the previous subStatus; handleOrder repeats
        // the check once the new order arrives.
        checkEmergencyContacts();
    }


    public void submitRemark(int remark, String label, String content) {
        subscriptions.add(orderApi.submitEvaluation(orderId, remark, label, content)
                .compose(RxSchedulers.debounce())
                .subscribe(s -> {
                    view.showEvaluated(remark, label, content);
                }, e -> {
                    // Only code 40001 is shown, with the server's message and the data it
                    // attached; other request errors are dropped silently, and other errors are
                    // only logged.
                    if (e instanceof RequestError) {
                        RequestError e1 = (RequestError) e;
                        if (e1.getErrCode() == 40001) {
                            ToastUtils.getInstance().show(e1.getMessage() + ",敏感词：" + e1.getData());
                        }
                    } else {
                        Logger.error(e);
                    }
                }));
    }

    public void setOrderType(CarType orderType) {
        this.orderType = orderType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void register() {
        // Each register must be matched by unregister, because EventBus keeps this presenter
        // registered until then.
        EventBus.getDefault().register(this);
        loadSwitchConfig();
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void openAlarmPage() {
        double lng = locationApi.getLastLocation().getLongitude();
        double lat = locationApi.getLastLocation().getLatitude();
        // The alarm page URL carries the app id, the session token, the last known latitude and
        // longitude, and the order id as query parameters.
        String url = ApiUrls.getWebUrl() + "/baojing?appid=" + AppConfig.appId
                + "&token=" + RetrofitRequestTool.getToken(prefs)
                + "&lat=" + lat
                + "&lng=" + lng
                + "&orderid=" + orderId;
        Intent intent = new Intent(((Fragment) view).getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        ((Fragment) view).getActivity().startActivity(intent);
    }

    public void clearMap() {
        mapView.refreshState();
    }

    public void openOrderDetail() {
        view.showPrice(orderId);
    }

    public void callPoliceAndDial() {
        // The location report and the limit lookup run independently, so the number is dialled
        // even if the report fails.
        orderApi.updateLocation(orderId, locationApi.getLastLocation().getLongitude(), locationApi.getLastLocation().getLatitude())
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                })
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(s -> {
                    view.showToast(R.string.call_police_success);
                }, e -> handleError(e, R.string.network_error, view));
        payApi.getLimit(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    String serviceTelphone = entity.getServiceTelphone();
                    String alarmTelphone = entity.getAlarmTelphone();
                    // The alarm number is dialled when it is present, and the service number only
                    // when the alarm number is empty; the view is cast to ExpressDetailFragment
                    // here.
                    com.cynemex.yypassenger.util.PhoneUtils.call(((ExpressDetailFragment) view).getContext(), TextUtils.isEmpty(alarmTelphone) ? serviceTelphone : alarmTelphone);
                }, e -> handleError(e, R.string.network_error, view));
    }

    public void callPolice() {
        // This sends the same location report as callPoliceAndDial, without dialling anything.
        orderApi.updateLocation(orderId, locationApi.getLastLocation().getLongitude(), locationApi.getLastLocation().getLatitude())
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(s -> {
                    view.showToast(R.string.call_police_success);
                }, e -> handleError(e, R.string.network_error, view));
    }

    public void payOrder() {
        subscriptions.add(orderApi.rateDriver(orderId, couponUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(s -> {
                    loadOrder();
                    view.showToast(R.string.pay_success);
                }, e -> {
                    // Codes 30001 and 30002 reload the order and show the message, code 9001
                    // reloads silently, and any other error goes to handleError. Every path except
                    // 9000 then reports the payment as failed through cancelPay.
                    if (e instanceof RequestError) {
                        RequestError e1 = (RequestError) e;
                        if (e1.getErrCode() == 30001 || e1.getErrCode() == 30002) {
                            loadOrder();
                            view.showToast(e.getMessage());
                        } else if (e1.getErrCode() == 9000) {
                            view.showToast(e1.getMessage());
                            // Code 9000 returns before cancelPay, so the payment stays open.
                            // Errors that are not request errors go to the generic handler.
                            return;
                        } else if (e1.getErrCode() == 9001) {
                            loadOrder();
                        } else {
                            handleError(e, R.string.network_error, view);
                        }
                    } else {
                        handleError(e, R.string.network_error, view);
                    }
                    cancelPay();
                }));
    }

    public void payByBalance() {
        // The result is handed unchanged to view.handlePayData; failures follow the same code
        // scheme as payOrder.
        subscriptions.add(orderApi.startTrip(orderId, couponUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(s -> {
                    view.handlePayData(s);
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError e1 = (RequestError) e;
                        if (e1.getErrCode() == 30001 || e1.getErrCode() == 30002) {
                            loadOrder();
                            view.showToast(e.getMessage());
                        } else if (e1.getErrCode() == 9000) {
                            view.showToast(e1.getMessage());
                            return;
                        } else if (e1.getErrCode() == 9001) {
                            loadOrder();
                        } else {
                            handleError(e, R.string.network_error, view);
                        }
                    } else {
                        handleError(e, R.string.network_error, view);
                    }
                    cancelPay();
                }));
    }

    public void payByCard() {
        // On success the returned entity goes to view.showWechatShare; the error codes are handled
        // exactly as in payOrder.
        subscriptions.add(orderApi.getWechatInfo(orderId, couponUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(entity -> {
                    view.showWechatShare(entity);
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError e1 = (RequestError) e;
                        if (e1.getErrCode() == 30001 || e1.getErrCode() == 30002) {
                            loadOrder();
                            view.showToast(e.getMessage());
                        } else if (e1.getErrCode() == 9000) {
                            view.showToast(e1.getMessage());
                            return;
                        } else if (e1.getErrCode() == 9001) {
                            loadOrder();
                        } else {
                            handleError(e, R.string.network_error, view);
                        }
                    } else {
                        handleError(e, R.string.network_error, view);
                    }
                    cancelPay();
                }));
    }


    public void payWithCoupon() {
        // This sends the same request as payOrder, but it is not added to subscriptions, it hides
        // the loading view on terminate rather than on unsubscribe, and it never calls cancelPay.
        orderApi.rateDriver(orderId, couponUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnTerminate(() -> view.showLoadingView(false))
                .subscribe(s -> {
                    loadOrder();
                    view.showToast(R.string.pay_success);
                }, e -> {
                    if (e instanceof RequestError) {
                        RequestError error = (RequestError) e;
                        // Codes 10001 and 10002 only dismiss the loading view and show no error;
                        // everything else goes to handleError.
                        if (error.getErrCode() == 10001 || error.getErrCode() == 10002) {
                            view.dismissLoading();
                            return;
                        }
                    }
                    handleError(e, R.string.network_error, view);
                });
    }

    public void loadTags() {
        // Each tag returned by the request is mapped to a TagVO and the tags are gathered back
        // into one list for the view.
        subscriptions.add(tagApi.getNormalTags()
                .flatMapIterable(strings -> strings)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(vos -> {
                    view.showTags(vos);
                }, e -> handleError(e, R.string.network_error, view)));
    }

    public void loadCurrentAddress() {
        subscriptions.add(locationApi.fetchLastLocation()
                .compose(RxSchedulers.debounce())
                .map(AddressVO::createFrom)
                .subscribe(vo -> {
                    // The address is only logged; nothing on the view changes.
                    Logger.d(vo.getLatlng());
                }, Logger::error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(CodeMessage event) {
        // Code 1 confirms the payment with the server, code 3 reports it failed, and every other
        // code is ignored.
        switch (event.code) {
            case 1:
                confirmPay();
                break;
            case 3:
                cancelPay();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.code) {
            case 102:
                loadOrder();
                break;
            case 201:
                // For event 201, first is the driver's LatLng and second is the fare as a Double;
                // the CarVO is rebuilt each time using the current driverUuid.
                car = new CarVO((LatLng) event.first, CarType.EXPRESS, driverUuid);
                // What a position does depends on subStatus: 210 draws the car route bubble, 220
                // starts the fare timer, and 300 or 400 draw the special route bubble with the
                // total fare.
                if (subStatus == 210) {
                    mapView.showCarRouteBubble(car);
                }
                if (subStatus == 220) {
                    startFareTimer(car);
                }

                if (subStatus == 300 || subStatus == 400) {
                    Double fare = (Double) event.second;
                    // A null or zero fare keeps the previous total, so a fare of 0.0 after a
                    // stored 23.5 still shows 23.5.
                    if (fare != null && fare != 0d) {
                        totalFare = fare;
                    }
                    mapView.showSpecialRouteBubble(car, totalFare, realTimeCharging);
                }
                break;
            case 103:
            case 104:
                // Events 103 and 104 carry the dialog title in first and the message in second,
                // and confirming reloads the order.
                new AlertDialogBuilder(((Fragment) view).getContext()).setup()
                        .setTitle((String) event.first)
                        .setMessage((String) event.second)
                        .setPositiveButton(((Fragment) view).getString(R.string.confirm), dialog -> {
                            dialog.dismiss();
                            loadOrder();
                        })
                        .show();
                break;
        }
    }

    public void clearCoupon() {
        // Clearing the coupon in the trip state means the next order load in main status 3 falls
        // back to the order's own coupon.
        mapView.setCoupon(null);
    }

    public void loadAds() {
        // The city name comes from the order flow manager, and 4 is passed unchanged as the third
        // argument of getAds.
        subscriptions.add(tagApi.getAds(statusNotifier.getCityName(), null, 4)
                .flatMapIterable(list -> list)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .subscribe(vos -> {
                    view.showAds(vos);
                }, Logger::error));

    }

    public void checkEmergencyContacts() {
        // The check applies only at sub status 210; the dialog appears only when the response has
        // no member list or an empty one.
        if (subStatus != 210) {
            return;
        }
        if (!emergencyChecked) {
            emergencyChecked = true;
            emergencyApi.getEmergencyInfo()
                    .map(EmergencyInfoVO::createFrom)
                    .compose(RxSchedulers.debounce())
                    .subscribe(vo -> {
                        if (vo == null || vo.getMembers() == null || vo.getMembers().size() == 0) {
                            showAddEmergencyDialog();
                        }
                    }, e -> {
                    });
        }
    }

    public void callDriver() {
        if (order != null) {
            // Once the order's arrive-or-close time has expired, the contact phone from resources
            // is dialled instead of the driver; with no order, nothing is dialled.
            if (OrderTimeUtil.isExpired(order.arriveOrCloseTime)) {
                PhoneUtils.dial(view.getContext(), ((Fragment) view).getString(R.string.contact_phone));
                return;
            }
            PhoneUtils.dial(view.getContext(), getDriverMobile());
        }
    }

    public String getDriverMobile() {
        if (order == null) {
            return "";
        }
        // This assumes that a loaded order always has a driver; it returns an empty string only
        // when no order is loaded yet.
        return order.getDriver().getMobile();
    }

    public boolean isPrivateNumberFirst() {
        // This returns true until markPrivateNumberShown stores false, and it stays false
        // afterwards because nothing here resets it.
        return prefs.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
    }

    public void markPrivateNumberShown() {
        prefs.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
    }
}
