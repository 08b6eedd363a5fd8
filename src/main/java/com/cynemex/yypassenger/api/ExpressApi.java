/*
 * Declares Retrofit POST endpoints for express rides: fare valuation, rental valuation, trip time
 * types for an area code, and an order's live fare.
 */
package com.cynemex.yypassenger.api;

import retrofit2.http.POST;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import java.util.HashMap;
import java.util.List;

/**
 * getValuation sends every entry of the caller's map as a form field, with each value converted to
 * a string, so the keys must match the server's field names. The other three methods each send a
 * single named field.
 */
public interface ExpressApi {

    /**
     * 【估价接口】
     */
    @POST("express/order/valuation")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CostEntity> getValuation(@retrofit2.http.FieldMap HashMap<String,Object> params);

    @POST("express/order/listTypeTime")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<ResourcesEntity>> listTypeTimes(@retrofit2.http.Field("adCode") String adCode);

    @POST("express/order/valuateRental")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<CostEntity> valuateRental(@retrofit2.http.Field("fareRuleUuid") String fareRuleUuid);

    /**
     * 获取实时价格
     */
    @POST("token/express/order/getRealTimeFare")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<WaitEntity> getRealTimeFare(@retrofit2.http.Field("orderUuid") String orderUuid);

}
