package com.cynemex.yypassenger.api;

import c.b.o;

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
 * Paths here are relative, so the service base must end with a slash for them to resolve under it.
 */
public interface CarpoolApi {

    /**
     * 查询用户主页拼车订单
     */
    @o(a = "token/join/home/order")
    rx.c_2<List<CarpoolOrderEntity>> getHomeOrders();

    /**
     * 获取乘客出发站点可以拼车的线路，根据乘客出发地的经纬度
     *
     * @param pasLat 乘客的纬度
     * @param pasLng 乘客的经度
     */
    @o(a = "join/waysOriginByPas")
    @c.b.e
    rx.c_2<List<CarpoolLineEntity>> getWaysOriginByPas(@c.b.c_2(a = "pasLat") double pasLat, @c.b.c_2(a = "pasLng") double pasLng, @c.b.c_2(a = "onlyMatch") int onlyMatch);

    /**
     * 拼车停靠站联动
     *
     * @param pasLat         乘客的纬度
     * @param pasLng         乘客的经度
     * @param targetSiteUuid 选择的结束点的站点某uuid
     */
    @o(a = "join/pointMatchedByAreaSiteCheck")
    @c.b.e
    rx.c_2<CarpoolPointMatchedByAreaSiteCheckEntity> getPointMatchedByAreaSiteCheck(@c.b.c_2(a = "pasLat") double pasLat, @c.b.c_2(a = "pasLng") double pasLng, @c.b.c_2(a = "targetSiteUuid") String targetSiteUuid);

    /**
     * 通过车型获取可乘车位数
     */
    @o(a = "carLevel/getMaxSeats")
    @c.b.e
    rx.c_2<PeopleEntity> getMaxSeats(@c.b.c_2(a = "carType") int carType);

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
    @o(a = "token/join/order/create")
    @c.b.e
    rx.c_2<CarpoolOrderEntity> createOrder(@c.b.c_2(a = "typeTime") int typeTime, @c.b.c_2(a = "deparTime") Long deparTime, @c.b.c_2(a = "originUuid") String originUuid, @c.b.c_2(a = "destUuid") String destUuid, @c.b.c_2(a = "typeJoin") int typeJoin, @c.b.c_2(a = "carLevelUuid") String carLevelId,
                                               @c.b.c_2(a = "adultNum") int adultNum, @c.b.c_2(a = "childrenNum") int childrenNum, @c.b.c_2(a = "infantNum") int infantNum,@c.b.c_2(a = "originAreaCode") String originAreaCode
            ,@c.b.c_2(a = "originCity") String originCity, @c.b.c_2(a = "originAddress") String originAddress, @c.b.c_2(a = "originDetailAddress") String originDetailAddress
            ,@c.b.c_2(a = "originLng") Double originLng, @c.b.c_2(a = "originLat") Double originLat, @c.b.c_2(a = "destCity") String destCity, @c.b.c_2(a = "destAddress") String destAddress, @c.b.c_2(a = "destDetailAddress") String destDetailAddress
            ,@c.b.c_2(a = "destLng") Double destLng, @c.b.c_2(a = "destLat") Double destLat, @c.b.c_2(a = "actualName") String actualName, @c.b.c_2(a = "actualMobile") String actualMobile, @c.b.c_2(a = "passengerLng") double passengerLng
            , @c.b.c_2(a = "passengerLat") double passengerLat, @c.b.c_2(a = "remark") String remark, @c.b.c_2(a = "orderSource") int orderSource);

    /**
     * 获取乘客结束站点可以拼车的线路，静态接口
     */
    @o(a = "join/waysDestByPas")
    @c.b.e
    rx.c_2<List<CarpoolLineEntity>> getWaysDestByPas(@c.b.c_2(a = "originUuid") String originUuid);

    /**
     * 线路信息
     */
    @o(a = "join/way/infoBySite")
    @c.b.e
    rx.c_2<CarpoolInfoBySiteEntity> getWayInfoBySite(@c.b.c_2(a = "originUuid") String originUuid, @c.b.c_2(a = "destUuid") String destUuid);

    /**
     * 获取拼车车型
     */
    @o(a = "join/listCarLevel")
    @c.b.e
    rx.c_2<List<CarTypeEntity>> listCarLevels(@c.b.c_2(a = "originUuid") String originUuid, @c.b.c_2(a = "destUuid") String destUuid, @c.b.c_2(a = "adultNum") int adultNum, @c.b.c_2(a = "childrenNum") int childrenNum, @c.b.c_2(a = "infantNum") int infantNum);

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
    @o(a = "join/order/compute")
    @c.b.e
    rx.c_2<CostEntity> computeOrderCost(@c.b.c_2(a = "originUuid") String originUuid, @c.b.c_2(a = "destUuid") String destUuid, @c.b.c_2(a = "typeJoin") int typeJoin,
                                            @c.b.c_2(a = "carLevelUuid") String carLevelId, @c.b.c_2(a = "adultNum") int adultNum, @c.b.c_2(a = "childrenNum") int childrenNum, @c.b.c_2(a = "infantNum") int infantNum);

    /**
     * 拼车订单详情
     *
     * @param orderUuid 拼车订单uuid
     */
    @o(a = "token/join/order/info")
    @c.b.e
    rx.c_2<CarpoolOrderEntity> getOrderInfo(@c.b.c_2(a = "orderUuid") String orderUuid);

    /**
     * 取消订单
     *
     * @param orderUuid 订单uuid
     * @param reason    原因
     */
    @o(a = "token/join/order/cancel")
    @c.b.e
    rx.c_2<String> cancelOrder(@c.b.c_2(a = "orderUuid") String orderUuid, @c.b.c_2(a = "reason") String reason);

    /*按uuid查询拼车线路*/
    @o(a = "join/way/info")
    @c.b.e
    rx.c_2<CarpoolWayEntity> getWayInfo(@c.b.c_2(a = "wayUuid")String wayUuid);

}
