package com.cynemex.yypassenger.cartype;

/**
 * 城市状态：开放、关闭、定位失败
 */
public enum CityStatus {

	// 城市开放，可以下单
	CITY_OPEN,
	// 城市关闭
	CITY_CLOSED,
	// 获取定位信息失败
	CITY_FAILED;

}
