package com.cynemex.yypassenger.api;

import c.b.o;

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
    @o(a = "tag/complain")
    rx.c_2<List<TagEntity>> getComplainTags();

    /**
     * nowPage is the page index of the feedback list.
     */
    @o(a = "token/feedback/list")
    @c.b.e
    rx.c_2<List<FeedbackEntity>> listFeedbacks(@c.b.c_2(a = "nowPage") int nowPage);

    @o(a = "map/around")
    @c.b.e
    rx.c_2<List<CarEntity>> getAroundCars(@c.b.c_2(a = "type") int type, @c.b.c_2(a = "lng") double lng, @c.b.c_2(a = "lat") double lat);

    /**
     * type tells this address apart from the others the same account stores; getAddressInfo looks
     * one up by the same int.
     */
    @o(a = "token/address/add")
    @c.b.e
    rx.c_2<AddressEntity> addAddress(@c.b.c_2(a = "type") int type, @c.b.c_2(a = "province") String province, @c.b.c_2(a = "city") String city, @c.b.c_2(a = "address") String address
            , @c.b.c_2(a = "addressTitle") String addressTitle, @c.b.c_2(a = "lng") double lng, @c.b.c_2(a = "lat") double lat, @c.b.c_2(a = "adCode") String adCode);

    /**
     * 留言标签
     *
     * @param businessType 业务类型
     */
    @o(a = "tag/takemsg")
    @c.b.e
    rx.c_2<List<TagEntity>> getTakeMsgTags(@c.b.c_2(a = "businessType") Integer businessType);

    @o(a = "identifyCode/send")
    @c.b.e
    rx.c_2<String> sendIdentifyCode(@c.b.c_2(a = "mobile") String mobile);

    /**
     * 列举活动列表。
     *
     * @param adCode       区县编码
     * @param businessType 业务类型
     * @param showType     显示类型
     */
    @o(a = "marketing/activity/list")
    @c.b.e
    rx.c_2<List<AdEntity>> listActivities(@c.b.c_2(a = "adCode") String adCode, @c.b.c_2(a = "businessType") Integer businessType, @c.b.c_2(a = "showType") int showType);

    @o(a = "token/feedback/add")
    @c.b.e
    rx.c_2<String> addFeedback(@c.b.c_2(a = "title") String title, @c.b.c_2(a = "content") String content);

    /**
     * lng and lat are boxed so a login without a location fix may leave them null.
     */
    @o(a = "login/login")
    @c.b.e
    rx.c_2<PassengerEntity> login(@c.b.c_2(a = "mobile") String mobile, @c.b.c_2(a = "identifyCode") String identifyCode, @c.b.c_2(a = "deviceType") int deviceType
            , @c.b.c_2(a = "deviceToken") String deviceToken, @c.b.c_2(a = "deviceVersion") String deviceVersion
            , @c.b.c_2(a = "appVersion") String appVersion, @c.b.c_2(a = "mac") String mac, @c.b.c_2(a = "imei") String imei, @c.b.c_2(a = "lng") Double lng, @c.b.c_2(a = "lat") Double lat);

    /**
     * Fields come from the map, so the caller decides both the keys and the values.
     */
    @o(a = "tag/problem")
    @c.b.e
    rx.c_2<List<CustomEntity>> getProblemTags(@c.b.d HashMap<String, String> params);

    /**
     * 评价标签
     */
    @o(a = "tag/evaluate")
    rx.c_2<List<TagEntity>> getEvaluateTags();

    /**
     * Reads one saved address by the same type code used in addAddress.
     */
    @o(a = "token/address/info")
    @c.b.e
    rx.c_2<AddressEntity> getAddressInfo(@c.b.c_2(a = "type") int type);

    @o(a = "token/address/list")
    @c.b.e
    rx.c_2<List<AddressEntity>> listAddresses(@c.b.c_2(a = "uuid") String uuid);

    @o(a = "tag/cancelMsg")
    rx.c_2<List<TagEntity>> getCancelMsgTags();

    @o(a = "marketing/activity/countActivity")
    @c.b.e
    rx.c_2<String> countActivity(@c.b.c_2(a = "activityUuid") String activityUuid);

    /**
     * Returns the raw string, so the caller parses the city list itself.
     */
    @o(a = "sysBusinessCity/list")
    rx.c_2<String> getBusinessCities();

}
