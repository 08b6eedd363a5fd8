/*
 * Declares Retrofit POST endpoints for ride orders: home status, the paged trip list, calling a
 * car again, order details, cancellation, complaint status, cancel text, and fare queries. The
 * paths have no leading slash, so Retrofit resolves them relative to the base URL, which must end
 * with a slash. Most endpoints key on orderUuid, so callers need the order's uuid first.
 */
package com.cynemex.yypassenger.api;

import retrofit2.http.POST;

import com.cynemex.yypassenger.data.entity.CancelEntity;
import com.cynemex.yypassenger.data.entity.CommentEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.HomeOrderEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.RouteEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

/**
 * cancel, autoCancel and confirmCancel each send both orderUuid and cancelMsg, while
 * getCancelDescription sends only the uuid. getStatus is the only method without fields, so it
 * alone omits FormUrlEncoded. getFareItems also sends couponUuid, and a null coupon is left out of
 * the form because Retrofit skips null fields.
 */
public interface OrderApi {


    /**
     * 首页状态
     */
    @POST("status")
    rx.Observable<HomeOrderEntity> getStatus();

    /**
     * 行程列表
     *
     * @param nowPage 页码
     */
    @POST("list")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<RouteEntity> listRoutes(@retrofit2.http.Field("nowPage") int nowPage);

    /**
     * 再次叫车
     *
     * @param typeTrip  类型
     * @param orderUuid 订单uuid
     */
    @POST("callAgain")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<OrderEntity> callAgain(@retrofit2.http.Field("typeTrip") int typeTrip, @retrofit2.http.Field("orderUuid") String orderUuid);

    /**
     * 订单详情接口
     *
     * @param orderUuid 订单uuid
     */
    @POST("info")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<OrderEntity> getInfo(@retrofit2.http.Field("orderUuid") String orderUuid);

    /**
     * 乘客取消订单接口
     *
     * @param orderUuid 订单uuid
     * @param cancelMsg 取消原因
     */
    @POST("cancel")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> cancel(@retrofit2.http.Field("orderUuid") String orderUuid, @retrofit2.http.Field("cancelMsg") String cancelMsg);

    /**
     * 查询是否投诉
     *
     * @param orderUuid 订单uuid
     */
    @POST("isComplain")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CommentEntity> isComplain(@retrofit2.http.Field("orderUuid") String orderUuid);

    /**
     * 乘客自动取消订单
     */
    @POST("autoCancel")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> autoCancel(@retrofit2.http.Field("orderUuid") String orderUuid, @retrofit2.http.Field("cancelMsg") String cancelMsg);

    /**
     * 获取取消文案接口
     */
    @POST("cancelDescription")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CancelEntity> getCancelDescription(@retrofit2.http.Field("orderUuid") String orderUuid);

    /**
     * 取消订单确认接口
     */
    @POST("confirmCancel")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> confirmCancel(@retrofit2.http.Field("orderUuid") String orderUuid, @retrofit2.http.Field("cancelMsg") String cancelMsg);

    /**
     * 查询订单实时价格
     */
    @POST("waitFare")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<WaitEntity> getWaitFare(@retrofit2.http.Field("orderUuid") String orderUuid);

    /**
     * 批量查询所有费用项
     */
    @POST("fareItems")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CostEntity> getFareItems(@retrofit2.http.Field("orderUuid") String orderUuid,@retrofit2.http.Field("couponUuid") String couponUuid);

}
