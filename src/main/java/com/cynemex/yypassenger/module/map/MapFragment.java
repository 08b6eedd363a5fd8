/*
 * Drives the passenger map screen through the MapContract view methods: it places origin and
 * destination markers, requests and draws routes, animates car markers and fits the camera, and
 * reports the camera centre to the presenter after moves. Shared state lives in locationMarkers
 * (keyed by LocationVO) and in carOverlays and carTracks (both keyed by car id, kept in step by
 * addCar and removeCar). showDriverCar stores bubbleType, money and waitingSeconds and requests a
 * route; showRoute later fills routeKm and routeMinutes, and the info window adapter reads all of
 * them when it builds a driver car bubble. onCreateView runs initMap before setupMapListeners,
 * because the listeners are set on the aMap that initMap obtains.
 */
package com.cynemex.yypassenger.module.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.ImageLoader;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SpanUtils;
import com.cynemex.view.admanager.AdEntity;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.vo.CarVO;
import com.cynemex.yypassenger.module.vo.DriverCarVO;
import com.cynemex.yypassenger.module.vo.LocationVO;
import com.cynemex.yypassenger.util.BitmapUtils;
import com.cynemex.yypassenger.util.ResourceUtils;
import com.cynemex.yypassenger.util.RouteOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class MapFragment extends AuthBaseFragment implements MapContract.View {
    /**
     * Shared generator, used only by randomFloat for the initial heading of a car.
     */
    private static final Random random = new Random();
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_map_nail)
    ImageView mIvMapNail;
    @BindView(R.id.ll_map_nail)
    RelativeLayout mLlMapNail;
    @BindView(R.id.tv_map_nail)
    TextView mTvMapNail;
    @Inject
    MapPresenter presenter;
    private AMap aMap;
    /**
     * Placed origin and destination markers; the keys also supply points for the camera bounds in
     * moveCamera(int, int).
     */
    private Map<LocationVO, Marker> locationMarkers = new HashMap<>();
    /**
     * One moving overlay per car id; removeCar, showLoading and the ad icon callback read each
     * overlay's getObject() back as the car's Marker.
     */
    private Map<String, MovingPointOverlay> carOverlays = new HashMap<>();
    /**
     * Per car id: the position where the last move ended, plus the time of the last updateCars
     * batch that contained the car. moveCar interpolates from this position.
     */
    private Map<String, CarTrack> carTracks = new HashMap<>();
    /**
     * Bubble mode of the latest driver car; the info window adapter reads it, and showRoute uses
     * it to decide whether to keep route distance and time.
     */
    private DriverCarVO.BubbleType bubbleType;
    private DriverBubbleHolder bubbleHolder;
    private View bubbleView;
    /**
     * Amount shown in the driver bubble; showDriverCar sets it to null for the modes without
     * money.
     */
    private Double money;
    private RouteOverlay routeOverlay;
    private Polyline routePolyline;
    private LatLng originLatLng;
    private LatLng destLatLng;
    private LatLng carLatLng;
    /**
     * Whole minutes of the last planned route, filled by showRoute and zero outside the route
     * bubble modes.
     */
    private int routeMinutes;
    private double routeKm;
    /**
     * MIN_VALUE means the pixel padding has not yet been converted from boundsPadding dp;
     * moveCamera(int, int) converts it on first use and reuses the result.
     */
    private int boundsPaddingPx = Integer.MIN_VALUE;
    /**
     * Points from the planned route's traffic segments, included in the camera bounds so the whole
     * route stays in view.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();
    private static int boundsPadding = 75;
    private Bitmap carBitmap = null;
    private int waitingSeconds;
    private MyLocationStyle locationStyle;
    /**
     * Icon chosen by the latest addCar; also the Glide placeholder and error image when the ad
     * icon loads.
     */
    private int carIconRes;
    /**
     * Set by moveCameraTo with isAction false, so the camera-finish callback that move causes does
     * not post the centre to the presenter. The first finish that sees the flag clears it.
     */
    private boolean skipNextCameraCallback = false;

    /**
     * Returns a uniform value in [min, max); an empty or inverted range yields min. For example,
     * randomFloat(0, 360) gives a heading such as 137.5.
     */
    private static float randomFloat(float min, float max) {
        if (min >= max) return min;

        return ((random.nextFloat() * (max - min)) + min);
    }

    /**
     * CARPOOL and EXPRESS share one icon; any other type falls through to 0, which is not a
     * drawable id.
     */
    private int getCarIconResource(CarType carType) {
        switch (carType) {
            case TAXI:
                return R.drawable.chuzuche_map_icon_car;
            case CARPOOL:
            case EXPRESS:
                return R.drawable.kuaiche_map_icon_car;
            case SPECIAL:
                return R.drawable.zhuanche_map_icon_car;
        }

        return 0;
    }

    /**
     * Bearing 0 and tilt 0 keep the map north-up and flat, which matches the disabled rotate and
     * tilt gestures.
     */
    private CameraUpdate buildCameraUpdate(int zoom, LatLng latLng) {
        return CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0));
    }

    private MarkerOptions buildMarkerOptions(LatLng latLng, int resource) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(resource))
                .position(latLng)
                .draggable(false);
        // Centre anchor, so the plain icon sits directly on the coordinate.
        markerOptions.anchor(0.5f, 0.5f);
        return markerOptions;
    }

    /**
     * fromView renders the inflated bubble into a fixed icon, so changing its text or images later
     * requires a new marker.
     */
    private MarkerOptions buildBubbleMarkerOptions(LatLng latLng, String address, int bubbleIconResource, int imgLocationResource) {
        View bubbleLocation = LayoutInflater.from(getContext()).inflate(R.layout.bubble_map_location, mMapView, false);
        ((ImageView) bubbleLocation.findViewById(R.id.iv_bubble_icon)).setImageResource(bubbleIconResource);
        ((TextView) bubbleLocation.findViewById(R.id.tv_bubble_info)).setText(address);
        ((ImageView) bubbleLocation.findViewById(R.id.img_location)).setImageResource(imgLocationResource);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(bubbleLocation))
                .position(latLng)
                .draggable(false);
        // A vertical anchor of 0.88 places the coordinate near the bottom of the inflated view
        // rather than at its centre.
        markerOptions.anchor(0.5f, 0.88f);
        return markerOptions;
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);

        // The map is obtained only once; later calls reuse the stored aMap.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setZoomInByScreenCenter(true);// 在按下增减号（＋/-）按钮时，以当前地图中心缩放
        settings.setGestureScaleByMapCenter(true);// 以地图中心缩放
        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);// 禁止因为手势导致地图的旋转
        settings.setTiltGesturesEnabled(false); // 禁止因为手势导致地图倾斜

        // A transparent stroke and fill hide the accuracy circle; updates arrive every 2000 ms
        // with the default current-location icon.
        locationStyle = new MyLocationStyle();
        locationStyle.strokeColor(Color.TRANSPARENT)
                .radiusFillColor(Color.TRANSPARENT)
                .anchor(0.5f, 0.5f)
                .interval(2000L)
                .myLocationType(5)
                .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Animates to a fixed zoom of 17 on a single point.
     */
    private void moveCamera(LatLng latLng) {
        CameraUpdate update = buildCameraUpdate(
                17,
                latLng);
        aMap.animateCamera(update);
    }

    /**
     * Only validates the points and hands them to the presenter; the planned route arrives later
     * through showRoute.
     */
    private void routeSearchAndShow2(LatLng startPoint, LatLng endPoint) {
        if ((startPoint == null) || (endPoint == null)) {
            com.socks.logger.Logger.error("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }

        // A zero latitude or longitude on the end point counts as an unset point, the same test
        // addBubbleMarker2 applies; the start point gets no such check.
        if ((endPoint.latitude == 0) || (endPoint.longitude == 0)) {
            com.socks.logger.Logger.error("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }

        // Converted to LatLonPoint, the point type the route search uses.
        LatLonPoint start = new LatLonPoint(startPoint.latitude, startPoint.longitude);
        LatLonPoint end = new LatLonPoint(endPoint.latitude, endPoint.longitude);

        presenter.planRoute(start, end);
    }

    private void removeLocationMarker(LocationVO locationVO) {
        if (locationVO == null) {
            return;
        }

        Marker originMarker = locationMarkers.get(locationVO);
        if (originMarker != null) {
            if (originMarker.isInfoWindowShown()) {
                originMarker.setInfoWindowEnable(false);
            }
            originMarker.remove();
            // Dropping the map entry keeps moveCamera from fitting the camera to a removed marker.
            locationMarkers.remove(locationVO);
        }
    }

    private void updateBubbleMoney(Double money, boolean isOpen) {
        if (bubbleHolder == null) {
            return;
        }

        // A closed bubble hides the amount and leaves the stored money unchanged.
        if (!isOpen) {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            return;
        }

        if (this.money == null) {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        } else {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
        }
        this.money = money;
        // %.01f rounds to one decimal, so 23.46 becomes "23.5". The line break puts the yuan
        // string on its own line in smaller text of the aid colour.
        SpanUtils.create(String.format(Locale.CHINA, "%.01f\n", money))
                .setForegroundColor(getColor2(R.color.text_primary))
                .setFontSize(DensityUtils.dp2px(getContext(), 15.f), false)
                .append(getString(R.string.yuan))
                .setForegroundColor(getColor2(R.color.text_aid_minor))
                .setFontSize(DensityUtils.dp2px(getContext(), 10.f), false)
                .into(bubbleHolder.mTvBubbleMoney);
    }

    /**
     * The route bubble reads, for example with routeKm 2.34 and routeMinutes 10: a distance
     * prefix, "2.3" in the primary colour, a kilometre label, a time prefix, "10" in the primary
     * colour, then a minute label. isToDest selects the set of label strings.
     */
    private void updateBubbleInfo(boolean isToDest, boolean isEstimateMoney) {
        if (bubbleHolder == null) {
            return;
        }

        // Only trips to the destination show the amount, and only while estimating.
        if (isToDest) {
            if (isEstimateMoney) {
                bubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
            } else {
                bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            }
            // If the destination has a zero latitude or longitude, the whole money row is hidden
            // when not estimating; when estimating, the info text is hidden instead.
            if ((destLatLng != null) && ((destLatLng.latitude == 0) || (destLatLng.longitude == 0))) {
                if (!isEstimateMoney) {
                    bubbleHolder.mLlBubbleMoney.setVisibility(View.GONE);
                } else {
                    bubbleHolder.mTvBubbleInfo.setVisibility(View.GONE);
                }
            }
        } else {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        }

        SpanUtils.create(getString(isToDest ? R.string.bubble_diatance_from_end : R.string.bubble_diatance))
                .setFontSize(DensityUtils.dp2px(getContext(), 12), false)
                .setForegroundColor(getColor2(R.color.text_primary))
                .append(String.format(Locale.CHINA, "%.01f", routeKm))
                .setFontSize(DensityUtils.dp2px(getContext(), 12), false)
                .setForegroundColor(getColor2(R.color.primary))
                .append(getString(isToDest ? R.string.bubble_kilometre_n : R.string.bubble_kilometre))
                .setFontSize(DensityUtils.dp2px(getContext(), 12), false)
                .setForegroundColor(getColor2(R.color.text_primary))
                .append(getString(isToDest ? R.string.bubble_expect : R.string.bubble_about))
                .setFontSize(DensityUtils.dp2px(getContext(), 12), false)
                .setForegroundColor(getColor2(R.color.text_primary))
                .append(routeMinutes + "")
                .setFontSize(DensityUtils.dp2px(getContext(), 12), false)
                .setForegroundColor(getColor2(R.color.primary))
                .append(getString(R.string.bubble_time_2))
                .setFontSize(DensityUtils.dp2px(getContext(), 12), false)
                .setForegroundColor(getColor2(R.color.text_primary))
                .into(bubbleHolder.mTvBubbleInfo);
    }

    /**
     * Returns null and adds nothing when the point is null or has a zero coordinate. Otherwise it
     * first removes every marker of the same type; because this is the only place that fills
     * locationMarkers, at most one origin and one destination marker exist.
     */
    private Marker addBubbleMarker2(LocationVO locationVO, boolean isEstimatePrice) {
        if (locationVO == null) {
            com.socks.logger.Logger.error("MapFragment#addBubbleMarker(): LocationVO == null");
            return null;
        }

        if ((locationVO.getLatLng().latitude == 0) || (locationVO.getLatLng().longitude == 0)) {
            com.socks.logger.Logger.error("MapFragment#addBubbleMarker(): 该点不存在");
            return null;
        }

        MarkerOptions markerOptions = null;
        LatLng locationLatLng = null;
        String locationAddress = null;
        int bubbleIconResource = 0;
        int imaLocationResource = 0;

        if (locationVO.getType() == LocationVO.LocationVOType.ORIGIN) {
            clearLocationMarkers(LocationVO.LocationVOType.ORIGIN);
            imaLocationResource = R.drawable.dingwei_chufa_a;
            // Without a price estimate this is a plain pin; with one it becomes a bubble carrying
            // the address and the start icon.
            if (!isEstimatePrice) {
                markerOptions = buildMarkerOptions(locationVO.getLatLng(), imaLocationResource);
            } else {
                locationLatLng = locationVO.getLatLng();
                locationAddress = locationVO.getAddress();
                bubbleIconResource = R.drawable.ditu_icon_qidian;
                markerOptions = buildBubbleMarkerOptions(locationLatLng, locationAddress, bubbleIconResource, imaLocationResource);
            }
        } else if (locationVO.getType() == LocationVO.LocationVOType.DEST) {
            clearLocationMarkers(LocationVO.LocationVOType.DEST);
            imaLocationResource = R.drawable.dingwei_daoda_b;
            if (!isEstimatePrice) {
                markerOptions = buildMarkerOptions(locationVO.getLatLng(), imaLocationResource);
            } else {
                locationLatLng = locationVO.getLatLng();
                locationAddress = locationVO.getAddress();
                bubbleIconResource = R.drawable.ditu_icon_zongdian;
                markerOptions = buildBubbleMarkerOptions(locationLatLng, locationAddress, bubbleIconResource, imaLocationResource);
            }

        }

        // The LocationVO is both the marker's object and its map key, which lets
        // clearLocationMarkers find markers by type.
        Marker marker = aMap.addMarker(markerOptions);
        marker.setClickable(false);
        marker.setObject(locationVO);
        locationMarkers.put(locationVO, marker);

        return marker;
    }

    @SuppressWarnings("deprecation")
    private int getColor2(int color) {
        return getResources().getColor(color);
    }

    /**
     * Empty arguments bundle; nothing is passed in.
     */
    public static MapFragment newInstance() {
        Bundle args = new Bundle();

        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void setupMapListeners() {
        // Only driver car markers get a bubble. The adapter inflates a new view and holder, fills
        // them for the current bubbleType, then swaps the marker's object to that view, so a later
        // call on the same marker returns the stored bubbleView. Every other marker gets null.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                if (marker.getObject() instanceof DriverCarVO) {
                    // With no bubble mode yet, for example before any showDriverCar, no window is
                    // built.
                    if (bubbleType == null) {
                        return null;
                    }
                    DriverCarVO extra = (DriverCarVO) marker.getObject();
                    bubbleView = LayoutInflater.from(getContext()).inflate(R.layout.bubble_car_location, mMapView, false);
                    bubbleHolder = new DriverBubbleHolder(bubbleView);

                    switch (bubbleType) {
                        case SHOW_CAR_NO_BUBBLE:
                            return null;
                        case SHOW_ROUTE_DISTANCE_AND_TIME:
                        case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY:
                            updateBubbleInfo(extra.isToDest(), extra.isOpen());
                            break;
                        case SHOW_WAITING_TIME_AND_MONEY:
                        case SHOW_WAITING_TIME:
                            updateWaitingBubble();
                            break;
                        default:
                            break;
                    }

                    updateBubbleMoney(money, extra.isOpen());

                    // From here the marker holds the view, not the DriverCarVO; addCar and moveCar
                    // set the VO on it again.
                    marker.setObject(bubbleView);
                } else if (marker.getObject() != bubbleView) {
                    return null;
                }

                return bubbleView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The pin label is hidden while the camera moves and shown again once it stops.
                mTvMapNail.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                mTvMapNail.setVisibility(View.VISIBLE);


                if (skipNextCameraCallback) {
                    skipNextCameraCallback = false;
                    return;
                }

                // Sends the new centre to the presenter after a user move or an unflagged
                // programmatic move.
                presenter.postLocation(cameraPosition.target);
            }
        });
    }

    /**
     * Shows the waiting time as mm:ss: waitingSeconds 125 gives "02:05", and 3600 gives "60:00"
     * because minutes are not wrapped into hours.
     */
    private void updateWaitingBubble() {
        if (bubbleHolder == null) {
            return;
        }

        SpanUtils.create(getString(R.string.bubble_waiting_1))
                .setFontSize(DensityUtils.dp2px(getContext(), 12), false)
                .setForegroundColor(getColor2(R.color.text_primary))
                .append(String.format(Locale.CHINA, "%02d:%02d", waitingSeconds / 60, waitingSeconds % 60))
                .setFontSize(DensityUtils.dp2px(getContext(), 12), false)
                .setForegroundColor(getColor2(R.color.primary))
                .into(bubbleHolder.mTvBubbleInfo);
    }

    @Override
    public Marker addMarker(LocationVO locationVO, boolean isEstimatePrice) {
        return addBubbleMarker2(locationVO, isEstimatePrice);
    }

    /**
     * Fits every placed location marker, tracked car and route point into view. The paddings
     * arrive in dp and are converted to pixels, and half the base padding is added at top and
     * bottom. For example, at density 2 the base 75 dp is 150 px, so paddingTop 100 dp becomes 200
     * + 75 = 275 px.
     */
    @Override
    public void moveCamera(int paddingTop, int paddingBottom) {
        // Nothing to fit when there is no location marker and no car overlay.
        if (locationMarkers == null || locationMarkers.size() + carOverlays.size() <= 0) {
            return;
        }

        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

        if (boundsPaddingPx == Integer.MIN_VALUE) {
            boundsPaddingPx = DensityUtils.dp2px(getContext(), boundsPadding);
        }

        for (LocationVO locationVO : locationMarkers.keySet()) {
            boundsBuilder.include(locationVO.getLatLng());
        }

        for (Map.Entry<String, CarTrack> entry : carTracks.entrySet()) {
            boundsBuilder.include(entry.getValue().position);
        }

        for (LatLonPoint latLonPoint : routePoints) {
            boundsBuilder.include(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        }

        paddingTop = DensityUtils.dp2px(getContext(), paddingTop);
        paddingBottom = DensityUtils.dp2px(getContext(), paddingBottom);

        // Guard: without a north-east corner there is no area to frame.
        if (boundsBuilder.build().northeast == null) {
            return;
        }

        // A span under 0.000005 degrees in either direction, as with a single car or two points on
        // the same latitude, is treated as one point: the camera zooms to 17 on the north-east
        // corner.
        if (((boundsBuilder.build().northeast.latitude - boundsBuilder.build().southwest.latitude) < 0.000005d) ||
                ((boundsBuilder.build().northeast.longitude - boundsBuilder.build().southwest.longitude) < 0.000005d)) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    boundsBuilder.build().northeast, 17f));
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(
                    boundsBuilder.build(), boundsPaddingPx, boundsPaddingPx,
                    paddingTop + boundsPaddingPx / 2,
                    paddingBottom + boundsPaddingPx / 2));
        }
    }

    @Override
    public void showLocation(AMapLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        moveCamera(latLng);
    }

    @Override
    public void moveCameraTo(LatLng latLng, boolean isAction) {
        // With isAction false, the next camera-finish callback is skipped, so this move's centre
        // is not reported to the presenter.
        skipNextCameraCallback = !isAction;
        moveCamera(latLng);
    }

    /**
     * Uses only the first path, replaces any previous RouteOverlay, and rebuilds routePoints from
     * the traffic segments of every step. Distance and time are kept only in the two route bubble
     * modes. For example, 2340 m and 605 s give routeKm 2.34 and routeMinutes 10, because the int
     * cast applies before the integer division.
     */
    @Override
    public void showRoute(DriveRouteResult driveRouteResult) {
        DrivePath drivePath = driveRouteResult.getPaths().get(0);

        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }

        LatLonPoint start = driveRouteResult.getStartPos();
        LatLonPoint end = driveRouteResult.getTargetPos();

        routeOverlay = new RouteOverlay(
                aMap,
                drivePath,
                new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()),
                null);

        routeOverlay.addToMap(getContext());

        routePoints.clear();
        for (DriveStep driveStep : drivePath.getSteps()) {
            for (TMC tmc : driveStep.getTMCs()) {
                routePoints.addAll(tmc.getPolyline());
            }
        }

        if ((bubbleType == DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME) ||
                (bubbleType == DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY)) {
            float fTime = drivePath.getDuration();
            float fDistance = drivePath.getDistance();
            routeKm = fDistance / 1000.0;
            routeMinutes = (int) fTime / 60;
        } else {
            routeKm = 0.d;
            routeMinutes = 0;
        }
    }

    /**
     * Re-adding an existing id first tears down its overlay and map entries, then builds a new
     * marker, overlay and track.
     */
    @Override
    public void addCar(CarVO carVO) {
        if (carVO == null) {
            com.socks.logger.Logger.error("MapFragment#addCar(): vo == null");
            return;
        }

        if (carOverlays.containsKey(carVO.getCarId())) {
            carOverlays.get(carVO.getCarId()).destroy();
            removeCar(carVO.getCarId());
        }

        carIconRes = getCarIconResource(carVO.getCarType());
        // The marker starts at the car's position, and the overlay wraps it so later moves animate
        // this same marker.
        Marker carMarker = aMap.addMarker(new MarkerOptions().position(carVO.getLatLng()));
        carMarker.setClickable(false);
        MovingPointOverlay carOverlay = new MovingPointOverlay(aMap, carMarker);

        // When the presenter has an avatar bitmap, it replaces the car-type icon.
        if (null != presenter.getAvatar()) {
            carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(presenter.getAvatar()));
        } else {
            carMarker.setIcon(BitmapDescriptorFactory.fromResource(carIconRes));
        }

        // A one-point path places the car without motion; the random heading of 0 to 360 degrees
        // only sets its initial rotation.
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(carVO.getLatLng());
        carOverlay.setPoints(latLngs);
        carOverlay.setRotate(randomFloat(0, 360));

        // Only driver cars toggle the info window; it is shown unless the mode is no-bubble.
        if (carVO instanceof DriverCarVO) {
            if (((DriverCarVO) carVO).getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                carMarker.showInfoWindow();
            } else {
                carMarker.hideInfoWindow();
            }
        }
        carMarker.setObject(carVO);

        carOverlays.put(carVO.getCarId(), carOverlay);
        // A new track has timestamp 0, so it is stamped only once updateCars includes the car.
        carTracks.put(carVO.getCarId(), new CarTrack(carVO.getLatLng()));
    }

    /**
     * Stores the car position and bubble mode. Depending on the mode, it then requests a route
     * from the car to the destination or the origin, or clears the stored points and route in the
     * waiting modes, and it removes the location marker that no longer applies. After 800 ms the
     * car is moved and the camera refitted with 100 dp top and 150 dp bottom padding.
     */
    @Override
    public void showDriverCar(DriverCarVO driverCarVO) {
        carLatLng = driverCarVO.getLatLng();
        bubbleType = driverCarVO.getBubbleType();

        switch (driverCarVO.getBubbleType()) {
            case SHOW_CAR_NO_BUBBLE:
                // Carpool cars in the no-bubble mode keep the current route and origin marker.
                if (CarType.CARPOOL != driverCarVO.getCarType()) {
                    routeSearchAndShow2(carLatLng, destLatLng);
                    clearLocationMarkers(LocationVO.LocationVOType.ORIGIN);
                }
                break;
            case SHOW_ROUTE_DISTANCE_AND_TIME:
                // Modes without money clear it, so the bubble hides the amount.
                money = null;
                routeSearchAndShow2(carLatLng, originLatLng);
                clearLocationMarkers(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_WAITING_TIME:
                hideMarkers();
                money = null;
                waitingSeconds = driverCarVO.getWaitingSec();
                clearLocationMarkers(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_WAITING_TIME_AND_MONEY:
                hideMarkers();
                money = driverCarVO.getMoney();
                waitingSeconds = driverCarVO.getWaitingSec();
                clearLocationMarkers(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY:
                money = driverCarVO.getMoney();
                routeSearchAndShow2(carLatLng, destLatLng);
                clearLocationMarkers(LocationVO.LocationVOType.ORIGIN);
                break;
            default:
                break;
        }

        // On the timer, moveCar runs before the camera fit so the fit includes the new car
        // position; errors go to the logger.
        Observable
                .timer(800L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.debounce())
                .subscribe(onNext -> {
                    moveCar(driverCarVO);
                    moveCamera(100, 150);
                }, com.socks.logger.Logger::error);
    }

    @Override
    public void clearLocationMarkers(LocationVO.LocationVOType locationVOType) {
        // Matches are collected first and removed afterwards, because removing from
        // locationMarkers while iterating its keySet would throw ConcurrentModificationException.
        List<LocationVO> removes = null;

        for (LocationVO locationVO : locationMarkers.keySet()) {
            if (locationVO.getType() == locationVOType) {
                if (removes == null) {
                    removes = new ArrayList<>();
                }
                removes.add(locationVO);
            }
        }

        if (removes != null) {
            for (LocationVO remove : removes) {
                removeLocationMarker(remove);
            }
        }
    }

    /**
     * origin and dest must not be null: addBubbleMarker2 tolerates null, but the route request
     * reads their coordinates directly.
     */
    @Override
    public void showRouteBubbles(LocationVO origin, LocationVO dest) {
        addBubbleMarker2(origin, true);
        addBubbleMarker2(dest, true);

        routeSearchAndShow2(origin.getLatLng(), dest.getLatLng());
    }

    /**
     * Draws a caller-supplied path instead of a planned one. pathPoints must hold at least one
     * point, because the origin and destination are moved onto its first and last points before
     * the markers are placed. Carpool gets price bubbles; other types get plain pins.
     */
    @Override
    public void drawRoute(LocationVO orign, LocationVO dest, List<LatLng> pathPoints) {
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }

        orign.setLatLng(pathPoints.get(0));
        dest.setLatLng(pathPoints.get(pathPoints.size() - 1));

        if (presenter.getSettings() == CarType.CARPOOL) {
            addMarker(orign, true);
            addMarker(dest, true);
        } else {
            addMarker(orign, false);
            addMarker(dest, false);
        }

        // Stored so that showDriverCar can route from the car to either end.
        originLatLng = orign.getLatLng();
        destLatLng = dest.getLatLng();

        if (routePolyline != null) {
            routePolyline.remove();
        }
        // Only one such polyline exists at a time; the previous one was removed just above.
        routePolyline = aMap.addPolyline(new PolylineOptions()
                .addAll(pathPoints)
                .width(17f)
                .color(getContext().getResources().getColor(R.color.map_route)));
    }

    /**
     * Moves every listed car (adding new ones) and stamps each with one shared time. Any track
     * left with a different stamp was missing from this batch and is removed; for example, tracks
     * A, B and C with a list of A and C remove B.
     */
    @Override
    public void updateCars(List<CarVO> carVOs) {
        // A single timestamp per batch makes the check below an exact equality rather than a time
        // window.
        final long now = System.currentTimeMillis();
        for (CarVO carVO : carVOs) {
            moveCar(carVO);
            CarTrack carTrack = carTracks.get(carVO.getCarId());
            carTrack.timestamp = now;
        }

        List<String> removes = null;
        for (Map.Entry<String, CarTrack> entry : carTracks.entrySet()) {
            if (entry.getValue().timestamp != now) {
                if (removes == null) {
                    removes = new ArrayList<>();
                }
                removes.add(entry.getKey());
            }
        }

        if (removes != null) {
            for (String remove : removes) {
                removeCar(remove);
            }
        }
    }

    @Override
    public void moveCar(CarVO carVO) {
        if (carVO == null) {
            com.socks.logger.Logger.error("MapFragment#moveCar(): vo == null");
            return;
        }

        if (!carOverlays.containsKey(carVO.getCarId())) {
            addCar(carVO);
            return;
        }

        if (carOverlays.containsKey(carVO.getCarId())) {
            MovingPointOverlay carOverlay = carOverlays.get(carVO.getCarId());

            // addCar built the overlay around this marker, so getObject returns it.
            Marker carMarker = ((Marker) carOverlay.getObject());
            // The avatar replaces the icon only when one is set, as in addCar.
            if (null != presenter.getAvatar()) {
                carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(presenter.getAvatar()));
            }

            List<LatLng> latLngs = new ArrayList<>();
            CarTrack carTrack = carTracks.get(carVO.getCarId());

            LatLng start = carTrack.position;
            LatLng end = carVO.getLatLng();

            // Straight-line distance in metres between the last and the new position.
            float distance = AMapUtils.calculateLineDistance(start, end);

            // Under one metre of movement: only refresh the info window and attached data
            if (distance < 1.0F) {
                if (carVO instanceof DriverCarVO) {
                    if (((DriverCarVO) carVO).getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                        carMarker.showInfoWindow();
                    } else {
                        carMarker.hideInfoWindow();
                    }
                }
                carMarker.setObject(carVO);
                return;
            }

            final double LAT_RANGE = end.latitude - start.latitude;
            final double LNG_RANGE = end.longitude - start.longitude;

            final int PART = 15;

            for (int i = 0; i <= PART; i++) {
                double lat = start.latitude + LAT_RANGE * i / PART;
                double lng = start.longitude + LNG_RANGE * i / PART;
                latLngs.add(new LatLng(lat, lng));
            }

            carOverlay.setPoints(latLngs);

            final int DURATION = 15;

            // The total duration is fixed, so longer jumps play faster, not longer.
            carOverlay.setTotalDuration(DURATION);
            carMarker.setObject(carVO);
            carOverlay.startSmoothMove();

            carTrack = carTracks.get(carVO.getCarId());
            // The new position becomes the start point of the next interpolation.
            carTrack.position = carVO.getLatLng();
            carTracks.put(carVO.getCarId(), carTrack);

        }
    }

    /**
     * Places pins, or price bubbles for carpool, stores both ends for later driver routes, then
     * requests a route between them.
     */
    @Override
    public void showRouteAndBubbles(LocationVO originVO, LocationVO destVO) {
        boolean showPrice = (presenter.getSettings() == CarType.CARPOOL);

        addMarker(originVO, showPrice);
        addMarker(destVO, showPrice);

        originLatLng = originVO.getLatLng();
        destLatLng = destVO.getLatLng();
        routeSearchAndShow2(originVO.getLatLng(), destVO.getLatLng());
    }

    /**
     * Both maps lose the id together, keeping carOverlays and carTracks in step; an unknown id
     * does nothing.
     */
    @Override
    public void removeCar(String carId) {
        if (carOverlays.containsKey(carId)) {
            MovingPointOverlay overlay = carOverlays.get(carId);
            carOverlays.remove(carId);
            carTracks.remove(carId);
            if (overlay != null) {
                Marker marker = (Marker) overlay.getObject();
                overlay.destroy();
                marker.destroy();
            }
        }
    }

    /**
     * Uses the first ad's image as the car icon. Glide loads it as a bitmap, with carIconRes as
     * placeholder and fallback. A null or empty list clears the avatar with null; a first entry
     * without an image changes nothing.
     */
    @Override
    public void loadCarIconFromAd(List<AdEntity> adEntities) {
        if (adEntities != null && !adEntities.isEmpty()) {
            if (!TextUtils.isEmpty(adEntities.get(0).getImg())) {
                Glide
                        .with(getActivity())
                        .load(adEntities.get(0).getImg())
                        .asBitmap()
                        .placeholder(carIconRes)
                        .error(carIconRes)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap glideBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Scaled to 17 × 30 dp, for example 51 × 90 px at density 3, then
                                // applied to every current car marker and passed to the presenter.
                                carBitmap = Bitmap.createScaledBitmap(glideBitmap, DensityUtils.dp2px(getContext(), 17), DensityUtils.dp2px(getContext(), 30), true);
                                for (Map.Entry<String, MovingPointOverlay> entry : carOverlays.entrySet()) {
                                    Marker carMarker = (Marker) entry.getValue().getObject();
                                    carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(carBitmap));
                                }
                                presenter.showAvatar(carBitmap);
                            }
                        });
            }
        } else {
            presenter.showAvatar(null);
        }
    }

    @Override
    public void setNailVisible(boolean flag) {
        mLlMapNail.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes the drawn polyline, both kinds of location marker and the planned route overlay, and
     * empties routePoints; car markers stay.
     */
    @Override
    public void clearMap() {
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
        clearLocationMarkers(LocationVO.LocationVOType.ORIGIN);
        clearLocationMarkers(LocationVO.LocationVOType.DEST);
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }
        routePoints.clear();
    }

    /**
     * Re-adds both markers (price bubbles for carpool) and removes the planned route overlay,
     * keeping both ends for later routing.
     */
    @Override
    public void clearRouteBubbles(LocationVO origin, LocationVO dest) {
        boolean showPrice = (presenter.getSettings() == CarType.CARPOOL);
        addMarker(origin, showPrice);
        addMarker(dest, showPrice);

        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }

        originLatLng = origin.getLatLng();
        destLatLng = dest.getLatLng();
    }

    /**
     * Loads the image cropped to a circle and wrapped by BitmapUtils.createMarkerBitmap as the
     * my-location icon; a failed load restores the default icon. Both branches re-apply the style
     * to the map.
     */
    @Override
    public void loadLocationIcon(String imgLocationUrl) {
        ImageLoader.getInstance().with(this)
                .load(imgLocationUrl)
                .clear()
                .transform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(com.bumptech.glide.Glide.get(getContext()).getBitmapPool())})
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap glideBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createMarkerBitmap(getActivity(), glideBitmap)));
                        aMap.setMyLocationStyle(locationStyle);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
                        aMap.setMyLocationStyle(locationStyle);
                    }
                });
    }

    @Override
    public void setMyLocationEnabled(boolean flag) {
        aMap.setMyLocationEnabled(flag);
    }

    /**
     * Clears the stored car, origin and destination coordinates, the planned route overlay and its
     * points; no marker is removed here.
     */
    @Override
    public void hideMarkers() {
        carLatLng = null;
        originLatLng = null;
        destLatLng = null;
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }
        routePoints.clear();
    }

    /**
     * Like clearRouteBubbles, except that it always places plain pins, whatever the car type.
     */
    @Override
    public void updateRouteBubbles(LocationVO origin, LocationVO dest) {
        addMarker(origin, false);
        addMarker(dest, false);

        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
            routeOverlay = null;
        }

        originLatLng = origin.getLatLng();
        destLatLng = dest.getLatLng();
    }

    /**
     * A null or empty address gives the generic get-on-here label; otherwise the address is
     * formatted into the get_on_the_car string.
     */
    @Override
    public void setNailAddress(String address) {
        mTvMapNail.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(address)) {
            mTvMapNail.setText(R.string.get_on_the_car_here);
        } else {
            mTvMapNail.setText(ResourceUtils.getString(R.string.get_on_the_car, address));
        }
        mTvMapNail.setTextColor(getColor2(R.color.text_primary));
    }

    /**
     * Destroys every car marker and empties both car maps, so the next update adds every car
     * again.
     */
    @Override
    public void showLoading() {
        for (Map.Entry<String, MovingPointOverlay> entry : carOverlays.entrySet()) {
            entry.getValue().getObject().destroy();
        }
        carOverlays.clear();
        carTracks.clear();
    }

    /**
     * Restores the default current-location icon and re-applies the style.
     */
    @Override
    public void hideLoading() {
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * Shows the city_not_open string on the pin label in the aid colour; the next three methods
     * follow the same pattern with other strings.
     */
    @Override
    public void showNoNetwork() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.city_not_open);
        mTvMapNail.setTextColor(getColor2(R.color.aid_minor));
    }

    @Override
    public void refresh() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.point_not_open);
        mTvMapNail.setTextColor(getColor2(R.color.aid_minor));
    }

    @Override
    public void startNavigation() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.no_car_available_nearby);
        mTvMapNail.setTextColor(getColor2(R.color.aid_minor));
    }

    @Override
    public void stopNavigation() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.locate_error);
        mTvMapNail.setTextColor(getColor2(R.color.aid_minor));
    }

    /**
     * Gives the pin area the full size with no margin and puts the map's centre point at the view
     * centre. The centre change is posted so that width and height are read after layout. The
     * camera then re-animates onto its current target at zoom 17.
     */
    @Override
    public void showDriverMarker() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, 0, 0, 0);
        mLlMapNail.setLayoutParams(layoutParams);

        mMapView.post(() -> aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2));

        moveCamera(aMap.getCameraPosition().target);
    }

    /**
     * A 200 dp bottom margin raises the centre of the pin area by 100 dp, and the map's centre
     * point is raised by the same 100 dp so the pin stays over the reported camera target. For
     * example, a 1920 px map at density 3 centres at 960 − 300 = 660 px.
     */
    @Override
    public void hideDriverMarker() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(getContext(), 200));
        mLlMapNail.setLayoutParams(layoutParams);

        mMapView.post(() -> aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2 - DensityUtils.dp2px(getContext(), 100)));

        moveCamera(aMap.getCameraPosition().target);
    }

    /**
     * The presenter is injected here, before onCreateView, because the listeners and the lifecycle
     * methods use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MapFragmentComponent.builder()
                .commonComponent(Application.getAppComponent())
                .mapModule(new MapModule(this))
                .build()
                .injectMembers(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from the base fragment; views are bound before initMap reads
        // mMapView.
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, rootView);

        initMap(savedInstanceState);
        setupMapListeners();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The MapView must receive the fragment's lifecycle calls; here it is destroyed after the
        // base class.
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The presenter is stopped on every pause and started again in onResume.
        presenter.onDestroy();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onStart();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The map state is saved into the bundle that initMap later passes to MapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Position where the car's last move ended, and the updateCars batch time, which is 0 until
     * the car is first stamped.
     */
    private class CarTrack {
        LatLng position;
        long timestamp;

        CarTrack(LatLng caption) {
            this.position = caption;
        }
    }

    /**
     * Holds the driver bubble's views, bound by ButterKnife from the inflated bubble. Each bubble
     * build creates a new holder that replaces the shared bubbleHolder.
     */
    static class DriverBubbleHolder {
        @BindView(R.id.tv_bubble_money)
        TextView mTvBubbleMoney;
        @BindView(R.id.tv_bubble_info)
        TextView mTvBubbleInfo;
        @BindView(R.id.ll_bubble_money)
        LinearLayout mLlBubbleMoney;
        View rootView;

        DriverBubbleHolder(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
