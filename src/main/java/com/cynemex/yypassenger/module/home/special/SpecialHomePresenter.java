/*
 * Drives the special-car home screen through the HOME, CONFIRM and WAITING stages, reading and
 * writing the current stage, origin, destination, order type and order id in OrderFlowManager.
 * onStart resumes whatever stage that manager reports: finding an origin at HOME, restoring route
 * and estimate work at CONFIRM, and restarting the countdown and order check at WAITING. Route
 * planning sets planTrip and planTime, which requestCost needs together with a chosen car level
 * before it asks for a price. EventBus ties it to the map and socket layers, so it is registered
 * from onStart until onDestroy.
 */
package com.cynemex.yypassenger.module.home.special;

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
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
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
import com.cynemex.yypassenger.module.vo.FlightNoVO;
import com.cynemex.yypassenger.module.vo.LimitVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.module.web.WebActivity;
import com.cynemex.yypassenger.util.OrderUtils;
import com.socks.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Presenter of the special-car tab: booking now or later, airport transfer (pick-up with a flight
 * number, drop-off at an airport) and rental by package, through HOME, CONFIRM and WAITING.
 */
public class SpecialHomePresenter extends BaseOrderPresenter {
    /**
     * Cast to Fragment in openEmergency and onSocketEvent, so the view passed in must be a
     * Fragment.
     */
    private final SpecialContract.PresenterActions view;
    private final AMapManager mapRepository;
    private final AddressRepositoryImpl addressRepository;
    private final PassengerRepository passengerRepository;
    private final OrderRepository orderRepository;
    /**
     * Holds the flow state shared with the rest of the home screen; most branches here read its
     * stage first.
     */
    private final OrderFlowManager stateRepository;
    private final LimitRepository limitRepository;

    /**
     * Neither cache nor flightRepository is set by the constructor; both must be assigned before
     * onStart, which reads cache on the first start and flightRepository whenever the stage is
     * CONFIRM.
     */
    SharedPrefs cache;
    FeedbackRepository flightRepository;

    /**
     * The estimate shown last; the cost detail screen opens with it.
     */
    public CostVO cost;

    /**
     * Null until getLimit delivers; until then requestCost skips the distance bounds.
     */
    private LimitVO limitInfo;
    /**
     * Route length in kilometres with one decimal; zero means no route yet, which keeps
     * requestCost from estimating.
     */
    private double planTrip;
    /**
     * Route duration in whole minutes from planRoute.
     */
    private int planTime;
    /**
     * Level used for trip estimates and for non-rent orders; rentLevelUuid replaces it on rent
     * orders.
     */
    private String carLevelUuid;
    private String rentLevelUuid;
    /**
     * Required by submitOrder only for a pick-up (typeTripNew 5).
     */
    private FlightNoVO flightNo;
    /**
     * Cities open to special cars; stays empty if nothing matches in the cache, and then
     * onMapEvent treats every place as outside the service area.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();

    /**
     * 1 for now/booking/rent orders until a package sets its own, 5 for a pick-up, 4 for a
     * drop-off.
     */
    private int typeTripNew = 1;
    /**
     * True only during the first onStart, which loads resources and restores state; later starts
     * take the returning branches.
     */
    private boolean firstStart = true;
    /**
     * Handles kept so polling and countdown can be stopped on their own; both are also added to
     * subscriptions.
     */
    private Subscription carPolling;
    private Subscription countdown;

    public SpecialHomePresenter(SpecialContract.PresenterActions view,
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

    @Override
    public void onStart() {
        // Paired with the unregister in onDestroy; the @Subscribe methods receive nothing before
        // this.
        EventBus.getDefault().register(this);
        stateRepository.setServiceType(CarType.SPECIAL);
        view.showStage(stateRepository.getStage());
        // Fetched on every start so requestCost sees fresh distance bounds.
        subscriptions.add(limitRepository.getLimit(false)
                .compose(RxSchedulers.debounce())
                .map(LimitVO::createFrom)
                .subscribe(limit -> limitInfo = limit, Logger::error));
        // The footer is visible only at HOME.
        stateRepository.postFooterVisible(stateRepository.getStage() == HomeStage.HOME);

        if (firstStart) {
            // The cities where special cars run, from the open-city list the start screen saved.
            List<BusinessEntity> businessEntities = (List<BusinessEntity>) cache.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (businessEntities != null) {
                for (BusinessEntity businessEntity : businessEntities) {
                    if (CarType.toCode(CarType.SPECIAL) == businessEntity.getType()) {
                        resources = businessEntity.getResources();
                        break;
                    }
                }
            }
        }

        // First start at HOME: with no stored origin the current location becomes it; otherwise
        // the stored one is shown again.
        if (firstStart && stateRepository.getStage() == HomeStage.HOME) {
            if (stateRepository.getOrigin() == null) {
                subscriptions.add(mapRepository.locate()
                        .map(AddressVO::createFrom)
                        .compose(RxSchedulers.<AddressVO>debounce())
                        .subscribe(data -> {
                            view.showOrigin(data);
                            addressRepository.setStartAddress(data.toEntity());
                            stateRepository.setCityName(data.getAdCode());
                            stateRepository.setOrigin(data);
                            stateRepository.postMapCenter(data.getLatlng());
                            // onMapEvent handles 1001 only at HOME, reverse-geocoding this
                            // position and checking it against resources.
                            EventBus.getDefault().post(new ExtendedMessage(1001, data.getLatlng()));
                        }, e -> handleError(e, R.string.locate_error, view)));
            } else {
                view.showOrigin(stateRepository.getOrigin());
                EventBus.getDefault().post(new ExtendedMessage(1001, stateRepository.getOrigin().getLatlng()));
            }
        }

        // Later starts at HOME take the last picked address, falling back to the last map
        // location, and run loadPicked once that stream completes; an error skips loadPicked.
        if (!firstStart && stateRepository.getStage() == HomeStage.HOME) {
            // Back from an address, airport or flight-number screen.
            subscriptions.add(addressRepository.getLastAddress()
                    .map(AddressVO::createFrom)
                    .switchIfEmpty(mapRepository.fetchLastLocation().map(AddressVO::createFrom))
                    .compose(RxSchedulers.<AddressVO>debounce())
                    .subscribe(location -> {
                        view.showOrigin(location);
                        stateRepository.setCityName(location.getAdCode());
                        stateRepository.setOrigin(location);
                        stateRepository.postMapCenter(location.getLatlng());
                    }, e -> handleError(e, R.string.locate_error, view), this::loadPicked));
        }

        // Restoring CONFIRM on a first start re-enters it and re-plans, since planTrip starts at
        // zero and no estimate could run otherwise.
        if (firstStart && stateRepository.getStage() == HomeStage.CONFIRM) {
            stateRepository.enterConfirm();
            planRoute();
        }

        // Every start in CONFIRM reloads the rider and resubscribes to the selected flight.
        if (stateRepository.getStage() == HomeStage.CONFIRM) {
            loadPassenger();
            // The flight number picked on FlightNoActivity goes with a pick-up order.
            subscriptions.add(flightRepository.getSelectedFlight()
                    .subscribe(flight -> {
                        flightNo = flight;
                        view.showFlightNo(flight);
                    }, Logger::error));
        }

        if (stateRepository.getStage() == HomeStage.WAITING) {
            // Resumes the countdown from the stored base, or times out or resets if 300 seconds
            // have passed.
            startCountdown();
            orderRepository.removeOrder(stateRepository.getOrderId());
            subscriptions.add(orderRepository.getOrder(CarType.SPECIAL, stateRepository.getOrderId())
                    .compose(RxSchedulers.<OrderEntity>debounce())
                    .subscribe(order -> {
                        // Any status that is no longer waiting sends the flow home.
                        if (!OrderUtils.isWaitingStatus(order.getSubStatus())) {
                            stateRepository.cancelToHome();
                        }
                    }, Logger::error));
        }
        // Cleared last so every branch above still sees the first-start value.
        firstStart = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onStart; without it events would keep reaching a destroyed
        // presenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * After the origin: the airport of a transfer, then the destination, which moves the flow into
     * confirm (a rental has none: its rider is loaded instead).
     */
    private void loadPicked() {
        // locateOrigin is asynchronous, so for a transfer it only shows the airport; the
        // destination step below reads the airport itself.
        if (getRideType() == RideType.TRANSFER) {
            locateOrigin();
        }
        // A rental has no destination, so confirm is not entered here.
        if (getRideType() == RideType.RENT) {
            loadPassenger();
            return;
        }
        subscriptions.add(addressRepository.getDestination()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.<AddressVO>debounce())
                .subscribe(destination -> {
                    stateRepository.setDestination(destination);
                    // A pick-up starts at the airport picked for it.
                    if (getRideType() == RideType.TRANSFER && typeTripNew == 5) {
                        // Blocks on the current thread for the stored airport rather than waiting
                        // on locateOrigin's result; a missing airport stops here with a toast and
                        // the stage stays unchanged.
                        AddressEntity airport = addressRepository.getOrigin().toBlocking().firstOrDefault(null);
                        if (airport == null) {
                            view.showToast("请选择起点机场");
                            return;
                        }
                        stateRepository.setOrigin(AddressVO.createFrom(airport));
                    }
                    // Nearby-car polling stops once confirm is entered; planRoute then leads to
                    // car levels and the estimate.
                    stateRepository.enterConfirm();
                    cancelCarPolling();
                    planRoute();
                }, e -> handleError(e, R.string.locate_error, view)));
    }

    private void loadPassenger() {
        // Shows the pending rider and copies it into the flow state.
        subscriptions.add(passengerRepository.getPendingPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.<PassengerVO>debounce())
                .subscribe(data -> {
                    view.showPassenger(data);
                    stateRepository.setPassenger(data);
                }, Logger::error));
    }

    private void startCountdown() {
        // A base of zero means no wait was started, so nothing is shown.
        if (stateRepository.getCountdownBase() == 0) {
            return;
        }
        // Seconds already waited; the waiting window is 300 seconds, as on the express tab.
        final int base = (int) ((System.currentTimeMillis() - stateRepository.getCountdownBase()) / 1000);
        // Worked example: a countdown base 120 seconds in the past gives base 120, so take(180)
        // emits ticks 0 to 179 shown as 120 to 299, and completion then calls onWaitingTimeout.
        // Exactly 300 times out at once; anything over 300 resets home without the timeout
        // callback.
        if (base == 300) {
            view.onWaitingTimeout();
        } else if (base < 300) {
            // interval(0, 1) emits its first tick immediately, so the elapsed time appears without
            // a one-second delay.
            countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.<Long>debounce())
                    .take(300 - base)
                    .subscribe(tick -> view.showWaitingTime((int) tick.longValue() + base),
                            e -> handleError(e, R.string.network_error, view),
                            view::onWaitingTimeout);
            subscriptions.add(countdown);
        } else {
            stateRepository.resetToHome();
        }
    }

    private void cancelCountdown() {
        // Null before the first countdown; unsubscribing only while still active makes repeated
        // calls harmless.
        if (countdown != null && !countdown.isUnsubscribed()) {
            countdown.unsubscribe();
        }
    }

    private void cancelCarPolling() {
        // Same guard as cancelCountdown, for the nearby-car poll.
        if (carPolling != null && !carPolling.isUnsubscribed()) {
            carPolling.unsubscribe();
        }
    }

    private void resetState() {
        // Zeroing planTrip blocks requestCost until planRoute runs again.
        planTime = 0;
        planTrip = 0;
        cost = null;
        flightNo = null;
        // The flight is cleared in the repository as well as here, since onStart reads it back
        // from the repository in CONFIRM.
        flightRepository.setSelectedFlight(null);
        view.resetView();
        // Clears the rider at its source and in the flow state, the two places loadPassenger reads
        // from and writes to.
        passengerRepository.setPendingPassenger(null);
        stateRepository.setPassenger(null);
        view.showLoadingView(false);
    }

    /**
     * The holders pass (lng, lat) here and the address source swaps them back.
     */
    public void loadNearbyCars(double lat, double lng) {
        // Only one poll runs at a time: the previous one is stopped before a new one starts.
        cancelCarPolling();
        // Fetches at once and then every 15 seconds on the io scheduler, converting each entity
        // list to CarVOs and posting them as message 114; an error from any fetch ends the poll
        // until this method is called again.
        carPolling = Observable.interval(0, 15, TimeUnit.SECONDS)
                .flatMap(tick -> addressRepository.getNearbyCars(CarType.SPECIAL, lat, lng)
                        .subscribeOn(RxSchedulers.ioScheduler())
                        .flatMapIterable(list -> list)
                        .map(CarVO::createFrom)
                        .toList())
                .compose(RxSchedulers.<List<CarVO>>debounce())
                .subscribe(data -> EventBus.getDefault().post(new ExtendedMessage(114, data)), Logger::error);
        subscriptions.add(carPolling);
    }

    public RideType getRideType() {
        // The ride type lives in the flow state, not in this presenter.
        return stateRepository.getOrderType();
    }

    public void setRideType(RideType rideType) {
        stateRepository.setOrderType(rideType);
        // Only BOOKING and NOW re-estimate here, and only at CONFIRM; BOOKING prices at the
        // resolved appointment time, NOW at 0.
        switch (rideType) {
            case BOOKING:
                typeTripNew = 1;
                stateRepository.setExpanded(true);
                view.setBookingMode(true);
                view.showDepartTime(stateRepository.resolveAppointmentTime());
                postMapPadding();
                if (stateRepository.getStage() == HomeStage.CONFIRM) {
                    requestCost(stateRepository.resolveAppointmentTime());
                }
                break;
            case TRANSFER:
                // The transfer tab sets the trip type (pick-up 5, drop-off 4) when it shows; the
                // time starts as "now".
                stateRepository.setExpanded(false);
                view.showTransferMode();
                view.showDepartTime(stateRepository.resolveAppointmentTime());
                break;
            // RENT leaves typeTripNew and the expanded flag as they were.
            case RENT:
                view.showRentMode();
                view.showDepartTime(stateRepository.resolveAppointmentTime());
                break;
            case NOW:
            default:
                // Any other type is stored as NOW.
                stateRepository.setOrderType(RideType.NOW);
                typeTripNew = 1;
                stateRepository.setExpanded(false);
                view.setBookingMode(false);
                postMapPadding();
                if (stateRepository.getStage() == HomeStage.CONFIRM) {
                    requestCost(0);
                }
                break;
        }
    }

    public boolean isBooking() {
        // The expanded flag doubles as the booking flag.
        return stateRepository.isExpanded();
    }

    /**
     * Booking (true) sends the chosen departure time with the order; false means now.
     */
    public void setBooking(boolean booking) {
        stateRepository.setExpanded(booking);
    }

    /**
     * Read by requestCost, submitOrder, loadPicked and locateOrigin; 5 marks a pick-up.
     */
    public void setTypeTripNew(int typeTripNew) {
        this.typeTripNew = typeTripNew;
    }

    public void setDepartTime(long departTime) {
        // Stored even when not booking; in that case the raw time is shown and the estimate uses
        // 0.
        stateRepository.setAppointmentTime(departTime);
        view.showDepartTime(isBooking() ? stateRepository.resolveAppointmentTime() : departTime);
        if (stateRepository.getStage() == HomeStage.CONFIRM) {
            requestCost(isBooking() ? stateRepository.resolveAppointmentTime() : 0);
        }
    }

    /**
     * Shows the airport picked for a pick-up and, on the pick-up tab, makes it the origin.
     */
    public void locateOrigin() {
        subscriptions.add(addressRepository.getOrigin()
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.<AddressVO>debounce())
                .subscribe(airport -> {
                    view.showPickOrigin(airport);
                    // typeTripNew is checked when the airport arrives, not when the call was made.
                    if (typeTripNew == 5) {
                        stateRepository.setOrigin(airport);
                    }
                }, Logger::error));
    }

    /**
     * True when a passenger is logged in (choosing a rider needs a login).
     */
    public boolean hasPendingOrder() {
        return passengerRepository.isLoggedIn();
    }

    public void locateCurrent() {
        // Only the first emission in any one-second window is forwarded, posted as message 106
        // with the raw AMapLocation.
        subscriptions.add(mapRepository.fetchLastLocation()
                .compose(RxSchedulers.<AMapLocation>debounce())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(data -> EventBus.getDefault().post(new ExtendedMessage(106, data)),
                        e -> handleError(e, R.string.locate_error, view)));
    }

    public void postMapPadding() {
        // HOME posts no padding; the two values differ only by stage.
        if (stateRepository.getStage() == HomeStage.CONFIRM) {
            EventBus.getDefault().post(new ExtendedMessage(102, 96, 218));
        } else if (stateRepository.getStage() == HomeStage.WAITING) {
            EventBus.getDefault().post(new ExtendedMessage(102, 135, 50));
        }
    }

    public void openEmergency() {
        // The last location must exist; it supplies the coordinates appended to the web page
        // address.
        double lng = mapRepository.getLastLocation().getLongitude();
        double lat = mapRepository.getLastLocation().getLatitude();
        // The token comes from cache, so cache must be set before this runs.
        String url = ApiUrls.getWebUrl() + "/baojing" +
                "?appid=" + AppConfig.appId +
                "&token=" + RetrofitRequestTool.getToken(cache) +
                "&lat=" + lat + "&lng=" + lng;
        // The view must be a Fragment attached to an activity for both the intent and the launch.
        Intent intent = new Intent(((Fragment) view).getActivity(), WebActivity.class);
        intent.putExtra("url", url);
        ((Fragment) view).getActivity().startActivity(intent);
    }

    /**
     * The car levels; the pager of the confirm or rent panel then asks for the first estimate.
     */
    public void loadCarLevels() {
        subscriptions.add(orderRepository.getCarTypes(CarType.SPECIAL)
                .compose(RxSchedulers.debounce())
                .subscribe(ShowListAction.create(view), e -> handleError(e, R.string.network_error, view)));
    }

    /**
     * A car level was chosen: in confirm the trip is estimated for it, while renting its packages
     * are loaded.
     */
    public void loadCostByLevel(String levelUuid) {
        // At CONFIRM a level only changes the estimate; otherwise it loads that level's rent
        // packages for the current city.
        if (stateRepository.getStage() == HomeStage.CONFIRM) {
            carLevelUuid = levelUuid;
            requestCost(isBooking() ? stateRepository.resolveAppointmentTime() : 0);
            return;
        }
        carLevelUuid = levelUuid;
        // Errors show the raw exception message as a toast.
        subscriptions.add(orderRepository.getResources(CarType.SPECIAL, stateRepository.getCityName(), levelUuid)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(ClearStateAction.create(view))
                .doOnUnsubscribe(PresenterResumeAction.create(view))
                .subscribe(HideListAction.create(view), e -> view.showToast(e.getMessage())));
    }

    public void estimateCost(long departTime, String levelUuid) {
        // The level is kept even if requestCost returns early for lack of a route or for a
        // distance bound.
        carLevelUuid = levelUuid;
        requestCost(departTime);
    }

    /**
     * Prices the chosen rent package.
     */
    public void estimateRentCost(String rentLevelUuid) {
        // Kept for submitOrder, which sends it instead of carLevelUuid on rent orders.
        this.rentLevelUuid = rentLevelUuid;
        subscriptions.add(orderRepository.getCostDetail(CarType.SPECIAL, rentLevelUuid)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.<CostVO>debounce())
                .doOnSubscribe(ClearStateAction.create(view))
                .doOnUnsubscribe(PresenterStopAction.create(view))
                .subscribe(this::applyCost, this::showEstimateError));
    }

    private void applyCost(CostVO costVO) {
        // Overwrites any earlier estimate; showCost receives the paid amount and the coupon
        // amount.
        cost = costVO;
        view.showCost(costVO.getActPaid(), costVO.getCouponMoney());
    }

    private void showEstimateError(Throwable e) {
        // A failed estimate clears cost so no stale figure survives. Error code 20001 shows the
        // server's own message; every other failure shows the generic text.
        cost = null;
        if (e instanceof RequestError && ((RequestError) e).getErrCode() == 20001) {
            view.showCostText(e.getMessage());
        } else {
            view.showCostText(view.getString(R.string.estimates_of_failure));
        }
    }

    private void requestCost(long departTime) {
        // Nothing to estimate before a route is planned and a car level chosen.
        if (planTrip <= 0 || carLevelUuid == null) {
            return;
        }
        if (limitInfo != null) {
            // Bounds are truncated with intValue before comparing, so a limit of 80.5 km rejects
            // an 80.3 km trip.
            if (planTrip > limitInfo.getMaxDistance().intValue()) {
                view.showCostText("很抱歉，暂不支持大于" + limitInfo.getMaxDistance() + "公里的行程");
                return;
            }
            if (planTrip < limitInfo.getMinDistance().intValue()) {
                view.showCostText("很抱歉，暂不支持小于" + limitInfo.getMinDistance() + "公里的行程");
                return;
            }
        }
        // departTime 0 is what every caller here passes for a ride now.
        HashMap<String, Object> params = new HashMap<>();
        params.put("planTrip", planTrip);
        params.put("planTime", planTime);
        params.put("departTime", departTime);
        params.put("adCode", stateRepository.getCityName());
        params.put("carModelsLevelUuid", carLevelUuid);
        params.put("typeTripNew", typeTripNew);
        subscriptions.add(orderRepository.estimateCost(CarType.SPECIAL, params)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.<CostVO>debounce())
                .doOnSubscribe(ClearStateAction.create(view))
                .doOnUnsubscribe(PresenterStartAction.create(view))
                .subscribe(this::applyCost, this::showEstimateError));
    }

    /**
     * Plans the drive from origin to destination, then loads the car levels, whose default level
     * asks for the estimate.
     */
    public void planRoute() {
        // Origin and destination must both be set, or building the points throws.
        AddressVO origin = stateRepository.getOrigin();
        AddressVO destination = stateRepository.getDestination();
        LatLonPoint start = new LatLonPoint(origin.getLat(), origin.getLng());
        LatLonPoint end = new LatLonPoint(destination.getLat(), destination.getLng());
        subscriptions.add(mapRepository.driveRoute(start, end)
                .map(result -> result.getPaths().get(0))
                .compose(RxSchedulers.<DrivePath>debounce())
                .subscribe(drivePath -> {
                    // Metres to kilometres rounded to one decimal: 12345 m gives 12.345, formatted
                    // as 12.3. Locale.CHINA keeps the dot as decimal separator so parseDouble
                    // accepts it.
                    planTrip = Double.parseDouble(String.format(Locale.CHINA, "%.01f", drivePath.getDistance() / 1000f));
                    // The cast binds before the division, so 1799 seconds gives 29 minutes.
                    planTime = (int) drivePath.getDuration() / 60;
                    // Car levels load only after the route, so the estimate they lead to sees a
                    // non-zero planTrip.
                    loadCarLevels();
                }, e -> handleError(e, R.string.network_error, view)));
    }

    public void submitOrder() {
        OrderParam param = new OrderParam();
        param.initParam(stateRepository);
        param.setTypeTripNew(typeTripNew);
        // The rider's coordinates come from the last map location, not from the origin.
        param.setPassengerLng(mapRepository.getLastLocation().getLongitude());
        param.setPassengerLat(mapRepository.getLastLocation().getLatitude());
        param.setPlanTrip(planTrip);
        param.setPlanDuration(planTime);
        // Rent orders send the package uuid; all others send the car level used for the estimate.
        param.setCarModelsLevelUuid(getRideType() == RideType.RENT ? rentLevelUuid : carLevelUuid);
        // Only a pick-up needs a flight; without one the order is not sent.
        if (getRideType() == RideType.TRANSFER && typeTripNew == 5) {
            if (flightNo == null) {
                view.showToast("请输入航班号");
                return;
            }
            param.setFlightNumber(flightNo.getNumber());
        }
        createOrder(view, param);
    }

    /**
     * Cancels the waiting order at the passenger's request.
     */
    public void cancelOrder() {
        // queryPayResult is what runs here; on success the countdown stops and the flow resets
        // home, while the loading view covers the call.
        subscriptions.add(orderRepository.queryPayResult(stateRepository.getOrderId(), null)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(value -> {
                    cancelCountdown();
                    stateRepository.resetToHome();
                }, e -> handleError(e, R.string.network_error, view)));
    }

    /**
     * The no-driver dialog ran out: the order is cancelled automatically.
     */
    public void autoCancelOrder() {
        // Same success path as cancelOrder but through autoCancel and without the loading view.
        subscriptions.add(orderRepository.autoCancel(stateRepository.getOrderId(), null)
                .compose(RxSchedulers.debounce())
                .subscribe(value -> {
                    cancelCountdown();
                    stateRepository.resetToHome();
                }, e -> handleError(e, R.string.network_error, view)));
    }

    /**
     * Asks the order again ("重新叫车"): a waiting order resumes waiting, any other goes home.
     */
    public void checkOrderStatus() {
        orderRepository.removeOrder(stateRepository.getOrderId());
        subscriptions.add(orderRepository.getOrderDetail(CarType.SPECIAL, stateRepository.getOrderId())
                .compose(RxSchedulers.<OrderEntity>debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(data -> {
                    // A waiting order restarts waiting under its uuid; any other status records
                    // the uuid and returns home.
                    if (OrderUtils.isWaitingStatus(data.getSubStatus())) {
                        stateRepository.beginWaiting(data.getUuid());
                    } else {
                        stateRepository.setOrderId(data.getUuid());
                        stateRepository.cancelToHome();
                    }
                }, e -> handleError(e, R.string.network_error, view)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(ExtendedMessage event) {
        // Only 1001 messages at HOME are handled; the LatLng rides in event.first.
        if (event.code != 1001 || stateRepository.getStage() != HomeStage.HOME) {
            return;
        }
        subscriptions.add(mapRepository.reverseGeocode((LatLng) event.first)
                .filter(address -> {
                    // Kept only inside a city where special cars run (district or city code).
                    for (ResourcesEntity resource : resources) {
                        // A match is either the exact code or the city code built from its first
                        // four digits: 110105 becomes 110100, which starts with a city ID of
                        // 110100.
                        if (address.getAdCode().equals(resource.getCityID())
                                || (address.getAdCode().substring(0, 4) + "00").startsWith(resource.getCityID())) {
                            return true;
                        }
                    }
                    return false;
                })
                .first()
                .doOnNext((Action1<AddressEntity>) SaveAddressAction.create(addressRepository))
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.<AddressVO>debounce())
                .subscribe(address -> {
                    // The flow may have left home (a pick-up starts at its airport) while the place was looked up.
                    if (stateRepository.getStage() != HomeStage.HOME) {
                        return;
                    }
                    view.showOrigin(address);
                    stateRepository.setCityName(address.getAdCode());
                    stateRepository.setOrigin(address);
                    EventBus.getDefault().post(new ExtendedMessage(200));
                }, e -> {
                    // Any failure clears the start address and city so no out-of-area place stays
                    // selected.
                    addressRepository.setStartAddress(null);
                    stateRepository.setCityName(null);
                    // first() fails with this message when no address passes the filter, which is
                    // read as outside the service area; other errors clear the shown origin.
                    if ("Sequence contains no elements".equals(e.getMessage())) {
                        view.showOutOfServiceArea();
                        EventBus.getDefault().post(new ExtendedMessage(201));
                    } else {
                        view.showOrigin(null);
                        EventBus.getDefault().post(new ExtendedMessage(202));
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.code) {
            case 101:
                // The order was taken by someone else.
                if (stateRepository.getStage() == HomeStage.WAITING) {
                    stateRepository.cancelToHome();
                }
                break;
            case 103:
                // A dialog needs a non-empty message and the WAITING stage; event.first is its
                // title and its button resets home.
                if (stateRepository.getStage() == HomeStage.WAITING && !TextUtils.isEmpty((String) event.second)) {
                    new AlertDialogBuilder(((Fragment) view).getContext())
                            .setup()
                            .setTitle((String) event.first)
                            .setMessage((String) event.second)
                            .setPositiveButton(view.getString(R.string.confirm), dialog -> {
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
        // Codes 100, 3 and 5 also wipe the route, estimate, flight and rider through resetState
        // before changing the view.
        switch (event.code) {
            case 100:
                resetState();
                view.openOrderDetail((String) event.first);
                break;
            case 3:
                resetState();
                view.showStage(HomeStage.HOME);
                locateCurrent();
                break;
            case 4:
                view.showStage(HomeStage.CONFIRM);
                break;
            case 5:
                resetState();
                view.showStage(HomeStage.WAITING);
                // The appointment time is zeroed first, so the shown time is what
                // resolveAppointmentTime gives for 0.
                stateRepository.setAppointmentTime(0L);
                view.showDepartTime(stateRepository.resolveAppointmentTime());
                break;
            case 8:
                view.showNoResponse();
                break;
            case 10:
                // Restarts the countdown from the stored base, as onStart does at WAITING.
                startCountdown();
                break;
        }
    }
}
