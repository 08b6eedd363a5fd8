/*
 * Drives the map view. On start it restores the camera, loads the avatar bitmap from ads and the
 * passenger's face icon, then registers on the EventBus. From then on, onMapEvent turns numbered
 * ExtendedMessage codes into single view calls, and onUIEvent reloads the avatar when the car type
 * changes. The avatar bitmap is kept in routeRepo, which loadAvatar checks before fetching.
 * onDestroy must follow onStart, since it unregisters from the EventBus and destroys routeRepo.
 */
package com.cynemex.yypassenger.module.map;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.event.UIEvent;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.DriverCarVO;
import com.cynemex.yypassenger.module.vo.LocationVO;
import com.cynemex.yypassenger.util.LatLngUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class MapPresenter extends BasePresenter {
    private final MapContract.View view;
    /**
     * Holds the last camera centre: written by events 101 and 106, and read once per onStart.
     */
    private final AddressRepositoryImpl locationCache;
    private final PassengerRepository userRepo;
    private final FeedbackRepository orderRepo;
    /**
     * Source of the selected service type, and of the price used by isNearby.
     */
    private final OrderFlowManager appConfig;
    /**
     * Plans driving routes, gives the ad code and caches the avatar bitmap; destroyed in
     * onDestroy.
     */
    private final AMapManager routeRepo;

    public MapPresenter(MapContract.View view,
                        AddressRepositoryImpl locationCache,
                        PassengerRepository userRepo,
                        FeedbackRepository orderRepo,
                        OrderFlowManager appConfig,
                        AMapManager routeRepo) {
        this.view = view;
        this.locationCache = locationCache;
        this.userRepo = userRepo;
        this.orderRepo = orderRepo;
        this.appConfig = appConfig;
        this.routeRepo = routeRepo;
    }

    @Override
    public void onStart() {
        // switchIfEmpty turns an empty cache into an error, so with no stored centre the camera
        // falls back to AppConfig.defaultLocation instead of staying put.
        if (active) {
            subscriptions.add(locationCache.getLocation()
                    .compose(RxSchedulers.debounce())
                    .switchIfEmpty(Observable.error(new Throwable("No last camera center")))
                    .subscribe(lng -> {
                        view.moveCameraTo(lng, true);
                    }, e -> view.moveCameraTo(AppConfig.defaultLocation, true)));
        }
        loadAvatar(CarType.toCode(appConfig.getServiceType()));
        // A missing passenger also becomes an error; the error path only hides loading and sets no
        // icon.
        subscriptions.add(userRepo.getPassenger()
                .compose(RxSchedulers.debounce())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(entity -> {
                    view.loadLocationIcon(entity.getFace());
                }, e -> view.hideLoading()));
        // Registration comes last, so map events are handled only after the start-up requests are
        // subscribed.
        EventBus.getDefault().register(this);
    }

    public void showAvatar(Bitmap bitmap) {
        routeRepo.setBitmap(bitmap);
    }

    /**
     * Posts code 1001 for other subscribers; onMapEvent below has no case for 1001, so this
     * presenter ignores its own post.
     */
    public void postLocation(LatLng coordinates) {
        EventBus.getDefault().post(new ExtendedMessage(1001, coordinates));
    }

    public void planRoute(LatLonPoint origin, LatLonPoint destination) {
        // The result goes to RouteResultConsumer, which calls view.showRoute; errors are only
        // logged.
        subscriptions.add(routeRepo.driveRoute(origin, destination)
                .compose(RxSchedulers.debounce())
                .subscribe(RouteResultConsumer.create(view), (Action1<Throwable>) com.socks.logger.Logger::error));
    }

    public void loadAvatar(Integer serviceType) {
        // Fetches only while no bitmap is cached. The ad list goes to the view through
        // AdListConsumer; on error the cached bitmap is set to null again and the error is logged.
        if (routeRepo.getBitmap() == null) {
            orderRepo.getAds(routeRepo.getAdCode2(), serviceType, 6)
                    .compose(RxSchedulers.debounce())
                    .subscribe(AdListConsumer.create(view), (Action1<Throwable>) e -> {
                        showAvatar(null);
                        com.socks.logger.Logger.error(e);
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        routeRepo.destroy();
        // Pairs with the register call in onStart; without it the EventBus would keep delivering
        // to this presenter and its destroyed view.
        EventBus.getDefault().unregister(this);
    }

    public Bitmap getAvatar() {
        return routeRepo.getBitmap();
    }

    public boolean isNearby() {
        // Strict comparison: a price of 299 gives true, 300 gives false. Event 308 feeds this to
        // setMyLocationEnabled.
        return appConfig.getPrice() < 300;
    }

    public CarType getSettings() {
        return appConfig.getServiceType();
    }

    /**
     * Delivered on the main thread, so the view calls here run on the UI thread. Payload casts are
     * unchecked: a first or second value of another type throws ClassCastException. Unknown codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(ExtendedMessage message) {
        LocationVO first, second;
        List<LatLng> list;
        switch (message.code) {
            case 101:
                // Caching the centre first means the next onStart restores it.
                locationCache.setLocation((LatLng) message.first);
                view.moveCameraTo((LatLng) message.first, true);
                break;
            case 102:
                view.moveCamera((Integer) message.first, (Integer) message.second);
                break;
            case 103:
                view.addMarker((LocationVO) message.first, message.second == null ? false : (Boolean) message.second);
                break;
            case 104:
                view.clearLocationMarkers((LocationVO.LocationVOType) message.first);
                break;
            case 105:
                view.setNailVisible((Boolean) message.first);
                break;
            case 106:
                AMapLocation aMapLocation = (AMapLocation) message.first;
                // A null location skips the cache update but is still handed to the view.
                if (aMapLocation != null) {
                    locationCache.setLocation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                }
                view.showLocation(aMapLocation);
                break;
            case 110:
                DriverCarVO driverCar = (DriverCarVO) message.first;
                view.showDriverCar(driverCar);
                break;
            case 111:
                view.addCar((CarVO) message.first);
                break;
            case 112:
                view.moveCar((CarVO) message.first);
                break;
            case 113:
                view.removeCar((String) message.first);
                break;
            case 114:
                List<CarVO> data = (List<CarVO>) message.first;
                // A null car list is dropped without touching the view.
                if (data != null) {
                    view.updateCars(data);
                }
                break;
            case 115:
                view.showLoading();
                break;
            case 200:
                view.setNailAddress((String) message.first);
                break;
            case 201:
                view.showNoNetwork();
                break;
            case 202:
                view.startNavigation();
                break;
            case 203:
                view.stopNavigation();
                break;
            case 300:
                first = (LocationVO) message.first;
                second = (LocationVO) message.second;
                view.showRouteBubbles(first, second);
                break;
            case 301:
                view.clearMap();
                break;
            case 302:
                first = (LocationVO) message.first;
                second = (LocationVO) message.second;
                view.showRouteAndBubbles(first, second);
                break;
            case 303:
                view.hideMarkers();
                break;
            case 304:
                first = (LocationVO) message.first;
                second = (LocationVO) message.second;
                view.clearRouteBubbles(first, second);
                break;
            case 305:
                view.hideDriverMarker();
                break;
            case 306:
                view.showDriverMarker();
                break;
            case 307:
                view.refresh();
                break;
            case 308:
                view.setMyLocationEnabled(this.isNearby());
                break;
            case 309:
                first = (LocationVO) message.first;
                second = (LocationVO) message.second;
                view.updateRouteBubbles(first, second);
                break;
            case 310:
                first = (LocationVO) message.first;
                second = (LocationVO) message.second;
                // third holds the route as a string that LatLngUtils turns into points for
                // drawRoute.
                list = LatLngUtils.toLatLngList((String) message.third);
                view.drawRoute(first, second, list);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        switch (event.code) {
            // The cached bitmap is cleared first because loadAvatar fetches only when none is
            // cached; event.first must be the newly chosen CarType.
            case 2:
                showAvatar(null);
                loadAvatar(CarType.toCode((CarType) event.first));
                break;
        }
    }
}
