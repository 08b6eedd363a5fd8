/*
 * Declares Retrofit POST endpoints for shared features: verification codes and login, saved
 * addresses, feedback, nearby cars, tag lists, marketing activities and the business city list.
 * Paths are relative to the base URL of the Retrofit instance that builds this interface. Methods
 * with form fields carry FormUrlEncoded, and those without fields leave it off, because Retrofit
 * rejects a form-encoded method with no fields.
 */
package com.cynemex.yypassenger.api;

import retrofit2.http.POST;

import com.cynemex.view.admanager.AdEntity;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.data.entity.CustomEntity;
import com.cynemex.yypassenger.data.entity.FeedbackEntity;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.entity.TagEntity;

import java.util.HashMap;
import java.util.List;

public interface CommonApi {

    /**
     * 投诉标签
     */
    @POST("tag/complain")
    rx.Observable<List<TagEntity>> getComplainTags();

    @POST("token/feedback/list")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<FeedbackEntity>> listFeedbacks(@retrofit2.http.Field("nowPage") int nowPage);

    /**
     * lng comes before lat in the parameter list, the reverse of the usual latitude-first order,
     * so callers must not swap the two doubles.
     */
    @POST("map/around")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<CarEntity>> getAroundCars(@retrofit2.http.Field("type") int type, @retrofit2.http.Field("lng") double lng, @retrofit2.http.Field("lat") double lat);

    /**
     * Both coordinates are primitives and are always sent. The same int form field, type, is the
     * only input getAddressInfo takes.
     */
    @POST("token/address/add")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<AddressEntity> addAddress(@retrofit2.http.Field("type") int type, @retrofit2.http.Field("province") String province, @retrofit2.http.Field("city") String city, @retrofit2.http.Field("address") String address
            , @retrofit2.http.Field("addressTitle") String addressTitle, @retrofit2.http.Field("lng") double lng, @retrofit2.http.Field("lat") double lat, @retrofit2.http.Field("adCode") String adCode);

    /**
     * 留言标签
     *
     * @param businessType 业务类型
     */
    @POST("tag/takemsg")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<TagEntity>> getTakeMsgTags(@retrofit2.http.Field("businessType") Integer businessType);

    /**
     * login sends a field of the same name, identifyCode, together with the mobile number.
     */
    @POST("identifyCode/send")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> sendIdentifyCode(@retrofit2.http.Field("mobile") String mobile);

    /**
     * 列举活动列表。
     *
     * @param adCode       区县编码
     * @param businessType 业务类型
     * @param showType     显示类型
     */
    @POST("marketing/activity/list")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<AdEntity>> listActivities(@retrofit2.http.Field("adCode") String adCode, @retrofit2.http.Field("businessType") Integer businessType, @retrofit2.http.Field("showType") int showType);

    @POST("token/feedback/add")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> addFeedback(@retrofit2.http.Field("title") String title, @retrofit2.http.Field("content") String content);

    /**
     * lng and lat are boxed and may be null, in which case Retrofit leaves them out of the form
     * body. deviceType is a primitive and is always sent.
     */
    @POST("login/login")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<PassengerEntity> login(@retrofit2.http.Field("mobile") String mobile, @retrofit2.http.Field("identifyCode") String identifyCode, @retrofit2.http.Field("deviceType") int deviceType
            , @retrofit2.http.Field("deviceToken") String deviceToken, @retrofit2.http.Field("deviceVersion") String deviceVersion
            , @retrofit2.http.Field("appVersion") String appVersion, @retrofit2.http.Field("mac") String mac, @retrofit2.http.Field("imei") String imei, @retrofit2.http.Field("lng") Double lng, @retrofit2.http.Field("lat") Double lat);

    /**
     * The fields come from a map built by the caller rather than from fixed parameters. Each entry
     * becomes one form field, so the keys must be the server's field names, and Retrofit throws if
     * the map itself or any key is null.
     */
    @POST("tag/problem")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<CustomEntity>> getProblemTags(@retrofit2.http.FieldMap HashMap<String, String> params);

    /**
     * 评价标签
     */
    @POST("tag/evaluate")
    rx.Observable<List<TagEntity>> getEvaluateTags();

    @POST("token/address/info")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<AddressEntity> getAddressInfo(@retrofit2.http.Field("type") int type);

    /**
     * If uuid is null, Retrofit drops it from the body instead of sending an empty value.
     */
    @POST("token/address/list")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<List<AddressEntity>> listAddresses(@retrofit2.http.Field("uuid") String uuid);

    @POST("tag/cancelMsg")
    rx.Observable<List<TagEntity>> getCancelMsgTags();

    /**
     * The server's reply is returned as a raw String, not parsed into an entity.
     */
    @POST("marketing/activity/countActivity")
    @retrofit2.http.FormUrlEncoded
    rx.Observable<String> countActivity(@retrofit2.http.Field("activityUuid") String activityUuid);

    /**
     * Takes no fields, so it has no FormUrlEncoded. The city list arrives as a String rather than
     * as an entity list.
     */
    @POST("sysBusinessCity/list")
    rx.Observable<String> getBusinessCities();

}
