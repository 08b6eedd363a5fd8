/*
 * Gives access to carpool data. Nearly every method passes its arguments on to CarpoolApi and
 * returns that Observable unchanged. The only local state is lineCache, which has one slot for the
 * origin line and one for the destination line. setCachedLine fills a slot and getCachedLine reads
 * it, so a read before any write emits an error.
 */
package com.cynemex.yypassenger.data.carpool;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.CarpoolApi;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CarpoolInfoBySiteEntity;
import com.cynemex.yypassenger.data.entity.CarpoolLineEntity;
import com.cynemex.yypassenger.data.entity.CarpoolOrderEntity;
import com.cynemex.yypassenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.cynemex.yypassenger.data.entity.CarpoolWayEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.PeopleEntity;
import com.cynemex.yypassenger.data.params.OrderParam;
import com.cynemex.yypassenger.util.ResourceUtils;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 拼车
 */
public class CarpoolRepository {

    private final CarpoolApi service;
    /**
     * Holds at most two keys, "LINE_ORIGIN" and "LINE_DEST". Entries last as long as this
     * repository does.
     */
    private HashMap<String, CarpoolLineEntity> lineCache = new HashMap<>();

    public CarpoolRepository(CarpoolApi service) {
        this.service = service;
    }


    public Observable<CarpoolOrderEntity> createOrder(OrderParam args) {
        // Unpacks the OrderParam into positional arguments, and their order must match
        // CarpoolApi.createOrder exactly.
        return service.createOrder(args.getTypeTime(),
                args.getDeparTime(), args.getOriginUuid(),
                args.getDestUuid(), args.getTypeJoin(),
                args.getCarLevelUuid(), args.getAdultNum(),
                args.getChildrenNum(), args.getInfantNum(),
                args.getOriginAreaCode(), args.getOriginCity(),
                args.getOriginAddress(), args.getOriginDetailAddress(),
                args.getOriginLng(), args.getOriginLat(),
                args.getDestCity(), args.getDestAddress(),
                args.getDestDetailAddress(), args.getDestLng(),
                args.getDestLat(), args.getActualName(),
                args.getActualMobile(), args.getPassengerLng(),
                args.getPassengerLat(), args.getRemark(), args.getOrderSource());
    }

    public Observable<List<CarpoolOrderEntity>> getOrders() {
        return service.getHomeOrders();
    }

    public Observable<List<CarpoolLineEntity>> getLinesNearby(double latitude, double longitude, int radius) {
        // The radius is passed through as it is, and its unit is set by the API.
        return service.getWaysOriginByPas(latitude, longitude, radius);
    }

    public Observable<CarpoolLineEntity> getCachedLine(AddressType addressType) {
        // Any AddressType other than ORIGIN reads the destination slot. For example, ORIGIN reads
        // "LINE_ORIGIN".
        CarpoolLineEntity carpoolLineEntity = lineCache.get(addressType == AddressType.ORIGIN ? "LINE_ORIGIN" : "LINE_DEST");
        if (carpoolLineEntity == null)
            return Observable.error(new Throwable(ResourceUtils.getString(R.string.locate_error)));
        return Observable.just(carpoolLineEntity);
    }

    public Observable<PeopleEntity> getPeople(int peopleTotal) {
        return service.getMaxSeats(peopleTotal);
    }

    public Observable<CostEntity> getCost(OrderParam param) {
        // Only the site ids, join type, car level and passenger counts are needed to price an
        // order.
        return service.computeOrderCost(param.getOriginUuid(),
                param.getDestUuid(), param.getTypeJoin(),
                param.getCarLevelUuid(),
                param.getAdultNum(), param.getChildrenNum(), param.getInfantNum());
    }

    public Observable<List<CarpoolLineEntity>> getLinesBySite(String origin) {
        return service.getWaysDestByPas(origin);
    }

    public Observable<CarpoolInfoBySiteEntity> getInfoBySite(String origin, String dest) {
        return service.getWayInfoBySite(origin, dest);
    }

    public void setCachedLine(AddressType addressType, CarpoolLineEntity carpoolLineEntity) {
        // Uses the same key mapping as getCachedLine and replaces any earlier line in that slot.
        // Storing null makes the next read emit an error.
        lineCache.put(addressType == AddressType.ORIGIN ? "LINE_ORIGIN" : "LINE_DEST", carpoolLineEntity);
    }

    public Observable<CarpoolPointMatchedByAreaSiteCheckEntity> matchPointByArea(double latitude, double longitude, String areaId) {
        return service.getPointMatchedByAreaSiteCheck(latitude, longitude, areaId);
    }

    public Observable<List<CarTypeEntity>> getCarTypes(String originuid, String desuid, int typejoin, int adult, int children) {
        // The arguments are passed on in the same order to listCarLevels.
        return service.listCarLevels(originuid, desuid, typejoin, adult, children);
    }

    public Observable<CarpoolOrderEntity> getOrder(String orderUuid) {
        return service.getOrderInfo(orderUuid);
    }

    /**
     * This sends a cancel request for the order, with the given reason, and emits the server's
     * string result.
     */
    public Observable<String> cancelOrder(String orderUuid, String reason) {
        return service.cancelOrder(orderUuid, reason);
    }

    public Observable<CarpoolWayEntity> getWay(String wayId) {
        return service.getWayInfo(wayId);
    }

}
