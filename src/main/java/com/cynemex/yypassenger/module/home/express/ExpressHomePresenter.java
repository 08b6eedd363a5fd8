/*
 * Drives the express-ride home screen through the HOME, CONFIRM and WAITING stages held by the
 * OrderFlowManager, restoring the matching screen on each onStart. In HOME it finds the origin by
 * locating the device and posting message 1001, which onMapEvent reverse-geocodes and keeps only
 * if the area is served. Once a destination exists, planRoute fills planTrip and planTime,
 * requestCost prices that route, and applyCost keeps the fare fields that submitOrder later sends.
 * In WAITING it runs a five-minute countdown and watches order status through polling and socket
 * pushes. Work is added to the inherited subscriptions, and the EventBus registration made in
 * onStart is removed in onDestroy.
 */
package com.cynemex.yypassenger.module.home.express;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.cynemex.network.RequestError;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.params.OrderParam;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.home.BaseOrderPresenter;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.CostVO;
import com.cynemex.yypassenger.module.vo.LimitVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.module.web.WebActivity;
import com.cynemex.yypassenger.util.OrderUtils;
import com.socks.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class ExpressHomePresenter extends BaseOrderPresenter {
    /**
     * Screen callbacks; openSafetyPage and the socket dialog also cast it to Fragment, so it must
     * be a Fragment attached to an activity.
     */
    private HomeControlsModule_ProvideViewFactory.View view;
    private AMapManager mapRepository;
    private AddressRepositoryImpl addressRepository;
    private PassengerRepository passengerRepository;
    private OrderRepository orderRepository;
    private OrderFlowManager stateRepository;
    private LimitRepository limitRepository;

    /**
     * Read in onStart for the stored open-city list and in openSafetyPage for the request token.
     */
    SharedPrefs prefs;

    /**
     * Distance range from limitRepository; while it is null, requestCost runs no distance check.
     */
    private LimitVO limitInfo;
    /**
     * Route length in kilometres to one decimal, written by planRoute and reset to 0 by
     * resetState; requestCost and submitOrder both read it.
     */
    private double planTrip;
    private int planTime;
    public CostVO cost;
    private double actPaid;
    /**
     * Fare level from the latest estimate, sent by submitOrder for non-rent orders; a failed
     * estimate sets it to null.
     */
    private String carModelsLevelUuid;
    /**
     * Package level chosen in rent mode, kept by requestEstimate and sent by submitOrder in place
     * of carModelsLevelUuid.
     */
    private String rentLevelUuid;
    private double totalFare;
    private Double couponMoney;
    /**
     * Served cities for the express type, filled once from prefs; while it is empty, every
     * reverse-geocoded origin is filtered out and treated as outside the service area.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();

    /**
     * Passed into the order parameters; both the BOOKING and NOW branches set it back to 1.
     */
    private int typeTripNew = 1;
    /**
     * True until the first onStart has run; later starts (each resume) reuse the stored origin.
     */
    private boolean firstStart = true;
    /**
     * Only one nearby-car poll runs at a time, because startCarPolling cancels the previous one
     * before it starts a new one.
     */
    private Subscription carPolling;
    /**
     * Kept apart from the other subscriptions so that cancelOrder can stop just the waiting timer.
     */
    private Subscription countdown;

    public ExpressHomePresenter(HomeControlsModule_ProvideViewFactory.View view,
                                AMapManager mapRepository,
                                AddressRepositoryImpl addressRepository,
                                PassengerRepository passengerRepository,
                                OrderRepository orderRepository,
                                OrderFlowManager stateRepository,
                                LimitRepository limitRepository) {
        this.view = view;
        this.mapRepository = mapRepository;
        this.addressRepository = addressRepository;
        this.passengerRepository = passengerRepository;
        this.orderRepository = orderRepository;
        this.stateRepository = stateRepository;
        this.limitRepository = limitRepository;
    }

    /**
     * Keeps the estimate fields that submitOrder needs and shows the paid amount, coupon and fare
     * difference. Both the plain estimate and the rent-package estimate end here.
     */
    private void applyCost(CostVO costVO) {
        this.cost = costVO;
        actPaid = this.cost.getActPaid();
        carModelsLevelUuid = this.cost.getCarModelsLevelUuid();
        totalFare = this.cost.getTotalFare();
        couponMoney = this.cost.getCouponMoney();
        view.showCost(actPaid, couponMoney, this.cost.getDifferFare());
    }

    private void loadPassenger() {
        // Emits the passenger stored as pending, shows it and copies it into the flow state, so an
        // order created later carries that passenger.
        subscriptions.add(this.passengerRepository.getPendingPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.<PassengerVO>debounce())
                .subscribe(data -> {
                    view.showPassenger(data);
                    stateRepository.setPassenger(data);
                }, Logger::error));
    }

    /**
     * A countdown base of 0 means no wait has started. Otherwise base is the number of whole
     * seconds already spent waiting.
     */
    private void startCountdown() {
        if (stateRepository.getCountdownBase() == 0) {
            return;
        }
        final int base = (int) ((System.currentTimeMillis() - stateRepository.getCountdownBase()) / 1000);
        // Exactly 300 elapsed seconds times out at once. With base 120, the interval takes 180
        // ticks, showing 120 to 299, and then completes into onWaitingTimeout. More than 300
        // seconds skips the timeout and resets the flow to home.
        if (base == 300) {
            view.onWaitingTimeout();
        } else if (base < 300) {
            countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.<Long>debounce())
                    .take(300 - base)
                    .subscribe(tick -> view.showWaitingTime((int) tick.longValue() + base),
                            e -> handleError(e, R.string.network_error, view),
                            () -> view.onWaitingTimeout());
            subscriptions.add(countdown);
        } else {
            stateRepository.resetToHome();
        }
    }

    private void cancelCarPolling() {
        if (carPolling != null && !carPolling.isUnsubscribed()) {
            carPolling.unsubscribe();
        }
    }

    /**
     * Clears the route figures and the pending passenger in both the repository and the flow
     * state, so a fresh stage does not reuse an old trip.
     */
    private void resetState() {
        planTime = 0;
        planTrip = 0;
        view.resetView();
        passengerRepository.setPendingPassenger(null);
        stateRepository.setPassenger(null);
        view.showLoadingView(false);
    }

    @Override
    public void onStart() {
        // Registration comes first, so the 1001 message posted further down in this method reaches
        // onMapEvent.
        EventBus.getDefault().register(this);
        stateRepository.setServiceType(CarType.EXPRESS);
        view.showStage(stateRepository.getStage());
        //出行限制范围
        subscriptions.add(limitRepository.getLimit(false)
                .compose(RxSchedulers.debounce())
                .map(LimitVO::createFrom)
                .subscribe(this::setLimit, Logger::error));

        // Re-applying the stored order type refreshes the booking or now mode and the departure
        // time. In CONFIRM it can also request a new cost.
        setOrderType(stateRepository.getOrderType());//重新设置时间
        stateRepository.postFooterVisible(stateRepository.getStage() == HomeStage.HOME);
        if (firstStart) {
            // Scans the cached open-city list for the entry whose type code matches express and
            // takes its resources. Without a match, or without a list, resources stays empty.
            List<BusinessEntity> businessEntities = (List<BusinessEntity>) prefs.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (businessEntities != null) {
                for (BusinessEntity businessEntity : businessEntities) {
                    if (CarType.toCode(CarType.EXPRESS) == businessEntity.getType()) {
                        resources = businessEntity.getResources();
                        break;
                    }
                }
            }
        }

        // On the first start in HOME, an origin already held by the flow state is shown again
        // without locating. Either way, message 1001 makes onMapEvent check the point against the
        // served cities.
        if (firstStart && stateRepository.getStage() == HomeStage.HOME) {
            //获取当前位置
            if (stateRepository.getOrigin() == null) {
                subscriptions.add(mapRepository
                        .locate()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.<AddressVO>debounce())
                        .subscribe(data -> {
                            view.showOrigin(data);
                            addressRepository.setStartAddress(data.toEntity());
                            stateRepository.setCityName(data.getAdCode());
                            stateRepository.setOrigin(data);
                            stateRepository.postMapCenter(data.getLatlng());
                            EventBus.getDefault().post(new ExtendedMessage(1001, stateRepository.getOrigin().getLatlng()));
                        }, e -> handleError(e, R.string.locate_error, view), () -> {
                            if (stateRepository.getOrderType() == RideType.RENT) {
                                view.showRentMode();
                                view.showDepartTime(stateRepository.resolveAppointmentTime());
                            }
                        }));

            } else {
                view.showOrigin(stateRepository.getOrigin());
                EventBus.getDefault().post(new ExtendedMessage(1001, stateRepository.getOrigin().getLatlng()));
            }
        }

        // On later starts in HOME the last saved address is used, and the device's last location
        // is fetched only when no address is stored.
        if (!firstStart && stateRepository.getStage() == HomeStage.HOME) {
            subscriptions.add(addressRepository.getLastAddress()
                    .map(AddressVO::createFrom)
                    .switchIfEmpty(mapRepository.fetchLastLocation().map(AddressVO::createFrom))
                    .compose(RxSchedulers.<AddressVO>debounce())
                    .subscribe(location -> {
                        view.showOrigin(location);
                        stateRepository.setCityName(location.getAdCode());
                        stateRepository.setOrigin(location);
                        stateRepository.postMapCenter(location.getLatlng());
                    }, e -> handleError(e, R.string.locate_error, view)));
            if (stateRepository.getOrderType() != RideType.RENT) {
                // A stored destination moves the flow straight into CONFIRM. Car polling is
                // stopped because the home map no longer needs nearby cars, and then the route is
                // planned so the cost can follow.
                subscriptions.add(addressRepository.getDestination()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.<AddressVO>debounce())
                        .subscribe(destination -> {
                            stateRepository.setDestination(destination);
                            //主动Confirm
                            stateRepository.enterConfirm();
                            cancelCarPolling();
                            planRoute();
                        }, e -> handleError(e, R.string.locate_error, view)));
            } else {
                loadPassenger();
            }
        }

        // When the flow was already in CONFIRM on first start, the route is planned again because
        // planTrip and planTime start at 0 in a new presenter.
        if (firstStart && stateRepository.getStage() == HomeStage.CONFIRM) {
            stateRepository.enterConfirm();
            planRoute();
        }

        if (stateRepository.getStage() == HomeStage.CONFIRM) {
            loadPassenger();
        }

        // The cached order is dropped before the fetch so the status is current. A sub-status that
        // is no longer waiting sends the flow back to home.
        if (stateRepository.getStage() == HomeStage.WAITING) {
            startCountdown();
            orderRepository.removeOrder(stateRepository.getOrderId());
            subscriptions.add(orderRepository.getOrder(CarType.EXPRESS, stateRepository.getOrderId())
                    .compose(RxSchedulers.<OrderEntity>debounce()).subscribe(
                            order -> {
                                if (!OrderUtils.isWaitingStatus(order.getSubStatus())) {
                                    stateRepository.cancelToHome();
                                }
                            }, Logger::error));
        }
        firstStart = false;
    }

    /**
     * Fetches nearby express cars right away and then every 15 seconds. Each tick fetches on the
     * io scheduler and converts the list, and message 114 carries the whole list to subscribers.
     */
    public void startCarPolling(double lat, double lng) {
        cancelCarPolling();
        carPolling = Observable.interval(0, 15, TimeUnit.SECONDS)
                .flatMap(tick -> addressRepository.getNearbyCars(CarType.EXPRESS, lat, lng)
                        .subscribeOn(RxSchedulers.ioScheduler())
                        .flatMapIterable(list -> list)
                        .map(CarVO::createFrom)
                        .toList())
                .compose(RxSchedulers.<List<CarVO>>debounce())
                .subscribe(data -> EventBus.getDefault().post(new ExtendedMessage(114, data)), Logger::error);
        subscriptions.add(carPolling);
    }

    public void setTypeTripNew(int typeTripNew) {
        this.typeTripNew = typeTripNew;
    }

    /**
     * Outside CONFIRM only the time is stored and shown. In CONFIRM the fare is estimated again
     * for the new time.
     */
    public void setDepartTime(long departTime) {
        stateRepository.setAppointmentTime(departTime);
        view.showDepartTime(departTime);
        if (stateRepository.getStage() == HomeStage.CONFIRM) {
            requestCost(departTime);
        }
    }

    //当用户选择订单类型
    public void setOrderType(RideType rideType) {
        // The type is stored before the switch, so the default branch, which recurses with NOW,
        // overwrites any unsupported type with NOW.
        stateRepository.setOrderType(rideType);
        long departTime;
        switch (rideType) {
            case BOOKING:
                setTypeTripNew(1);
                view.setBookingMode(true);
                stateRepository.setExpanded(true);
                view.showDepartTime(stateRepository.resolveAppointmentTime());
                postPanelHeight();
                if (stateRepository.getStage() != HomeStage.CONFIRM) {
                    return;
                }
                // A booking is priced at the resolved appointment time, and an immediate ride is
                // priced with departTime 0. Rent mode returns before requestCost because it is
                // priced by requestEstimate instead.
                departTime = stateRepository.resolveAppointmentTime();
                break;
            case RENT:
                view.showRentMode();
                view.showDepartTime(stateRepository.resolveAppointmentTime());
                return;
            case NOW:
                setTypeTripNew(1);
                view.setBookingMode(false);
                stateRepository.setExpanded(false);
                postPanelHeight();
                if (stateRepository.getStage() != HomeStage.CONFIRM) return;
                departTime = 0;
                break;
            default:
                setOrderType(RideType.NOW);
                return;
        }
        requestCost(departTime);
    }

    public void setLimit(LimitVO limitInfo) {
        this.limitInfo = limitInfo;
    }

    public void setPassenger(PassengerVO passenger) {
        stateRepository.setPassenger(passenger);
    }

    public void requestEstimate(String rentLevelUuid) {
        // Prices a rent package by its level rather than by a route. Error code 20001 shows the
        // server's own message, and any other failure shows the generic estimate-failure text.
        this.rentLevelUuid = rentLevelUuid;
        subscriptions.add(orderRepository.getCostDetail(CarType.EXPRESS, rentLevelUuid)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.<CostVO>debounce())
                .doOnSubscribe(() -> {
                    view.showCostLoading(true);
                })
                .doOnUnsubscribe(() -> {
                    view.showCostLoading(false);
                })
                .subscribe(data -> {
                    applyCost(data);
                }, e -> {
                    carModelsLevelUuid = null;
                    if (e instanceof RequestError) {
                        if (((RequestError) e).getErrCode() == 20001) {
                            view.showToast(e.getMessage());
                        } else
                            view.showToast(view.getString(R.string.estimates_of_failure));
                    } else
                        view.showToast(view.getString(R.string.estimates_of_failure));
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No planned route means no request; the loading indicator is only hidden.
     */
    public void requestCost(long aptTime) {
        if (planTrip <= 0) {
            view.showCostLoading(false);
            return;
        }

        // The limits are cut to whole kilometres before the comparison. With a maximum of 80.5 the
        // bound is 80, so an 80.3 km trip is refused even though the message quotes 80.5.
        if (limitInfo != null) {
            if (planTrip > limitInfo.getMaxDistance().intValue()) {
                view.showCostLoading(false);
                view.showToast("很抱歉，暂不支持大于" + limitInfo.getMaxDistance() + "公里的行程");
                return;
            }
            if (planTrip < limitInfo.getMinDistance().intValue()) {
                view.showCostLoading(false);
                view.showToast("很抱歉，暂不支持小于" + limitInfo.getMinDistance() + "公里的行程");
                return;
            }
        }

        // The request sends the distance in kilometres, the duration in minutes and the departure
        // time (0 for now) for the current city code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("planTrip", planTrip);
        params.put("planTime", planTime);
        params.put("departTime", aptTime);
        params.put("adCode", stateRepository.getCityName());
        subscriptions.add(orderRepository.estimateCost(CarType.EXPRESS, params)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.<CostVO>debounce())
                .doOnSubscribe(() -> {
                    view.showCostLoading(true);
                })
                .doOnUnsubscribe(() -> {
                    view.showCostLoading(false);
                })
                .subscribe(costVO -> {
                    applyCost(costVO);
                }, e -> {
                    // On failure the fare level is cleared, so submitOrder sends no level from an
                    // earlier estimate.
                    carModelsLevelUuid = null;
                    if (e instanceof RequestError) {
                        if (((RequestError) e).getErrCode() == 20001) {
                            view.showToast(e.getMessage());
                        } else
                            view.showToast(view.getString(R.string.estimates_of_failure));
                    } else
                        view.showToast(view.getString(R.string.estimates_of_failure));
                }));
    }

    /**
     * Posts the last known location as message 106, at most once per second.
     */
    public void startLocating() {
        subscriptions.add(mapRepository.fetchLastLocation()
                .compose(RxSchedulers.<AMapLocation>debounce())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(data -> EventBus.getDefault().post(new ExtendedMessage(106, data)),
                        e -> handleError(e, R.string.locate_error, view)));
    }

    /**
     * Posts message 102 with one pair of values for CONFIRM and another for WAITING. In HOME
     * nothing is posted.
     */
    public void postPanelHeight() {
        if (stateRepository.getStage() == HomeStage.CONFIRM) {
            EventBus.getDefault().post(new ExtendedMessage(102, 96, 218));
        } else if (stateRepository.getStage() == HomeStage.WAITING) {
            EventBus.getDefault().post(new ExtendedMessage(102, 135, 50));
        }
    }

    /**
     * Only after the order request succeeds does the waiting timer stop and the flow reset to
     * home. A failure leaves the WAITING stage as it was.
     */
    public void cancelOrder() {
        subscriptions.add(orderRepository.queryPayResult(stateRepository.getOrderId(), null)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                })
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(value -> {
                    if (countdown != null && !countdown.isUnsubscribed())
                        countdown.unsubscribe();
                    stateRepository.resetToHome();
                }, e -> handleError(e, R.string.network_error, view)));
    }

    /**
     * The cached order is dropped first so the detail comes from the server. A still-waiting order
     * resumes waiting under its uuid, and any other status records the uuid and returns to home.
     */
    public void checkOrderStatus() {
        orderRepository.removeOrder(stateRepository.getOrderId());
        subscriptions.add(orderRepository.getOrderDetail(CarType.EXPRESS, stateRepository.getOrderId())
                .compose(RxSchedulers.<OrderEntity>debounce())
                .doOnSubscribe(() -> {
                    view.showLoadingView(true);
                })
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(data -> {
                    if (OrderUtils.isWaitingStatus(data.getSubStatus())) {
                        stateRepository.beginWaiting(data.getUuid());
                    } else {
                        stateRepository.setOrderId(data.getUuid());
                        stateRepository.cancelToHome();
                    }
                }, e -> handleError(e, R.string.network_error, view)));
    }


    public boolean isLoggedIn() {
        return passengerRepository.isLoggedIn();
    }

    //confim页面规划路线
    public void planRoute() {
        // Expects both the origin and the destination to be set in the flow state. The appointment
        // time is used only while the booking panel is expanded, and 0 otherwise.
        AddressVO origin = stateRepository.getOrigin();
        AddressVO destination = stateRepository.getDestination();
        long aptTime = stateRepository.isExpanded() ? stateRepository.resolveAppointmentTime() : 0;
        LatLonPoint start = new LatLonPoint(origin.getLat(), origin.getLng());
        LatLonPoint end = new LatLonPoint(destination.getLat(), destination.getLng());
        subscriptions.add(mapRepository.driveRoute(start, end)
                .map(result -> result.getPaths().get(0))
                .compose(RxSchedulers.<DrivePath>debounce())
                .subscribe(drivePath -> {
                    // Converts metres to kilometres rounded to one decimal, so 12345 m becomes
                    // 12.3. Locale.CHINA keeps the decimal point parseable.
                    planTrip = Double.parseDouble(String.format(Locale.CHINA, "%.01f", drivePath.getDistance() / 1000f));
                    // The duration is cast to int before the division by 60, so 1599 seconds gives
                    // 26 minutes.
                    planTime = (int) drivePath.getDuration() / 60;
                    requestCost(aptTime);
                }, e -> handleError(e, R.string.network_error, view)));
    }

    /**
     * initParam copies the flow state first, and the fields set after it add the trip type, the
     * device position and the route figures.
     */
    public void submitOrder() {
        OrderParam param = new OrderParam();
        param.initParam(stateRepository);
        param.setTypeTripNew(typeTripNew);
        // The passenger position comes from the map's last location, not from the chosen origin.
        param.setPassengerLng(mapRepository.getLastLocation().getLongitude());
        param.setPassengerLat(mapRepository.getLastLocation().getLatitude());
        param.setPlanTrip(planTrip);
        param.setPlanDuration(planTime);
        param.setCarModelsLevelUuid(stateRepository.getOrderType() == RideType.RENT ? rentLevelUuid : carModelsLevelUuid);
        createOrder(view, param);
    }

    public void loadCarModels() {
        subscriptions.add(orderRepository.getResources(CarType.EXPRESS, stateRepository.getCityName(), null)
                .compose(RxSchedulers.debounce())
                .subscribe(list -> view.showCarModels(list), e -> view.showToast(e.getMessage())));
    }

    public void openSafetyPage() {
        double lng = mapRepository.getLastLocation().getLongitude();
        double lat = mapRepository.getLastLocation().getLatitude();
        // Opens the emergency page in WebActivity with the app id, the request token and the last
        // coordinates as query parameters.
        String url = ApiUrls.getWebUrl() + "/baojing" +
                "?appid=" + AppConfig.appId +
                "&token=" + RetrofitRequestTool.getToken(prefs) +
                "&lat=" + lat + "&lng=" + lng;
        Intent intent = new Intent(((Fragment) view).getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        ((Fragment) view).getActivity().startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(ExtendedMessage event) {
        switch (event.code) {
            // A point is accepted when its adCode equals a served city id, or when the first four
            // digits followed by "00" start with one. For example, "123456" becomes "123400".
            // first() keeps only the first matching address and saves it as the start address. An
            // error clears the saved start address.
            case 1001:
                if (stateRepository.getStage() == HomeStage.HOME) {
                    subscriptions.add(mapRepository
                            .reverseGeocode((LatLng) event.first)
                            .filter(addressEntity -> {
                                for (int i = 0; i < resources.size(); i++) {
                                    if (addressEntity.getAdCode().equals(resources.get(i).getCityID())) {
                                        return true;
                                    }
                                    if ((addressEntity.getAdCode().substring(0, 4) + "00").startsWith(resources.get(i).getCityID())) {
                                        return true;
                                    }
                                }
                                return false;
                            }).first().doOnNext(entity -> addressRepository.setStartAddress(entity)).doOnError((Action1<Throwable>) throwable -> addressRepository.setStartAddress((AddressEntity)null))
                            .map(AddressVO::createFrom)
                            .compose(RxSchedulers.<AddressVO>debounce())
                            .subscribe(regeocodeAddress -> {
                                //判断城市是否有套餐,切换城市是，重新获取套餐信息
                                if (stateRepository.getOrderType() == RideType.RENT && !regeocodeAddress.getAdCode().equals(stateRepository.getCityName())) {
                                    loadCarModels();
                                }

                                view.showOrigin(regeocodeAddress);
                                stateRepository.setCityName(regeocodeAddress.getAdCode());
                                stateRepository.setOrigin(regeocodeAddress);
                                // Message 200 reports a served origin, 201 an area outside
                                // service, and 202 any other failure.
                                EventBus.getDefault().post(new ExtendedMessage(200));
                            }, e -> {
                                stateRepository.setCityName(null);
                                if (stateRepository.getOrderType() == RideType.RENT) {
                                    view.showToast("暂无套餐");
                                }
                                // first() on an empty sequence fails with "Sequence contains no
                                // elements", which is how a point in no served city reaches the
                                // out-of-service branch.
                                if ("Sequence contains no elements".equals(e.getMessage()) || "Attempt to read from field 'int java.lang.String.count' on a null object reference".equals(e.getMessage())) {
                                    view.showOutOfServiceArea();
                                    EventBus.getDefault().post(new ExtendedMessage(201));
                                } else {
                                    view.showOrigin((AddressVO)null);
                                    EventBus.getDefault().post(new ExtendedMessage(202));
                                }
                            }));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.code) {
            //其它状态推送被抢
            case 101:
                // Only the waiting stage reacts. Anywhere else the push is just logged.
                if (stateRepository.getStage() == HomeStage.WAITING) {
                    stateRepository.cancelToHome();
                }
                else
                    Logger.info("ExpressHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                break;
            case 103:
                // Shows a dialog only while waiting and only with a non-empty message. Confirming
                // it resets the flow to home.
                if (stateRepository.getStage() == HomeStage.WAITING && !TextUtils.isEmpty((String)event.second)) {
                    new AlertDialogBuilder(((Fragment) view).getContext())
                            .setup()
                            .setTitle((String)event.first)
                            .setMessage((String)event.second)
                            .setPositiveButton(((Fragment) view).getString(R.string.confirm), dialog -> {
                                dialog.dismiss();
                                stateRepository.resetToHome();
                            })
                            .show();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        // Stage changes come in as UI codes. Every code that leaves for HOME or WAITING, and code
        // 100, first clears the trip state through resetState.
        switch (event.code) {
            case 100:
                resetState();
                view.showNotice((String) event.first);
                break;
            //进入home页面
            case 3:
                resetState();
                view.showStage(HomeStage.HOME);
                startLocating();
                break;
            case 8:
                view.fitMapBounds();
                break;
            case 4:
                view.showStage(HomeStage.CONFIRM);
                break;
            case 5:
                resetState();
                view.showStage(HomeStage.WAITING);
                // Clears the appointment time on entering WAITING, so the next departure time
                // shown is resolved afresh.
                stateRepository.setAppointmentTime(0L);
                view.showDepartTime(stateRepository.resolveAppointmentTime());
                break;
            case 10:
                startCountdown();
                break;
        }
    }
}
