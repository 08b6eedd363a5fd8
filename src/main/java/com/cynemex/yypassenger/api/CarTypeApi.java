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
 * Car type lookup and fare estimation calls. getValuation takes a free-form map, so callers must
 * supply every key the valuation endpoint expects.
 */
public interface CarTypeApi {
	// 获取车型
	@POST("carModelsLevel/list")
	c_2<List<CarTypeEntity>> getCarTypes();

	// 计算专车费用
	@FormUrlEncoded
	@POST("specialOrder/valuation")
	c_2<CostEntity> getValuation(@FieldMap HashMap<String, Object> queryMap);

	// 专车等待费用
	@FormUrlEncoded
	@POST("token/specialOrder/getRealtimeFare")
	c_2<WaitEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

	// 租车价表
	@FormUrlEncoded
	@POST("specialOrder/valuateRental")
	c_2<CostEntity> getRentalCost(@Field("fareRuleUuid") String fareRuleUuid);

	// 租车车型
	@FormUrlEncoded
	@POST("specialOrder/listTypeTime")
	c_2<List<ResourcesEntity>> listRentalResources(@Field("adCode") String adCode, @Field("levelUuid") String levelUuid);
}
