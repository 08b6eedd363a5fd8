/*
 * Declares Retrofit endpoints that post a body instead of form fields: airport lookup and order
 * creation.
 */
package com.cynemex.yypassenger.api;

import com.alibaba.fastjson.JSONObject;
import com.cynemex.yypassenger.data.entity.AirportEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.params.OrderParam;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface OrderApi2 {

	// 查看乘客机场行程
	@POST("common/getAirport")
	Observable<List<AirportEntity>> getAirports(@Body JSONObject json);

	/**
	 * The OrderParam body is serialized by whichever converter the Retrofit client was built with.
	 */
	@POST("order/create")
	Observable<OrderEntity> createOrder(@Body OrderParam param);
}
