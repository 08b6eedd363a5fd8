/*
 * Declares every map-screen operation the presenter drives: camera moves, the location nail and
 * its address, car and driver markers, route lines and bubbles, and loading and no-network states.
 * MapPresenter calls each of these methods, either directly, through its numbered event-bus codes,
 * or through AdListConsumer and RouteResultConsumer. Removing a method therefore means removing
 * its caller too.
 */
package com.cynemex.yypassenger.module.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.route.DriveRouteResult;
import com.cynemex.view.admanager.AdEntity;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.DriverCarVO;
import com.cynemex.yypassenger.module.vo.LocationVO;

import java.util.List;

public interface MapContract {
  interface View extends BaseView<Object> {

    void showRoute(DriveRouteResult data);

    void showLoading();

    void hideLoading();

    void addCar(CarVO data);

    void moveCar(CarVO data);

    void removeCar(String carId);

    void refresh();

    void updateCars(List<CarVO> data);

    void showLocation(AMapLocation data);

    void setNailAddress(String data);

    void startNavigation();

    void stopNavigation();

    /**
     * Every caller in MapPresenter passes true for immediately.
     */
    void moveCameraTo(LatLng data, boolean immediately);

    void loadLocationIcon(String userIcon);

    void showNoNetwork();

    void setNailVisible(boolean visible);

    void clearLocationMarkers(LocationVO.LocationVOType data);

    void loadCarIconFromAd(List<AdEntity> data);

    void showDriverMarker();

    void hideDriverMarker();

    void clearRouteBubbles(LocationVO origin, LocationVO destination);

    void showRouteBubbles(LocationVO start, LocationVO end);

    void drawRoute(LocationVO start, LocationVO end, List<LatLng> data);

    void showRouteAndBubbles(LocationVO start, LocationVO end);

    void clearMap();

    void moveCamera(int waitTime, int duration);

    void setMyLocationEnabled(boolean enabled);

    void updateRouteBubbles(LocationVO start, LocationVO end);

    void hideMarkers();

    /**
     * MapPresenter discards the returned Marker; event 103 passes needTransform as false when its
     * second value is null.
     */
    Marker addMarker(LocationVO start, boolean needTransform);

    void showDriverCar(DriverCarVO data);

  }
}
