/*
 * Keeps the server base URL and web URL in mutable static fields and builds endpoint prefixes by
 * appending fixed version and module paths to the base URL. Each prefix getter reads baseUrl at
 * call time, so setBaseUrl must run before any prefix is built, and a later change affects only
 * prefixes built after it.
 */
package com.cynemex.yypassenger.api;

public final class ApiUrls {


    private static String baseUrl = "";
    private static String webUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        ApiUrls.baseUrl = baseUrl;
    }

    public static String getWebUrl() {
        return webUrl;
    }

    public static void setWebUrl(String webUrl) {
        ApiUrls.webUrl = webUrl;
    }

    /*乘客家*/
    public static String getPassengerUrl() {
        return getBaseUrl() + "/api/v1/passenger/";
    }

    public static String getTokenOrderUrl() {
        return getBaseUrl() + "/api/v1/passenger/token/order/";
    }

    /*乘客家-需要携带用户token的接口*/
    public static String getTokenUrl() {
        return getBaseUrl() + "/api/v1/passenger/token/";
    }

    /*公共接口-登录注册前端接口*/
    public static String getCommonUrl() {
        return getBaseUrl() + "/api/v1/common/";
    }

    /*乘客家*/
    public static String getV2PassengerUrl() {
        return getBaseUrl() + "/api/v2/passenger/";
    }

    public static String getV2CommonUrl() {
        return getBaseUrl() + "/api/v2/common/";
    }

    /**
     * Builds exactly the same string as getPassengerUrl.
     */
    public static String getPassengerBaseUrl() {
        return getBaseUrl() + "/api/v1/passenger/";
    }

}
