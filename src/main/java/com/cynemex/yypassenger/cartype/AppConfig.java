package com.cynemex.yypassenger.cartype;

import com.amap.api.maps.model.LatLng;

public class AppConfig {
	/**
	 * Global mutable settings read statically elsewhere, such as WebPage.getFullUrl reading appId.
	 * Changes affect every later reader.
	 */
	public static boolean debugEnabled = false;
	/**
	 * The order here is the order the types are offered, and each one's page in HomePagerAdapter.
	 * CARPOOL comes last, where HomeControlsFragment.addCarpoolTab puts its tab back.
	 */
	public static CarType[] carTypes = {CarType.EXPRESS, CarType.SPECIAL, CarType.TAXI, CarType.WINDMILL, CarType.COST, CarType.SELFDRIVE, CarType.CARPOOL};
	public static CarType defaultCarType = CarType.EXPRESS;
	public static LatLng defaultLocation = new LatLng(37.54797,121.38265);
	public static String appSecret = "YOUR_APP_SECRET";
	public static String appId = "YOUR_APP_ID";
	public static String authToken = "";
}
