/*
 * Drives a taxi trip detail screen. It loads one order by uuid, pushes it to the view and to the
 * TripStateManager, and runs the timers, payment, rating and emergency requests that belong to
 * that trip. setServiceType and setOrderUuid must run before onStart, because loadCurrentOrder
 * reads both fields. applyOrder is the hub: it caches the order, its sub status and the driver
 * uuid, then starts or stops the polling and wait-fare timers and chooses how the route is drawn.
 * EventBus pay and socket events feed back into loadCurrentOrder or the timers, and they arrive
 * only between registerEventBus and unregisterEventBus.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.utils.ToastUtils;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.TripStatus;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.trip.TripStateManager;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.event.CodeMessage;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.LocationVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.module.vo.WaitVO;
import com.cynemex.yypassenger.util.OrderTimeUtil;
import com.socks.logger.Logger;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaxiDetailPresenter  extends BasePresenter {


    /**
     * The screen. Several methods cast it to TaxiDetailFragment or Fragment to get a Context or a
     * string resource, so those paths need the injected View2 to be a Fragment at runtime.
     */
    private TaxiDetailContract.View2 view;
    /**
     * Receives trip state, routes, car bubbles and notices. It also holds the coupon chosen on the
     * map side, which applyOrder prefers over the order's own coupon.
     */
    private TripStateManager mapView;

    private OrderRepository orderApi;
    private AdRepository walletRepo;
    private LimitRepository emergencyRepo;
    private FeedbackRepository adRepo;

    /**
     * Supplies the last known location that callPolice and callPoliceOnly upload, and the fetch
     * that loadCurrentAddress logs.
     */
    private final AMapManager locationRepo;

    /**
     * Receives the sub status through setPrice in applyOrder, and supplies the city name that
     * loadAds sends.
     */
    private final OrderFlowManager statusStore;

    /**
     * Field-injected rather than passed to the constructor, so it is null until injection has run.
     * Only the private-number flag methods read it.
     */
    @Inject
    SharedPrefs prefs;

    private CarType serviceType;
    private String orderUuid;
    /**
     * Derived in applyOrder, and null whenever the order has no driver or no driver entity. The
     * polling ticks and the CarVO built on socket event 201 both read it.
     */
    private String driverUuid;

    /**
     * Sent with every payment request. It is assigned only when applyOrder sees main status 3, so
     * it stays null until then.
     */
    private String couponUuid;

    private OrderVO order;

    /**
     * Cached by applyOrder so that onSocketEvent can pick the car bubble style without needing the
     * whole order.
     */
    private int subStatus;

    /**
     * car, waitTime and waitFare are shared by the wait-fare timer and the 201 socket handler.
     * waitTime counts seconds locally and is overwritten whenever the server sync returns.
     */
    private CarVO car;
    private int waitTime = 0;
    private double waitFare = 0;

    @Inject
    public TaxiDetailPresenter(TaxiDetailContract.View2 view, TripStateManager mapView,
                               OrderRepository orderApi, OrderFlowManager statusStore,
                               FeedbackRepository adRepo,
                               LimitRepository emergencyRepo, AMapManager userLocationRepository,
                               AdRepository walletRepo) {
        this.view = view;
        this.mapView = mapView;
        this.orderApi = orderApi;
        this.statusStore = statusStore;
        this.adRepo = adRepo;
        this.emergencyRepo = emergencyRepo;
        this.locationRepo = userLocationRepository;
        this.walletRepo = walletRepo;
    }

    /**
     * Calls removeOrder on the uuid before getOrder, maps the result to an OrderVO and hands it to
     * applyOrder. A failure shows the not-found message. Socket event 102, the 103/104 dialog and
     * the payment results all refresh through here.
     */
    private void loadCurrentOrder() {
        orderApi.removeOrder(orderUuid);
        subscriptions.add(orderApi.getOrder(serviceType, orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxSchedulers.debounce())
                .subscribe(this::applyOrder, e -> handleError(e, R.string.current_order_not_found_error, view)));
    }

    /**
     * Reports the pay result for this order. Both the response and any error only go to the log.
     */
    private void queryPaySuccess() {
        emergencyRepo.paySuccess(orderUuid).compose(RxSchedulers.debounce()).subscribe(Logger::error, Logger::error);
    }

    private void queryPayFailure() {
        emergencyRepo.payFailure(orderUuid).compose(RxSchedulers.debounce()).subscribe(Logger::error, Logger::error);
    }

    /**
     * Keeps the current polling interval so that a restart or a stop can cancel it.
     */
    private Subscription pollSubscription;

    /**
     * Stops any earlier poll first, so only one interval ever runs. The interval fires at once and
     * then every 15 seconds, for example at 0, 15 and 30 s. Each tick posts SocketEvent 301 with
     * the driver uuid, but only once a driver is known. Because applyOrder calls this on every
     * refresh in the matching statuses, each refresh restarts the cadence with an immediate tick.
     */
    private void startOrderPolling() {
        stopOrderPolling();
        pollSubscription = Observable.interval(0, 15, TimeUnit.SECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe(tick -> {
                    if (null != driverUuid) {
                        EventBus.getDefault().post(new SocketEvent(301, driverUuid));
                    }
                }, Logger::error);
        subscriptions.add(pollSubscription);
    }

    private void stopOrderPolling() {
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    private void stopWaitFareTimer() {
        if (waitFareSubscription != null && !waitFareSubscription.isUnsubscribed()) {
            waitFareSubscription.unsubscribe();
        }
    }

    /**
     * Holds the running wait-fare interval. startWaitFareTimer checks it to avoid starting a
     * second one.
     */
    private Subscription waitFareSubscription;

    /**
     * Returns early when a timer is already running, so repeated 201 events at sub status 220
     * reuse the one timer. The early return also skips assigning car, but onSocketEvent writes
     * that same field before it calls here, so the bubble still shows the latest position.
     */
    private void startWaitFareTimer(CarVO car) {
        if (waitFareSubscription != null && !waitFareSubscription.isUnsubscribed()) {
            return;
        }
        this.car = car;
        waitFareSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe(tick -> {
                    // 首次及每60秒从服务器同步一次等待时长和费用
                    if (tick == 0 || waitTime % 60 == 0) {
                        // The sync is asynchronous, so the bubble on this tick still shows the old
                        // values. Example: at tick 0 the server answers 125 s. The local count
                        // then runs 125, 126 and so on, and the next sync fires when waitTime
                        // reaches 180.
                        orderApi.getWaitStatus(orderUuid).compose(RxSchedulers.debounce())
                                .subscribe(wait -> {
                                    waitFare = WaitVO.createFrom(wait).getWaitFare();
                                    waitTime = WaitVO.createFrom(wait).getWaitTime();
                                }, Logger::error);
                    }
                    // Draws the bubble every second before incrementing, so between syncs the
                    // displayed time grows by one each second.
                    mapView.showWaitingTimeBubble(this.car, waitTime, waitFare);
                    waitTime++;
                }, Logger::error);
        subscriptions.add(waitFareSubscription);
    }

    /**
     * Refreshes the cached state first (order, sub status, driver uuid), so that the timers and
     * the socket handlers see the new values before the view and map are updated.
     */
    private void applyOrder(OrderVO order) {
        this.order = order;
        subStatus = order.getSubStatus();
        statusStore.setPrice(subStatus);
        EventBus.getDefault().post(new ExtendedMessage(308));
        // Null-safe on both the driver and its entity, so an order without an assigned driver
        // yields a null uuid instead of failing.
        driverUuid = (null != order.getDriver() && null != order.getDriver().getEntity() ? order.getDriver().getEntity().getUuid() : null);
        mapView.postNotice(driverUuid);

        view.showPromotion(TripStatus.fromCode(order.getMainStatus()));
        view.showOrder(order);
        view.showDriver(order.getDriver());
        mapView.setState(TripStatus.fromCode(order.getMainStatus()));
        // Only main status 2 with sub 210, 220, 300 or 400, and main statuses 3 to 5, change the
        // timers. Any other combination leaves them as they were. The wait-fare timer is never
        // started here, only by socket event 201.
        switch (order.getMainStatus()) {
            case 2:
                int subMainStatus = order.getSubStatus();
                switch (subMainStatus) {
                    case 210:
                    case 220:
                        startOrderPolling();
                        break;
                    case 300:
                    case 400:
                        startOrderPolling();
                        stopWaitFareTimer();
                        break;
                }
                break;
            case 3:
            case 4:
            case 5:
                stopOrderPolling();
                stopWaitFareTimer();
                break;
        }
        LocationVO startVO = new LocationVO(order.getOrigin(), order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO endVO = new LocationVO(order.getDest(), order.getDestAddress(), LocationVO.LocationVOType.DEST);
        // 显示路线
        if (order.getMainStatus() == 5 || order.getSubStatus() == 200 || order.getSubStatus() == 220) {
            mapView.postRouteChange(startVO, endVO);
        } else if (!TextUtils.isEmpty(order.getTracePoints()) && (order.getMainStatus() == 3 || order.getMainStatus() == 4)) {
            mapView.postRouteUpdateWithMessage(startVO, endVO, order.getTracePoints());
        } else {
            mapView.postRouteUpdate(startVO, endVO);
        }
        // At main status 3 the coupon starts as the order's own coupon, and is replaced by the
        // map-side coupon if one is set. showCoupon always receives the map-side coupon, even when
        // it is null.
        if (order.getMainStatus() == 3) {
            couponUuid = order.getCouponUuid();
            if (mapView.getCoupon() != null) {
                couponUuid = mapView.getCoupon().getUuid();
            }
            view.showCoupon(mapView.getCoupon());
        }
    }

    @Override
    public void onStart() {
        // Posts SocketEvent 1 only while the inherited active flag is set. The order is loaded on
        // every start regardless.
        if (active) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
        loadCurrentOrder();
    }

    /**
     * On success the view echoes back the values that were submitted. A RequestError with code
     * 40001 toasts the server message followed by the returned sensitive words. Any other
     * RequestError code shows nothing, and non-request errors are only logged.
     */
    public void submitRating(int stars, String tags, String comment) {
        subscriptions.add(orderApi.submitEvaluation(orderUuid, stars, tags, comment)
                .compose(RxSchedulers.debounce())
                .subscribe(it -> {
                    view.showEvaluated(stars, tags, comment);
                }, error -> {
                    if (error instanceof RequestError) {
                        RequestError requestError = (RequestError) error;
                        if (requestError.getErrCode() == 40001) {
                            ToastUtils.getInstance().show(requestError.getMessage() + ",敏感词：" + requestError.getData());
                        }
                    } else {
                        Logger.error(error);
                    }
                }));
    }

    public void setServiceType(CarType type) {
        this.serviceType = type;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void clearMap() {
        mapView.refreshState();
    }

    public void showOrderDetail() {
        view.showTitle(orderUuid);
    }

    /**
     * Starts two independent requests. The first uploads the last location, and its subscribe and
     * unsubscribe drive the loading view. The second fetches the limit entity and dials the alarm
     * number, or the service number when the alarm number is empty.
     */
    public void callPolice() {
        orderApi.updateLocation(orderUuid, locationRepo.getLastLocation().getLongitude(), locationRepo.getLastLocation().getLatitude())
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(it -> view.showToast(R.string.call_police_success), error -> handleError(error, R.string.network_error, view));

        emergencyRepo.getLimit(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    String serviceTelphone = entity.getServiceTelphone();
                    String alarmTelphone = entity.getAlarmTelphone();
                    com.cynemex.yypassenger.util.PhoneUtils.call(((TaxiDetailFragment) view).getContext(), TextUtils.isEmpty(alarmTelphone) ? serviceTelphone : alarmTelphone);
                }, error -> handleError(error, R.string.network_error, view));
    }

    /**
     * Same location upload as callPolice, but it never places a phone call.
     */
    public void callPoliceOnly() {
        orderApi.updateLocation(orderUuid, locationRepo.getLastLocation().getLongitude(), locationRepo.getLastLocation().getLatitude())
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(it -> view.showToast(R.string.call_police_success), error -> handleError(error, R.string.network_error, view));
    }

    /**
     * Uses rateDriver as the payment call. Errors 30001 and 30002 reload the order and show the
     * server message. Error 9000 only shows the message and returns, which skips the failure
     * report. Error 9001 reloads silently, and all other errors go to handleError. Every path
     * except 9000 ends in queryPayFailure.
     */
    public void payOrder() {
        subscriptions.add(orderApi.rateDriver(orderUuid, couponUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(result -> {
                    loadCurrentOrder();
                    view.showToast(R.string.pay_success);
                }, error -> {
                    if (error instanceof RequestError) {
                        RequestError requestError = (RequestError) error;
                        if (requestError.getErrCode() == 30001 || requestError.getErrCode() == 30002) {
                            loadCurrentOrder();
                            view.showToast(error.getMessage());
                        } else if (requestError.getErrCode() == 9000) {
                            view.showToast(requestError.getMessage());
                            return;
                        } else if (requestError.getErrCode() == 9001) {
                            loadCurrentOrder();
                        } else {
                            handleError(error, R.string.network_error, view);
                        }
                    } else {
                        handleError(error, R.string.network_error, view);
                    }
                    queryPayFailure();
                }));
    }

    /**
     * Same error handling as payOrder. On success the result goes straight to the view for
     * handling, and the order is not reloaded.
     */
    public void payWithCoupon() {
        subscriptions.add(orderApi.startTrip(orderUuid, couponUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(result -> {
                    view.handlePayData(result);
                }, error -> {
                    if (error instanceof RequestError) {
                        RequestError requestError = (RequestError) error;
                        if (requestError.getErrCode() == 30001 || requestError.getErrCode() == 30002) {
                            loadCurrentOrder();
                            view.showToast(error.getMessage());
                        } else if (requestError.getErrCode() == 9000) {
                            view.showToast(requestError.getMessage());
                            return;
                        } else if (requestError.getErrCode() == 9001) {
                            loadCurrentOrder();
                        } else {
                            handleError(error, R.string.network_error, view);
                        }
                    } else {
                        handleError(error, R.string.network_error, view);
                    }
                    queryPayFailure();
                }));
    }

    /**
     * Fetches WeChat pay data for the current coupon, with the same error branches as payOrder,
     * including the early return on 9000.
     */
    public void loadPayInfo() {
        subscriptions.add(orderApi.getWechatInfo(orderUuid, couponUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(it -> view.showWechatPay(it), error -> {
                    if (error instanceof RequestError) {
                        RequestError requestError = (RequestError) error;
                        if (requestError.getErrCode() == 30001 || requestError.getErrCode() == 30002) {
                            loadCurrentOrder();
                            view.showToast(error.getMessage());
                        } else if (requestError.getErrCode() == 9000) {
                            view.showToast(requestError.getMessage());
                            return;
                        } else if (requestError.getErrCode() == 9001) {
                            loadCurrentOrder();
                        } else {
                            handleError(error, R.string.network_error, view);
                        }
                    } else {
                        handleError(error, R.string.network_error, view);
                    }
                    queryPayFailure();
                }));
    }

    /**
     * Unlike payOrder, errors 10001 and 10002 only hide the loading view, and no path here reports
     * a pay failure.
     */
    public void payWithWallet() {
        orderApi.rateDriver(orderUuid, couponUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(it -> {
                    loadCurrentOrder();
                    view.showToast(R.string.pay_success);
                }, error -> {
                    if (error instanceof RequestError) {
                        RequestError requestError = (RequestError) error;
                        if (requestError.getErrCode() == 10001 || requestError.getErrCode() == 10002) {
                            view.hideLoading();
                        } else {
                            handleError(error, R.string.network_error, view);
                        }
                    } else {
                        handleError(error, R.string.network_error, view);
                    }
                });
    }

    public void loadTags() {
        // Flattens the tag list, converts each item to a TagVO and collects the results back into
        // one list. An empty source list reaches showTags as an empty list.
        subscriptions.add(adRepo.getNormalTags()
                .flatMapIterable(list -> list).map(TagVO::createFrom).toList()
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(list -> view.showTags(list), error -> handleError(error, R.string.network_error, view)));
    }

    /**
     * Only logs the resolved coordinates and does not update the view.
     */
    public void loadCurrentAddress() {
        subscriptions.add(locationRepo.fetchLastLocation().compose(RxSchedulers.debounce())
                .map(AddressVO::createFrom)
                .subscribe(addressVO -> {
                    Logger.d(addressVO.getLatlng());
                }, Logger::error));
    }

    /**
     * Clears only the map-side coupon. couponUuid keeps its value until the next applyOrder at
     * main status 3 resets it to the order's own coupon.
     */
    public void clearCoupon() {
        mapView.setCoupon(null);
    }

    public void disablePrivateNumberFirst() {
        prefs.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
    }

    public boolean isPrivateNumberFirst() {
        // Defaults to true when the key has never been written, so it reports true until
        // disablePrivateNumberFirst runs.
        return prefs.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(CodeMessage event) {
        // Code 1 reports success and code 3 reports failure. Other codes are ignored.
        switch (event.code) {
            case 1:
                queryPaySuccess();
                break;
            case 3:
                queryPayFailure();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent action) {
        switch (action.code) {
            case 102:
                loadCurrentOrder();
                break;
            case 201: // 显示司机实时位置，这里的UUID是司机的
                // Builds the car from action.first and the driver uuid cached by the last
                // applyOrder. subStatus then chooses the display: 210 shows the route bubble, 220
                // starts or feeds the wait-fare timer, and 300 or 400 shows the car without a
                // bubble.
                car = new CarVO((LatLng) action.first, CarType.TAXI, driverUuid);
                if (subStatus == 210) {
                    mapView.showCarRouteBubble(car);
                }
                if (subStatus == 220) {
                    startWaitFareTimer(car);
                }
                if (subStatus == 300 || subStatus == 400) {
                    mapView.showCarNoBubble(car);
                }
                break;
            case 103:
            case 104: {
                // action.first is the dialog message and action.second its detail. Confirming
                // dismisses the dialog and reloads the order.
                new AlertDialogBuilder(((Fragment) view).getContext())
                        .hideTitle()
                        .setMessage((String) action.first)
                        .setDetail((String) action.second)
                        .setPositiveButton(((Fragment) view).getString(R.string.confirm), (AlertDialogBuilder.OnPositiveListener) dialog -> {
                            dialog.dismiss();
                            loadCurrentOrder();
                        }).show();
            }
            break;
        }
    }

    public void loadAds() {
        // Sends the city name from statusStore together with null and 4. Failures are only logged,
        // so the view keeps whatever ads it already shows.
        subscriptions.add(adRepo.getAds(statusStore.getCityName(), null, 4)
                .flatMapIterable(list -> list).map(AdFixedVO::createFrom).toList()
                .compose(RxSchedulers.debounce())
                .subscribe(list -> {
                    view.showAds(list);
                }, Logger::error));
    }

    /**
     * Does nothing until an order has loaded. Once arriveOrCloseTime counts as expired by
     * OrderTimeUtil, the call goes to the contact_phone string instead of the driver.
     */
    public void callDriver() {
        if (null != order) {
            // 已到达或已关闭的订单拨打联系电话，否则拨打司机电话
            if (OrderTimeUtil.isExpired(order.arriveOrCloseTime)) {
                PhoneUtils.dial(view.getContext(), ((Fragment) view).getString(R.string.contact_phone));
            } else {
                PhoneUtils.dial(view.getContext(), getDriverMobile());
            }
        }
    }

    public String getDriverMobile() {
        // Before the first order arrives this returns an empty string instead of null.
        if (null == order) {
            return "";
        }
        return order.getDriver().getMobile();
    }

}
