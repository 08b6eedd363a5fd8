/*
 * Declares Retrofit POST endpoints for carpooling: finding lines from the passenger's position or
 * an origin station, car levels and seat limits, fare computation, and creating, fetching and
 * cancelling carpool orders. Paths are relative to the base URL of the Retrofit instance that
 * builds this interface, and each call returns an rx.Observable of the parsed response. Station
 * uuids flow between calls: getWaysDestByPas, getWayInfoBySite, listCarLevels, computeOrderCost
 * and createOrder all take originUuid, and the last four also take destUuid.
 */
package com.cynemex.yypassenger.api;

import retrofit2.http.POST;

import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CarpoolInfoBySiteEntity;
import com.cynemex.yypassenger.data.entity.CarpoolLineEntity;
import com.cynemex.yypassenger.data.entity.CarpoolOrderEntity;
import com.cynemex.yypassenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.cynemex.yypassenger.data.entity.CarpoolWayEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.PeopleEntity;

import java.util.List;

/**
 * Only getHomeOrders has no form fields, so it alone omits FormUrlEncoded, which Retrofit refuses
 * on a method with no fields. In createOrder and computeOrderCost the carLevelId parameter is sent
 * under the field name carLevelUuid. In createOrder, boxed values such as deparTime and the Double
 * origin and destination coordinates are left out of the form when null, because Retrofit skips
 * null fields, while primitive values such as the passenger counts, passengerLng, passengerLat and
 * orderSource are always sent. adultNum, childrenNum and infantNum appear in this same order in
 * listCarLevels, computeOrderCost and createOrder.
 */
public interface CarpoolApi {

    /**
     * 查询用户主页拼车订单
     */
    @POST("token/join/home/order")
    rx.Observable<List<CarpoolOrderEntity>> getHomeOrders();

    /**
     * 获取乘客出发站点可以拼车的线路，根据乘客出发地的经纬度
     *
     * @param pasLat 乘客的纬度
     * @param pasLng 乘客的经度
     */
    @POST("join/waysOriginByPas")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<CarpoolLineEntity>> getWaysOriginByPas(@retrofit2.http.Field("pasLat") double pasLat, @retrofit2.http.Field("pasLng") double pasLng, @retrofit2.http.Field("onlyMatch") int onlyMatch);

    /**
     * 拼车停靠站联动
     *
     * @param pasLat         乘客的纬度
     * @param pasLng         乘客的经度
     * @param targetSiteUuid 选择的结束点的站点某uuid
     */
    @POST("join/pointMatchedByAreaSiteCheck")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CarpoolPointMatchedByAreaSiteCheckEntity> getPointMatchedByAreaSiteCheck(@retrofit2.http.Field("pasLat") double pasLat, @retrofit2.http.Field("pasLng") double pasLng, @retrofit2.http.Field("targetSiteUuid") String targetSiteUuid);

    /**
     * 通过车型获取可乘车位数
     */
    @POST("carLevel/getMaxSeats")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<PeopleEntity> getMaxSeats(@retrofit2.http.Field("carType") int carType);

    /**
     * 创建拼车订单
     *
     * @param typeTime   出发类型
     * @param deparTime  预约时间
     * @param originUuid 出发站点uuid
     * @param destUuid   结束站点uuid
     * @param typeJoin   拼车用车类型
     * @param carLevelId 车型编号
     * @param adultNum   成人数量
     * @param childrenNum   儿童数量
     * @param infantNum  婴儿数量
     */
    @POST("token/join/order/create")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CarpoolOrderEntity> createOrder(@retrofit2.http.Field("typeTime") int typeTime, @retrofit2.http.Field("deparTime") Long deparTime, @retrofit2.http.Field("originUuid") String originUuid, @retrofit2.http.Field("destUuid") String destUuid, @retrofit2.http.Field("typeJoin") int typeJoin, @retrofit2.http.Field("carLevelUuid") String carLevelId,
                                               @retrofit2.http.Field("adultNum") int adultNum, @retrofit2.http.Field("childrenNum") int childrenNum, @retrofit2.http.Field("infantNum") int infantNum,@retrofit2.http.Field("originAreaCode") String originAreaCode
            ,@retrofit2.http.Field("originCity") String originCity, @retrofit2.http.Field("originAddress") String originAddress, @retrofit2.http.Field("originDetailAddress") String originDetailAddress
            ,@retrofit2.http.Field("originLng") Double originLng, @retrofit2.http.Field("originLat") Double originLat, @retrofit2.http.Field("destCity") String destCity, @retrofit2.http.Field("destAddress") String destAddress, @retrofit2.http.Field("destDetailAddress") String destDetailAddress
            ,@retrofit2.http.Field("destLng") Double destLng, @retrofit2.http.Field("destLat") Double destLat, @retrofit2.http.Field("actualName") String actualName, @retrofit2.http.Field("actualMobile") String actualMobile, @retrofit2.http.Field("passengerLng") double passengerLng
            , @retrofit2.http.Field("passengerLat") double passengerLat, @retrofit2.http.Field("remark") String remark, @retrofit2.http.Field("orderSource") int orderSource);

    /**
     * 获取乘客结束站点可以拼车的线路，静态接口
     */
    @POST("join/waysDestByPas")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<CarpoolLineEntity>> getWaysDestByPas(@retrofit2.http.Field("originUuid") String originUuid);

    /**
     * 线路信息
     */
    @POST("join/way/infoBySite")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CarpoolInfoBySiteEntity> getWayInfoBySite(@retrofit2.http.Field("originUuid") String originUuid, @retrofit2.http.Field("destUuid") String destUuid);

    /**
     * 获取拼车车型
     */
    @POST("join/listCarLevel")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<CarTypeEntity>> listCarLevels(@retrofit2.http.Field("originUuid") String originUuid, @retrofit2.http.Field("destUuid") String destUuid, @retrofit2.http.Field("adultNum") int adultNum, @retrofit2.http.Field("childrenNum") int childrenNum, @retrofit2.http.Field("infantNum") int infantNum);

    /**
     * 查询乘坐车型拼车费用
     *
     * @param originUuid 出发站点uuid
     * @param destUuid   结束站点uuid
     * @param typeJoin   拼车用车类型
     * @param carLevelId 车型编号
     * @param adultNum      成人数量
     * @param childrenNum      儿童数量
     * @param infantNum      婴儿数量
     */
    @POST("join/order/compute")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CostEntity> computeOrderCost(@retrofit2.http.Field("originUuid") String originUuid, @retrofit2.http.Field("destUuid") String destUuid, @retrofit2.http.Field("typeJoin") int typeJoin,
                                            @retrofit2.http.Field("carLevelUuid") String carLevelId, @retrofit2.http.Field("adultNum") int adultNum, @retrofit2.http.Field("childrenNum") int childrenNum, @retrofit2.http.Field("infantNum") int infantNum);

    /**
     * 拼车订单详情
     *
     * @param orderUuid 拼车订单uuid
     */
    @POST("token/join/order/info")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CarpoolOrderEntity> getOrderInfo(@retrofit2.http.Field("orderUuid") String orderUuid);

    /**
     * 取消订单
     *
     * @param orderUuid 订单uuid
     * @param reason    原因
     */
    @POST("token/join/order/cancel")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> cancelOrder(@retrofit2.http.Field("orderUuid") String orderUuid, @retrofit2.http.Field("reason") String reason);

    /*按uuid查询拼车线路*/
    @POST("join/way/info")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CarpoolWayEntity> getWayInfo(@retrofit2.http.Field("wayUuid")String wayUuid);

}
