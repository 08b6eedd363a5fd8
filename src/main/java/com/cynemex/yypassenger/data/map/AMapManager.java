/*
 * Wraps the AMap location, reverse-geocoding, driving-route and POI search services as RxJava
 * Observables, so callers subscribe instead of registering listeners. Each Observable does its
 * work only when subscribed: it builds a query, starts the asynchronous call and forwards the
 * listener's callback to onNext/onCompleted or onError. The location calls share one lazily
 * created AMapLocationClient, which destroy releases and resets so that the next call builds a
 * fresh one. When a location carries a non-empty ad code, it is written to the injected
 * SharedPrefs under AD_CODE, so store must be set before locate or fetchLastLocation runs.
 */
package com.cynemex.yypassenger.data.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.util.AddressConverter;
import com.socks.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AMapManager {

    /**
     * Used to build every SDK client and to look up the error strings passed to onError.
     */
    private final Context context;

    /**
     * Package-visible so AMapManagerMembersInjector can assign it after construction; it stays
     * null until then.
     */
    SharedPrefs store;

    /**
     * Created on first use by locate, fetchLastLocation or getLastLocation and shared by all
     * three; destroy sets it back to null.
     */
    private AMapLocationClient locationClient;

    private AMapLocation lastLocation;

    private Bitmap bitmap = null;
    public AMapManager(Context context) {
        this.context = context;
    }


    /**
     * Emits one fix and completes, or errors with the SDK's error info. The client starts in
     * high-accuracy mode with a 1000 ms interval and is stopped inside the listener after the
     * first fix that is not dropped, so later updates never reach the subscriber.
     */
    public Observable<AMapLocation> locate() {
        return Observable.create((Observable.OnSubscribe<AMapLocation>) subscriber -> {
            if (locationClient == null)
                locationClient = new AMapLocationClient(context);

            //初始化定位参数
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔，单位毫秒
            locationOption.setInterval(1000);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();

            // Read right after startLocation, before any callback has fired; here it is only
            // logged.
            lastLocation = locationClient.getLastKnownLocation();
            Logger.info(lastLocation);
            //设置定位监听
            locationClient.setLocationListener(amapLocation -> {
                // A successful fix with latitude or longitude exactly 0 is dropped without stopping
                // the client. The stream stays pending until a later fix arrives.
                if (amapLocation.getErrorCode() == 0
                        && (amapLocation.getLatitude() == 0 || amapLocation.getLongitude() == 0))
                    return;

                // The ad code is saved before the error code is checked, so any callback that
                // carries one updates AD_CODE.
                String adCode = amapLocation.getAdCode();
                if (!TextUtils.isEmpty(adCode))
                    store.putString("AD_CODE", adCode);

                Logger.error(amapLocation.getErrorCode());
                if (amapLocation.getErrorCode() == 0) {
                    subscriber.onNext(amapLocation);
                    subscriber.onCompleted();
                } else
                    subscriber.onError(new Throwable(amapLocation.getErrorInfo()));

                // Runs on both the success and the error path, so one subscription ends location
                // updates after a single reported result.
                locationClient.stopLocation();
            });
        });
    }

    /**
     * Resolves a coordinate to an AddressEntity within a 200 m radius. A result with no city is
     * reported as empty with geocode_search_empty, and any rCode other than 1000 errors with
     * geocode_search_error.
     */
    public Observable<AddressEntity> reverseGeocode(final LatLng latLng) {
        return Observable.create((Observable.OnSubscribe<AddressEntity>) subscriber -> {
            GeocodeSearch geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (rCode == 1000) {
                        if (result != null && result.getRegeocodeAddress() != null && !TextUtils.isEmpty(result.getRegeocodeAddress().getCity())) {
                            AddressEntity entity = new AddressEntity();
                            // Builds the short title by removing the first occurrence of the
                            // province, city and district names from the formatted address.
                            String detailPlace = result.getRegeocodeAddress().getFormatAddress()
                                    .replaceFirst(result.getRegeocodeAddress().getProvince(), "")
                                    .replaceFirst(result.getRegeocodeAddress().getCity(), "")
                                    .replaceFirst(result.getRegeocodeAddress().getDistrict(), "");
                            // The township is stripped only when the remainder is long: with 12
                            // characters left it is removed, and with 9 or fewer it stays.
                            if (detailPlace.length() > 9)
                                detailPlace = detailPlace.replaceFirst(result.getRegeocodeAddress().getTownship(), "");
                            entity.setAddressTitle(detailPlace);
                            entity.setAddress(result.getRegeocodeAddress().getFormatAddress());
                            entity.setAdCode(result.getRegeocodeAddress().getAdCode());
                            entity.setCity(result.getRegeocodeAddress().getCity());
                            entity.setProvince(result.getRegeocodeAddress().getProvince());
                            entity.setDistrict(result.getRegeocodeAddress().getDistrict());
                            // Coordinates come from the caller's LatLng, not from the geocoder's
                            // answer.
                            entity.setLat(latLng.latitude);
                            entity.setLng(latLng.longitude);
                            subscriber.onNext(entity);
                            subscriber.onCompleted();
                        } else {
                            Logger.error("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                            subscriber.onError(new Throwable(context.getString(R.string.geocode_search_empty)));
                        }
                    } else {
                        Logger.error("AMapManager#onRegeocodeSearched(): " + rCode);
                        subscriber.onError(new Throwable(context.getString(R.string.geocode_search_error)));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

        });
    }

    /**
     * 驾车路线规划
     *
     * @param fromLatLon 起始经纬度
     * @param toLatLon   终点经纬度
     * @return 路径规划结果
     */
    public Observable<DriveRouteResult> driveRoute(final LatLonPoint fromLatLon, final LatLonPoint toLatLon) {
        // Each subscription runs a new RouteSearch that passes 10 as the drive mode, with no
        // waypoints or avoid areas. rCode 1000 with at least one path emits the result, and 27, 32
        // and other codes each map to their own message.
        return Observable.create((Observable.OnSubscribe<DriveRouteResult>) subscriber -> {
            RouteSearch routeSearch = new RouteSearch(context);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromLatLon, toLatLon);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                    if (rCode == 1000) {
                        if (result != null && result.getPaths() != null
                                && result.getPaths().size() > 0) {

                            subscriber.onNext(result);
                            return;
                        } else {
                            subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
                        }
                    } else if (rCode == 27) {
                        subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
                    } else if (rCode == 32) {
                        subscriber.onError(new Throwable("Key 验证无效！"));
                    } else {
                        subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + rCode));
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }

                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }
            });

        });
    }

    /**
     * Asks for page 1 with up to 10 POIs matching the keyword, kept inside cityCode because city
     * limit is on. Each PoiItem goes through AddressConverter in the order the SDK returns them; a
     * non-1000 rCode errors with search_address_error.
     */
    public Observable<List<AddressEntity>> searchPoi(String keyWord, String cityCode) {
        return Observable.create((Observable.OnSubscribe<List<AddressEntity>>) subscriber -> {
            PoiSearch.Query query = new PoiSearch.Query(keyWord, null, cityCode);
            query.setPageSize(10);
            query.setPageNum(1);
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (rCode == 1000) {
                        List<PoiItem> poiItemList = result.getPois();

                        List<AddressEntity> addressList = new ArrayList<>();

                        for (PoiItem poi : poiItemList) {
                            addressList.add(AddressConverter.convert(poi));
                        }
                        subscriber.onNext(addressList);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Throwable(context.getResources().getString(R.string.search_address_error)));
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Started only after the listener is set, so the callback has a target.
            poiSearch.searchPOIAsyn();

        });
    }

    /**
     * A plain holder that lets other code share a Bitmap through this object; nothing here reads
     * it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Answers from the client's cached last-known fix without starting location updates, emitting
     * it or its error info, and saves its ad code as locate does.
     */
    public Observable<AMapLocation> fetchLastLocation() {
        return Observable.create((Observable.OnSubscribe<AMapLocation>) subscriber -> {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
            }
            AMapLocation amapLocation = locationClient.getLastKnownLocation();

            String adCode = amapLocation.getAdCode();
            if (!TextUtils.isEmpty(adCode))
                store.putString("AD_CODE", adCode);

            if (amapLocation.getErrorCode() == 0) {
                subscriber.onNext(amapLocation);
                subscriber.onCompleted();
            } else
                subscriber.onError(new Throwable(amapLocation.getErrorInfo()));
        });
    }


    /**
     * After this, the next location call creates a new client.
     */
    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Returns the ad code of the client's last-known fix, or null when it has none.
     */
    public String getAdCode2() {
        AMapLocation aMapLocation = getLastLocation();
        if (aMapLocation == null) {
            return null;
        }
        return aMapLocation.getAdCode();
    }

    /**
     * Queries the client on each call instead of reading the lastLocation field, creating the
     * client if destroy has cleared it.
     */
    public AMapLocation getLastLocation() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
        }
        return locationClient.getLastKnownLocation();
    }
}
