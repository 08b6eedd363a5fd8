/*
 * Declares Retrofit endpoints for vehicle classes and fares: listing car levels, estimating a
 * special-car fare from a field map, polling an order's realtime waiting fare, and fetching a
 * rental price table or rental options by area code and level. Each method returns an RxJava
 * Observable, and paths resolve against the base URL the Retrofit instance is built with.
 */
package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * In getValuation every map entry becomes a form field, and Retrofit throws
 * IllegalArgumentException for an entry whose value is null.
 */
public interface CarTypeApi {
	// 获取车型
	@POST("carModelsLevel/list")
	Observable<List<CarTypeEntity>> getCarTypes();

	// 计算专车费用
	@FormUrlEncoded
	@POST("specialOrder/valuation")
	Observable<CostEntity> getValuation(@FieldMap HashMap<String, Object> queryMap);

	// 专车等待费用
	@FormUrlEncoded
	@POST("token/specialOrder/getRealtimeFare")
	Observable<WaitEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

	// 租车价表
	@FormUrlEncoded
	@POST("specialOrder/valuateRental")
	Observable<CostEntity> getRentalCost(@Field("fareRuleUuid") String fareRuleUuid);

	// 租车车型
	@FormUrlEncoded
	@POST("specialOrder/listTypeTime")
	Observable<List<ResourcesEntity>> listRentalResources(@Field("adCode") String adCode, @Field("levelUuid") String levelUuid);
}
