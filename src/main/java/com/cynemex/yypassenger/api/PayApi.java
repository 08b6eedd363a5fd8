/*
 * Declares Retrofit POST endpoints for payment: system limits, clearing an order's pay cache, the
 * pay callback and a payment status check.
 */
package com.cynemex.yypassenger.api;

import retrofit2.http.POST;

import com.cynemex.yypassenger.data.entity.LimitEntity;

/**
 * getSystemConfig alone has no fields and skips FormUrlEncoded. The other three methods each send
 * a single orderUuid and return the raw String reply.
 */
public interface PayApi {

    /**
     * 系统配置接口
     */
    @POST("getSysConfig")
    rx.Observable<LimitEntity> getSystemConfig();

    /**
     * 移除支付缓存接口
     */
    @POST("order/removePayCache")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> removePayCache(@retrofit2.http.Field("orderUuid") String orderUuid);

    /**
     * 支付回调处理
     *
     * @param orderUuid 订单uuid
     */
    @POST("pay/callback")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> getPayCallback(@retrofit2.http.Field("orderUuid") String orderUuid);

    /**
     * 查询支付情况接口
     */
    @POST("checkPay")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> checkPay(@retrofit2.http.Field("orderUuid") String orderUuid);

}
