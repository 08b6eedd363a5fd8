/*
 * Declares the Retrofit endpoints for passenger account features: profile and avatar, wallet
 * balance, bills, top-ups and denominations, coupons, messages, driver details and ratings,
 * alarms, complaints and comments, emergency contacts and settings, invoices, gift codes,
 * payment-link creation and logout. Every call is a POST returning an RxJava Observable; most send
 * form-encoded fields, a few send a field map, and uploadImage sends one multipart part. Paged
 * lists take nowPage from the caller, since the interface keeps no state. Payment calls take the
 * order's uuid plus a coupon uuid.
 */
package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.BillingEntity;
import com.cynemex.yypassenger.data.entity.CouponEntity;
import com.cynemex.yypassenger.data.entity.DetailsEntity;
import com.cynemex.yypassenger.data.entity.DriverDetailEntity;
import com.cynemex.yypassenger.data.entity.EmergencyInfoEntity;
import com.cynemex.yypassenger.data.entity.EmergencyStatusEntity;
import com.cynemex.yypassenger.data.entity.InvitationEntity;
import com.cynemex.yypassenger.data.entity.InvoiceHistoryEntity;
import com.cynemex.yypassenger.data.entity.MessageEntity;
import com.cynemex.yypassenger.data.entity.MoneyEntity;
import com.cynemex.yypassenger.data.entity.OrderEvaluationEntity;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.entity.WalletEntity;
import com.cynemex.yypassenger.data.entity.WechatEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

public interface PassengerApi {
	// 获取乘客信息
	@POST("user/info")
	Observable<PassengerEntity> getUserInfo();

	// 获取电子钱包明细
	@FormUrlEncoded
	@POST("wallet/account")
	Observable<List<DetailsEntity>> getWalletDetails(@Field("nowPage") int nowPage);

	// 获取所有可用（可行程）优惠券
	@FormUrlEncoded
	@POST("coupon/listPay")
	Observable<List<CouponEntity>> listPayCoupons(@Field("typeTrip") int type, @Field("totalFare") double totalFare, @Field("originCityUuid") String originCityUuid);

	// 获取可用优惠券
	@FormUrlEncoded
	@POST("coupon/listUsable")
	Observable<List<CouponEntity>> listUsableCoupons(@Field("nowPage") int nowPage, @Field("tripType") Integer type);

	// 获取系统消息
	@FormUrlEncoded
	@POST("message/list")
	Observable<List<MessageEntity>> listMessages(@Field("nowPage") int nowPage, @Field("areaID") String areaId);

	// 查看司机详情
	@FormUrlEncoded
	@POST("driInfo")
	Observable<DriverDetailEntity> getDriverInfo(@Field("driverUuid") String driPost);

	// 获取司机评价
	@FormUrlEncoded
	@POST("driEvaluateList")
	Observable<List<OrderEvaluationEntity>> listDriverEvaluations(@Field("driverUuid") String riverOrPersonUuid, @Field("nowPage") int page);

	// 一键报警
	@FormUrlEncoded
	@POST("alarm/add")
	Observable<String> addAlarm(@Field("orderUuid") String orderUuid, @Field("alarmLng") Double alarmLng, @Field("alarmLat") Double alarmLat);

	// 投诉
	@FormUrlEncoded
	@POST("complaint/add")
	Observable<String> addComplaint(@Field("orderUuid") String orderUuid, @Field("complaintStr") String msg);

	// 微信统一下单
	@FormUrlEncoded
	@POST("pay/wx/tradeUrl")
	Observable<WechatEntity> createWechatPayUrl(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid, @Field("spbillCreateIp") String spbillCreateIp);

	// 添加评论
	@FormUrlEncoded
	@POST("comment/add")
	Observable<String> addComment(@Field("orderUuid") String orderUuid, @Field("comment") String userStar, @Field("commentStr") String msg, @Field("score") double number);

	// 修改应急联系人
	@FormUrlEncoded
	@POST("emergency/updateMember")
	Observable<String> updateEmergencyMember(@Field("emergencyUuid") String emergencyUuid, @Field("memberUuid") String memberUuid, @Field("memberName") String memberName, @Field("memberMobile") String memberMobile);

	// 上传错误信息
	@FormUrlEncoded
	@POST("uploadErrorMsg")
	Observable<String> uploadErrorMsg(@Field("errorTime") String errorTime, @Field("errorModule") String errorModule, @Field("errorType") String errorType, @Field("errorMsg") String errorMsg, @Field("terminalId") String terminalId, @Field("terminalVersion") String terminalVersion);

	// 退出登录
	@FormUrlEncoded
	@POST("login/logout")
	Observable<String> logout(@FieldMap HashMap<String, String> apiParams);

	// 上传头像
	@Multipart
	@POST("user/uploadImage")
	Observable<String> uploadImage(@Part MultipartBody.Part image);

	// 查询用户电子钱包账户信息
	@POST("wallet/getWallet")
	Observable<WalletEntity> getWallet();

	// 获取非充值记录
	@FormUrlEncoded
	@POST("wallet/billingByRoute")
	Observable<List<BillingEntity>> listBillingByRoute(@Field("nowPage") int nowPage);

	// 获取电子钱包面额列表
	@FormUrlEncoded
	@POST("wallet/listDenominations")
	Observable<List<MoneyEntity>> listDenominations(@Field("areaCode") String areaCode);

	// 所有紧急联系人修改状态
	@FormUrlEncoded
	@POST("emergency/updateStatus")
	Observable<String> updateEmergencyStatus(@Field("emergencyUuid") String emergencyUuid, @Field("emergencyStatus") int status);

	// 电子钱包支付订单
	@FormUrlEncoded
	@POST("wallet/pay")
	Observable<String> payWithWallet(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);

	// 乘客个人信息修改
	@FormUrlEncoded
	@POST("user/setInfo")
	Observable<String> setUserInfo(@FieldMap HashMap<String, Object> queryMap);

	// 应急设置状态
	@POST("emergency/settingInfo")
	Observable<EmergencyStatusEntity> getEmergencySettings();

	// 获取电子钱包充值列表
	@FormUrlEncoded
	@POST("wallet/billingByCharge")
	Observable<List<BillingEntity>> listBillingByCharge(@Field("nowPage") int nowPage);

	// 电子钱包支付宝充值
	@FormUrlEncoded
	@POST("wallet/walletAliPay")
	Observable<String> walletAliPay(@Field("rechargeId") String rechargeId);

	// 支付宝支付
	@FormUrlEncoded
	@POST("pay/alipay/tradeUrl")
	Observable<String> createAliPayTradeUrl(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);

	// 发票开具提交
	@FormUrlEncoded
	@POST("wallet/billing")
	Observable<String> getBilling(@FieldMap HashMap<String, Object> queryMap);

	// 获取应急联系人和安全问题
	@POST("emergency/emergencyInfo")
	Observable<EmergencyInfoEntity> getEmergencyInfo();

	// 查询个人历史发票请开记录接口
	@FormUrlEncoded
	@POST("wallet/listBillingHistory")
	Observable<List<InvoiceHistoryEntity>> listBillingHistory(@Field("nowPage") int nowPage);

	// 领取码领取礼金卡
	@FormUrlEncoded
	@POST("drawCdkeyGift")
	Observable<String> drawCdkeyGift(@Field("code") String code);

	// 电子钱包微信充值
	@FormUrlEncoded
	@POST("wallet/walletWxPay")
	Observable<WechatEntity> walletWxPay(@Field("rechargeId") String rechargeId, @Field("spbillCreateIp") String spbillCreateIp);

	// 根据区域编号查看是否开通
	@FormUrlEncoded
	@POST("marketing/isOpenCity")
	Observable<InvitationEntity> isOpenCity(@Field("adCode") String adCode);

	// 添加应急联系人
	@FormUrlEncoded
	@POST("emergency/addMember")
	Observable<String> addEmergencyMember(@Field("memberName") String memberName, @Field("memberMobile") String memberMobile);

	// 删除应急联系人
	@FormUrlEncoded
	@POST("emergency/delMember")
	Observable<String> delEmergencyMember(@Field("emergencyUuid") String emergencyUuid, @Field("memberUuid") String memberUuid);
}
