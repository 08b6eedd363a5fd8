/*
 * Presenter for the carpool home screen, driven by the stage (HOME, CONFIRM or WAITING) kept in
 * the shared OrderFlowManager store. In HOME it locates the user, looks up nearby carpool lines
 * and takes the one that matches the point as the origin line. A type-1 line gets a
 * reverse-geocoded pickup address; for any other line the line itself is the origin. When not
 * active it restores origin and destination from the cached lines instead. In CONFIRM it loads car
 * types, site info, passenger, seat limit and cost, and submitOrder sends the OrderParam that
 * estimateCost saved, so estimateCost must run first. State reaches the map and other screens
 * through EventBus ExtendedMessage codes, and map, socket and UI events drive it back; onStart
 * registers on the bus and onDestroy unregisters.
 */
package com.cynemex.yypassenger.module.home.carpool;

import android.support.annotation.NonNull;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.params.OrderParam;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.home.HomeStage;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.CarpoolLineVO;
import com.cynemex.yypassenger.module.vo.CostVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.util.OrderUtils;
import com.cynemex.yypassenger.util.ResourceUtils;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.socks.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CarpoolHomePresenter extends BasePresenter {

    private final AMapManager locationRepository;
    private final PassengerRepository passengerRepository;
    private final OrderRepository orderRepository;
    private final OrderFlowManager store;
    private final CarpoolContract.View2 view;
    private final CarpoolRepository carpoolLineRepository;
    private final AddressRepositoryImpl addressCacheRepository;
    /**
     * Line matched to the start point; null until a nearby lookup or the cached origin line
     * succeeds, and cleared again by clearOrigin. onMapEvent compares its center with the map
     * center to skip repeated lookups.
     */
    private CarpoolLineVO originLine;
    /**
     * Return line; comes from the cached destination line, or from the store when a CONFIRM stage
     * is restored. estimateCost and submitOrder need it non-null.
     */
    private CarpoolLineVO destLine;
    /**
     * Assigned only in estimateCost; submitOrder fills in and sends this same object, so a cost
     * estimate must precede an order.
     */
    private OrderParam orderParam;

    public CarpoolHomePresenter(CarpoolContract.View2 view, AMapManager locationRepository,
                                PassengerRepository passengerRepository, OrderRepository orderRepository,
                                OrderFlowManager store, CarpoolRepository carpoolLineRepository, AddressRepositoryImpl addressCacheRepository) {
        this.view = view;
        this.locationRepository = locationRepository;
        this.passengerRepository = passengerRepository;
        this.orderRepository = orderRepository;
        this.store = store;
        this.carpoolLineRepository = carpoolLineRepository;
        this.addressCacheRepository = addressCacheRepository;
    }

    /**
     * Takes only the first geocode result, caches it as the start address (or caches null on
     * error), then shows it and stores it as the origin.
     */
    private void resolveAddress(LatLng latLng) {
        locationRepository.reverseGeocode(latLng)
                .first()
                .doOnNext(addressCacheRepository::setStartAddress)
                .doOnError((Action1<Throwable>) throwable -> addressCacheRepository.setStartAddress(null))
                .map(AddressVO::createFrom)
                .compose(RxSchedulers.debounce())
                .subscribe(item -> {
                    view.showAddress(item);
                    store.setOrigin(item);
                }, throwable -> {
                    // first() on an empty geocode stream fails with this message; it is handled
                    // like a city with no service (home reset, code 307), while other errors blank
                    // the address and post 202.
                    if ("Sequence contains no elements".equals(throwable.getMessage())) {
                        view.resetHome();
                        EventBus.getDefault().post(new ExtendedMessage(307));
                    } else {
                        view.showAddress(null);
                        EventBus.getDefault().post(new ExtendedMessage(202));
                    }
                });
    }

    private void showCost(CostVO cost) {
        // The view's showLocation receives the amount actually paid and the coupon amount.
        view.showLocation(cost.getActPaid(), cost.getCouponMoney());
    }

    /**
     * The message of this error is the localized city_not_open text, which handleLocateError
     * matches by string equality to pick its branch, so the two must stay the same resource.
     */
    @NonNull
    private Observable<CarpoolLineVO> cityNotOpenError() {
        return Observable.error(new Error(ResourceUtils.getString(R.string.city_not_open)));
    }

    /**
     * Both branches clear the origin and, through clearOrigin, the destination; only the
     * no-open-city case also resets the home view and posts 307, while any other failure posts
     * 203.
     */
    private void handleLocateError(Throwable throwable) {
        Logger.error("定位失败");
        if (ResourceUtils.getString(R.string.city_not_open).equals(throwable.getMessage())) {
            //无开通城市
            clearOrigin();
            view.resetHome();
            EventBus.getDefault().post(new ExtendedMessage(307));
        } else {
            //定位失败
            clearOrigin();
            EventBus.getDefault().post(new ExtendedMessage(203));
        }
    }

    /**
     * Drops the return line from the store, the view, the address cache and the cached destination
     * line, so a later restore in onStart finds no destination.
     */
    private void clearDestination() {
        //当修改出发地时需要修改目的地
        store.setReturnLine(null);
        view.updateLine(null);
        addressCacheRepository.setDestination(null);
        carpoolLineRepository.setCachedLine(AddressType.DESTINATION, null);
    }

    /**
     * Clears every copy of the origin, then the destination as well, because a destination is only
     * valid for the origin line it was picked against.
     */
    private void clearOrigin() {
        originLine = null;
        store.setCarpoolLine(null);
        store.setOrigin(null);
        view.showLine(null);
        view.showAddress(null);
        addressCacheRepository.setStartAddress(null);
        carpoolLineRepository.setCachedLine(AddressType.ORIGIN, null);
        clearDestination();
    }

    /**
     * Clears the per-order choices (passenger, return line, note, options, time) but leaves the
     * origin address. Seat counts go back to {1, 0, 0}, the same numbers loadRouteInfo passes to
     * getCarTypes.
     */
    private void resetOrder() {
        view.showPassenger(null);
        view.updateLine(null);
        carpoolLineRepository.setCachedLine(AddressType.DESTINATION, null);
        passengerRepository.setPendingPassenger(null);
        store.setPassenger(null);
        store.setCarpoolLine(null);
        store.setReturnLine(null);
        store.setExtraInfo("");
        store.setOptions(new ArrayList<>());
        store.setCounts(new int[]{1, 0, 0});
        view.resetSelection();
        view.resetConfirm();
        view.showTime(0);
        store.setRentStartTime(null);
    }

    @Override
    public void onStart() {
        // Registration here pairs with the unregister in onDestroy. Because this presenter is
        // registered before the 1001 post below, its own onMapEvent can receive that post.
        EventBus.getDefault().register(this);

        // Marks the shared store as serving carpool before any stage logic reads it.
        store.setServiceType(CarType.CARPOOL);

        // The view is first rebuilt from the stored stage and the expanded (scheduled-time) flag,
        // whatever the active state.
        view.switchStep(store.getStage());
        view.setProgressVisible(store.isExpanded());
        if (store.isExpanded()) {
            view.showTime(store.resolveRentStartTime());
        }
        store.postFooterVisible(store.getStage() == HomeStage.HOME);

        // Active HOME either starts a fresh locate (no origin yet) or re-shows the stored origin.
        if (active && store.getStage() == HomeStage.HOME) {
            if (store.getOrigin() == null) {
                subscriptions.add(locationRepository.locate()
                        .compose(RxSchedulers.debounce())
                        .subscribe(location -> {
                            // Centers the map on the fix, then nests the nearby-line lookup inside
                            // this subscription.
                            store.postMapCenter(new LatLng(location.getLatitude(), location.getLongitude()));

                            subscriptions.add(carpoolLineRepository.getLinesNearby(location.getLatitude(), location.getLongitude(), 1)
                                    .flatMap(mapPlaceResources -> {
                                        if (mapPlaceResources.isEmpty()) {
                                            return cityNotOpenError();
                                        } else {
                                            // Picks the first line flagged as matching the current
                                            // point and caches its raw resource as the ORIGIN
                                            // line. For example, with three lines where only index
                                            // 1 matches, index 1 is returned; if none match,
                                            // reaching the last index returns the city-not-open
                                            // error.
                                            for (int i = 0; i < mapPlaceResources.size(); i++) {
                                                if (mapPlaceResources.get(i).getMatchCurPoint()) {
                                                    return Observable.just(mapPlaceResources.get(i)).doOnNext(mapPlaceResource -> {
                                                        carpoolLineRepository.setCachedLine(AddressType.ORIGIN, mapPlaceResource);
                                                    }).map(CarpoolLineVO::createFrom);
                                                } else {
                                                    if (mapPlaceResources.size() - 1 == i) {
                                                        return cityNotOpenError();
                                                    }
                                                }
                                            }
                                            return cityNotOpenError();
                                        }
                                    })
                                    .compose(RxSchedulers.debounce())
                                    .subscribe(place -> {
                                        if (place != null) {
                                            view.showLine(place);
                                            originLine = place;
                                            store.setCarpoolLine(originLine);
                                            // Type 1 lines take a geocoded pickup address and post
                                            // 200 without a name; other lines become the origin
                                            // themselves and post 200 with the line name.
                                            if (originLine.getType()==1){
                                                resolveAddress(new LatLng(location.getLatitude(), location.getLongitude()));
                                                EventBus.getDefault().post(new ExtendedMessage(200));
                                            }else {
                                                store.setOrigin(AddressVO.createFrom(originLine));
                                                EventBus.getDefault().post(new ExtendedMessage(200, place.getName()));
                                            }
                                            // The cached start address is reset after either
                                            // branch.
                                            addressCacheRepository.setStartAddress(null);
                                        }
                                    }, throwable -> {
                                        handleLocateError(throwable);
                                    }));

                        }, throwable -> {
                            // Failure of the location fix itself is reported with the locate_error
                            // text rather than through handleLocateError.
                            handleError(throwable, R.string.locate_error, view);
                        }));
            } else {
                view.showAddress(store.getOrigin());
                // Posts 1001 with the stored origin position, the same code onMapEvent reacts to.
                EventBus.getDefault().post(new ExtendedMessage(1001, store.getOrigin().getLatlng()));
            }
        }

        // When not active, HOME is restored from the cached origin and destination lines instead
        // of locating again.
        if (!active && store.getStage() == HomeStage.HOME) {
            subscriptions.add(carpoolLineRepository.getCachedLine(AddressType.ORIGIN)
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxSchedulers.debounce())
                    .subscribe(place -> {
                        originLine = place;
                        view.showLine(place);
                        store.setCarpoolLine(originLine);
                        // The map is first centered on the line center, and for type 1 lines
                        // re-centered on the last used address once it loads.
                        store.postMapCenter(new LatLng(place.getCenterLat(), place.getCenterLng()));
                        if (place.getType() == 1) {
                            //显示上次使用的出发地
                            addressCacheRepository.getLastAddress()
                                    .map(AddressVO::createFrom)
                                    .compose(RxSchedulers.debounce())
                                    .filter(address -> {
                                        // A missing last address blanks the shown address and
                                        // stops there, so origin and city name keep their previous
                                        // values.
                                        if (address == null) {
                                            view.showAddress(null);
                                        }
                                        return address != null;
                                    }).subscribe(address -> {
                                view.showAddress(address);
                                // The city name is taken from the address area code.
                                store.setCityName(address.getAdCode());
                                store.setOrigin(address);
                                store.postMapCenter(address.getLatlng());
                            }, throwable -> handleRequestError(throwable, view));
                        } else {
                            //使用线路位置作为出发地
                            store.setOrigin(AddressVO.createFrom(place));
                            view.showAddress(null);
                            addressCacheRepository.setStartAddress(null);
                        }
                    }, throwable -> handleRequestError(throwable, view)));

            // A cached destination moves the flow to CONFIRM. Both branches run the same loading
            // sequence and differ only in where the destination address comes from.
            subscriptions.add(carpoolLineRepository.getCachedLine(AddressType.DESTINATION)
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxSchedulers.debounce())
                    .subscribe(place -> {
                        this.destLine = place;
                        store.setReturnLine(this.destLine);
                        // Type 1 destinations use the separately cached destination address; other
                        // types use the line position.
                        if (place.getType() == 1) {
                            view.updateLine(place);
                            subscriptions.add(addressCacheRepository.getDestination()
                                    .map(AddressVO::createFrom)
                                    .compose(RxSchedulers.debounce())
                                    .subscribe(address -> {
                                        store.setDestination(address);
                                        store.enterConfirm();
                                        loadRouteInfo();
                                        loadPassenger();
                                        showMaxSeats();
                                        view.showCarOptions(store.getExtraInfo(), store.getOptions());
                                        view.showPositions(store.getCounts());
                                    }, throwable -> handleRequestError(throwable, view)));
                        } else {
                            //使用线路位置作为目的地
                            store.setDestination(AddressVO.createFrom(place));
                            store.enterConfirm();
                            loadRouteInfo();
                            loadPassenger();
                            showMaxSeats();
                            view.showCarOptions(store.getExtraInfo(), store.getOptions());
                            view.showPositions(store.getCounts());
                        }
                    }, throwable -> {
                        handleRequestError(throwable, view);
                        // If the cached destination cannot be read, every trace of the destination
                        // is cleared.
                        clearDestination();
                    }));
        }

        // Copies both lines from the store into the fields so the null checks in loadRouteInfo
        // pass.
        if (active && store.getStage() == HomeStage.CONFIRM) {
            store.enterConfirm();
            destLine = store.getReturnLine();
            originLine = store.getCarpoolLine();
            loadRouteInfo();
        }

        // Passenger, seat limit, options and counts are reloaded in CONFIRM whatever the active
        // state.
        if (store.getStage() == HomeStage.CONFIRM) {
            loadPassenger();
            showMaxSeats();
            view.showCarOptions(store.getExtraInfo(), store.getOptions());
            view.showPositions(store.getCounts());
        }

        if (store.getStage() == HomeStage.WAITING) {
            orderRepository.removeOrder(store.getOrderId());

            //订单不在等待状态时返回
            subscriptions.add(orderRepository.getOrder(CarType.CARPOOL, store.getOrderId())
                    .compose(RxSchedulers.debounce())
                    .subscribe(entity -> {
                        // Any sub-status outside the waiting set sends the flow back to HOME.
                        if (!OrderUtils.isWaitingStatus(entity.getSubStatus())) {
                            store.cancelToHome();
                        }
                    }, throwable -> {
                        Logger.error(throwable);
                    }));
        }
    }

    /**
     * 设置出发时间
     */
    public void setDepartureTime(long startTime) {
        store.setRentStartTime(startTime);
        view.showTime(startTime);
    }

    public void queryRideOptions(OrderParam order) {
        if (originLine == null) {
            return;
        }
        if (destLine == null) {
            return;
        }
        // Unlike loadRouteInfo, this passes the counts from the given order; the query runs on the
        // io scheduler, results are delivered on the main thread, and a failure clears the
        // selection.
        carpoolLineRepository.getCarTypes(originLine.getUuid(), destLine.getUuid(), order.getAdultNum(), order.getChildrenNum(), order.getInfantNum())
                .flatMapIterable(carTypes -> carTypes)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showCarTypes, throwable -> {
                    view.clearSelection();
                });
    }

    public void setPassenger(PassengerVO passenger) {
        store.setPassenger(passenger);
    }

    public void setNote(String note) {
        store.setExtraInfo(note);
    }

    public void setOptions(List<String> options) {
        store.setOptions(options);
    }

    public void setPassengerCounts(int[] counts) {
        store.setCounts(counts);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needs both originLine and destLine, which are read without a null check. The order is kept
     * for submitOrder after the line uuids are set.
     */
    public void estimateCost(OrderParam order) {
        order.setOriginUuid(originLine.getUuid());
        order.setDestUuid(destLine.getUuid());
        orderParam = order;
        subscriptions.add(carpoolLineRepository.getCost(order)
                .map(CostVO::createFrom)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> {
                    // Confirm is enabled when the request is subscribed and disabled again when it
                    // is unsubscribed.
                    view.setConfirmEnabled(true);
                })
                .doOnUnsubscribe(() -> {
                    view.setConfirmEnabled(false);
                })
                .subscribe(cost -> {
                    showCost(cost);
                }, throwable -> {
                    // Error code 20001 shows the server's message; every other failure shows the
                    // generic estimate-failed text.
                    if (throwable instanceof RequestError &&
                            ((RequestError) throwable).getErrCode() == 20001) {
                        view.showMessage(throwable.getMessage());
                    } else {
                        view.showMessage(ResourceUtils.getString(R.string.estimates_of_failure));
                    }
                }));
    }

    public void showMaxSeats() {
        // Asks for the seat data of the carpool service code and hands maxSeats to the view's car
        // type selection.
        carpoolLineRepository.getPeople(CarType.toCode(CarType.CARPOOL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.selectCarType(entity.getMaxSeats());
                }, throwable -> {
                    Logger.error(throwable);
                });
    }

    public void loadPassenger() {
        // The pending passenger is shown and also stored so submitOrder can copy its name and
        // mobile.
        subscriptions.add(passengerRepository.getPendingPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxSchedulers.debounce())
                .subscribe(passenger -> {
                    view.showPassenger(passenger);
                    store.setPassenger(passenger);
                }, throwable -> {
                    Logger.error(throwable);
                }));
    }

    public void startLocationTracking() {
        // throttleFirst forwards at most the first location in each one-second window, posted as
        // code 106.
        subscriptions.add(locationRepository.fetchLastLocation()
                .compose(RxSchedulers.debounce())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(location -> {
                    EventBus.getDefault().post(new ExtendedMessage(106, location));
                }, throwable -> handleRequestError(throwable, view)));
    }

    public void showTip() {
        // Posts code 102 with a pair of numbers chosen by stage; HOME posts nothing.
        if (store.getStage() == HomeStage.CONFIRM) {
            EventBus.getDefault().post(new ExtendedMessage(102, 96, 320));
        } else if (store.getStage() == HomeStage.WAITING) {
            EventBus.getDefault().post(new ExtendedMessage(102, 135, 50));
        }
    }


    public void disableCarpool() {
        // The expanded flag selects a scheduled departure: submitOrder sends type time 2 with a
        // departure time when it is set, and type time 1 otherwise.
        store.setExpanded(false);
        view.setProgressVisible(false);
    }

    public void enableCarpool() {
        store.setExpanded(true);
        view.setProgressVisible(true);
        view.showTime(store.resolveRentStartTime());
    }

    /**
     * Returns silently until both lines are known. It then loads car types for one adult and site
     * info for the origin and destination pair.
     */
    public void loadRouteInfo() {
        if (originLine == null) {
            return;
        }
        if (destLine == null) {
            return;
        }
        subscriptions.add(
                carpoolLineRepository.getCarTypes(originLine.getUuid(), destLine.getUuid(), 1, 0, 0)
                        .flatMapIterable(carTypes -> carTypes)
                        .toList()
                        .compose(RxSchedulers.debounce())
                        .subscribe(view::showCarTypes, throwable -> Logger.error())
        );

        subscriptions.add(
                carpoolLineRepository.getInfoBySite(originLine.getUuid(), destLine.getUuid())
                        .compose(RxSchedulers.debounce())
                        .subscribe(view::showSiteInfo, throwable -> handleRequestError(throwable, view)));

    }

    /**
     * Requires the orderParam saved by estimateCost. Origin and destination fields are copied only
     * when the store holds them, while passenger name and mobile become null without a passenger.
     */
    public void submitOrder() {
        orderParam.setOrderSource(1);

        // Not expanded means an immediate ride (type 1); expanded sends type 2 with the resolved
        // start time.
        if (!store.isExpanded()) {
            orderParam.setTypeTime(1);
        } else {
            orderParam.setTypeTime(2);
            orderParam.setDeparTime(store.resolveRentStartTime());
        }
        if (store.getOrigin() != null) {
            orderParam.setOriginAreaCode(store.getOrigin().getAdCode());
            orderParam.setOriginCity(store.getOrigin().getCity());
            orderParam.setOriginAddress(store.getOrigin().getTitle());
            orderParam.setOriginDetailAddress(store.getOrigin().getAddress());
            orderParam.setOriginLat(store.getOrigin().getLat());
            orderParam.setOriginLng(store.getOrigin().getLng());
        }
        if (store.getDestination() != null) {
            orderParam.setDestCity(store.getDestination().getCity());
            orderParam.setDestAddress(store.getDestination().getTitle());
            orderParam.setDestDetailAddress(store.getDestination().getAddress());
            orderParam.setDestLat(store.getDestination().getLat());
            orderParam.setDestLng(store.getDestination().getLng());
        }
        orderParam.setActualName(store.getPassenger() == null ? null : store.getPassenger().getName());
        orderParam.setActualMobile(store.getPassenger() == null ? null : store.getPassenger().getMobile());
        // The passenger position comes from the location manager's last fix.
        orderParam.setPassengerLat(locationRepository.getLastLocation().getLatitude());
        orderParam.setPassengerLng(locationRepository.getLastLocation().getLongitude());

        carpoolLineRepository.createOrder(orderParam)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(entity -> {
                    // On success the new order id is stored and the store's cancelToHome is
                    // called.
                    store.setOrderId(entity.getUuid());
                    store.cancelToHome();
                }, throwable -> {
                    if (throwable instanceof RequestError &&
                            ((RequestError) throwable).getErrCode() == 20002) {
                        // Error code 20002 shows the server message in a dialog, which requires
                        // the view to be a CarpoolHomeFragment; other errors go to
                        // handleRequestError.
                        new AlertDialogBuilder(((CarpoolHomeFragment) view).getActivity())
                                .setup().setMessage(throwable.getMessage())
                                .setPositiveButton("好的", AlertDialogBuilder::dismiss)
                                .show();
                    } else {
                        handleRequestError(throwable, view);
                    }
                });
    }


    /**
     * Reports the login state of the passenger repository.
     */
    public boolean isPassengerVerified() {
        return passengerRepository.isLoggedIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(final ExtendedMessage event) {
        // Only code 1001, the map position event, is handled, and only in HOME; a null position is
        // ignored.
        if (event.code != 1001) {
            return;
        }

        if (store.getStage() == HomeStage.HOME) {
            LatLng lastPosition = (LatLng) event.first;
            if (lastPosition == null) {
                return;
            }
            // With no origin line the compared center is (0, 0).
            double centerLat = originLine == null ? 0 : originLine.getCenterLat();
            double centerLng = originLine == null ? 0 : originLine.getCenterLng();
            // A position within 0.000005 degrees of the line center on both axes is treated as the
            // same spot: 200 is re-posted without a lookup. For example, a center latitude of
            // 22.5400000 against 22.5400030 differs by 0.000003 and passes.
            if (Math.abs(centerLat - lastPosition.latitude) < 0.000005
                    && Math.abs(centerLng - lastPosition.longitude) < 0.000005) {
                if (originLine.getType() == 2) {
                    EventBus.getDefault().post(new ExtendedMessage(200, originLine.getName()));
                } else {
                    EventBus.getDefault().post(new ExtendedMessage(200));
                }
                return;
            }

            carpoolLineRepository.getLinesNearby(lastPosition.latitude, lastPosition.longitude, 1)
                    .flatMap(mapPlaceResources -> {
                        if (mapPlaceResources.isEmpty()) {
                            return cityNotOpenError();
                        } else {
                            // Same selection as in onStart: the first line matching the point
                            // wins, and no match gives the city-not-open error.
                            for (int i = 0; i < mapPlaceResources.size(); i++) {
                                if (mapPlaceResources.get(i).getMatchCurPoint()) {
                                    return Observable.just(mapPlaceResources.get(i)).doOnNext(mapPlaceResource -> {
                                        carpoolLineRepository.setCachedLine(AddressType.ORIGIN, mapPlaceResource);
                                    }).map(CarpoolLineVO::createFrom);
                                } else {
                                    if (mapPlaceResources.size() - 1 == i) {
                                        return cityNotOpenError();
                                    }
                                }
                            }
                            return cityNotOpenError();
                        }
                    })
                    .compose(RxSchedulers.debounce())
                    .subscribe(place -> {
                        if (place != null) {
                            // Only a different line uuid replaces the origin line, and that also
                            // clears the destination, which belonged to the old line.
                            if (originLine == null || !originLine.getUuid().equals(place.getUuid())) {
                                view.showLine(place);
                                originLine = place;
                                store.setCarpoolLine(originLine);
                                clearDestination();
                            }
                            // Type 1 lines re-geocode the event position; other lines post their
                            // name with 200.
                            if (place.getType()==1){
                                EventBus.getDefault().post(new ExtendedMessage(200));
                                resolveAddress((LatLng) event.first);
                            }else {
                                EventBus.getDefault().post(new ExtendedMessage(200, place.getName()));
                            }
                        }
                    }, throwable -> {
                        handleLocateError(throwable);
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Only code 101 is handled; it returns to HOME while waiting, and in any other stage it is
        // just logged.
        if (event.code != 101) {
            return;
        }

        if (store.getStage() == HomeStage.WAITING) {
            store.cancelToHome();
        } else {
            Logger.info("CarpoolHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        switch (event.code) {
            // Code 3 clears the order, shows HOME and restarts location tracking.
            case 3:
                resetOrder();
                view.switchStep(HomeStage.HOME);
                startLocationTracking();
                break;
            // Code 4 only switches the view to CONFIRM and leaves the order choices as they are.
            case 4:
                view.switchStep(HomeStage.CONFIRM);
                break;
            // Code 5 clears the order choices before showing WAITING.
            case 5:
                resetOrder();
                view.switchStep(HomeStage.WAITING);
                break;
            // Code 100 clears the order and opens the detail for the order id carried as a string
            // in event.first; any other code is ignored.
            case 100:
                resetOrder();
                view.openOrderDetail((String) event.first);
                break;
        }
    }
}
