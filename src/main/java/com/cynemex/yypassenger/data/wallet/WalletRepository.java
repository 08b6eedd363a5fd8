/*
 * Wraps a PassengerApi for wallet, billing, coupon, message, emergency-contact and payment calls,
 * returning each call's Observable unchanged. Most arguments go through as given: getBillings
 * picks an endpoint by type, the coupon lookups turn a CarType into its code first, and
 * getWechatSign adds a fixed second argument. The only local state is an in-memory member list
 * shared by setMemberList and getMemberList; nothing here stores it or sends it anywhere.
 */
package com.cynemex.yypassenger.data.wallet;

import com.cynemex.yypassenger.api.PassengerApi;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.BillingEntity;
import com.cynemex.yypassenger.data.entity.CouponEntity;
import com.cynemex.yypassenger.data.entity.DetailsEntity;
import com.cynemex.yypassenger.data.entity.EmergencyInfoEntity;
import com.cynemex.yypassenger.data.entity.EmergencyStatusEntity;
import com.cynemex.yypassenger.data.entity.InvitationEntity;
import com.cynemex.yypassenger.data.entity.InvoiceHistoryEntity;
import com.cynemex.yypassenger.data.entity.MessageEntity;
import com.cynemex.yypassenger.data.entity.MoneyEntity;
import com.cynemex.yypassenger.data.entity.WalletEntity;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.module.vo.MemberInfoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class WalletRepository {

    private PassengerApi walletApi;

    public WalletRepository(final PassengerApi walletApi) {
        this.walletApi = walletApi;
    }

    public Observable<WalletEntity> getWallet() {
        return walletApi.getWallet();
    }

    /**
     * page is passed through unchanged; paging rules belong to the service.
     */
    public Observable<List<DetailsEntity>> getDetails(final int page) {
        return walletApi.getWalletDetails(page);
    }

    public Observable<List<BillingEntity>> getBillings(final int type, final int page) {
        // type 1 lists billing by route and type 2 by charge; any other value gets Observable.empty().
        if (type == 1) {
            return walletApi.listBillingByRoute(page);
        } else if (type == 2) {
            return walletApi.listBillingByCharge(page);
        } else {
            return Observable.empty();
        }
    }

    public Observable<List<CouponEntity>> getCoupons(final int status, final CarType carType) {
        // A null carType is sent as a null code instead of being passed to CarType.toCode.
        return walletApi.listUsableCoupons(status,
                carType != null ? CarType.toCode(carType) : null);

    }

    public Observable<List<MessageEntity>> getMessages(final int systemType, final String planType) {
        return walletApi.listMessages(systemType, planType);
    }

    public Observable<List<CouponEntity>> getCouponsByAmount(final CarType carType, final double amount,
                                                   final String code) {
        // Unlike getCoupons, carType goes to CarType.toCode with no null check here, so callers
        // should pass a non-null car type.
        return walletApi.listPayCoupons(CarType.toCode(carType), amount, code);
    }

    public Observable<List<MoneyEntity>> getMoney(final String cityCode) {
        return walletApi.listDenominations(cityCode);
    }

    public Observable<String> getRefundInfo(final String driverCode, final int type) {
        // driverCode and type go to updateEmergencyStatus, and the result is that call's string.
        return walletApi.updateEmergencyStatus(driverCode, type);
    }

    public Observable<String> getInvoiceTitle(final String driverType, final String driverCode) {
        // Returns the result of addEmergencyMember for the two given values, in the same order.
        return walletApi.addEmergencyMember(driverType,driverCode);
    }

    public Observable<String> submitInvoice(final String phone, final String name, final String title, final String cdkey) {
        // The four values reach updateEmergencyMember in the same order as this method's
        // parameters.
        return walletApi.updateEmergencyMember(phone, name, title, cdkey);
    }

    public Observable<String> getPaymentSign(final HashMap<String, Object> params) {
        // The params map is handed to getBilling unchanged; its keys are decided by the caller.
        return walletApi.getBilling(params);
    }

    public void setMemberList(final List<MemberInfoVO> memberList) {
        // Stores the caller's list reference, null included; getMemberList returns that same
        // reference, so changes by either side show in both.
        this.memberList = memberList;
    }

    public Observable<EmergencyStatusEntity> getEmergencyStatus() {
        return walletApi.getEmergencySettings();
    }

    public Observable<List<InvoiceHistoryEntity>> getInvoiceHistory(final int status) {
        return walletApi.listBillingHistory(status);
    }

    public Observable<WechatEntity> getWechatSign(final String number) {
        // The second argument is a fixed string constant, not taken from the caller.
        return walletApi.walletWxPay(number, "192.168.1.1");
    }

    public Observable<String> getInvoiceStatus(final String driverType, final String name) {
        // Returns the result of delEmergencyMember for the two given values.
        return walletApi.delEmergencyMember(driverType, name);
    }

    public Observable<EmergencyInfoEntity> getEmergencyInfo() {
        return walletApi.getEmergencyInfo();
    }

    public Observable<String> getBindResult(final String driverType) {
        // driverType is the only argument walletAliPay receives.
        return walletApi.walletAliPay(driverType);
    }

    /**
     * Starts as an empty list, so getMemberList never returns null unless setMemberList was given
     * null.
     */
    private List<MemberInfoVO> memberList = new ArrayList<>();

    public List<MemberInfoVO> getMemberList() {
        return memberList;
    }

    public Observable<String> getAgreement(final String couponId) {
        // Returns the result of drawCdkeyGift for the given couponId.
        return walletApi.drawCdkeyGift(couponId);
    }

    public Observable<InvitationEntity> getInvitation(final String userCode) {
        // Returns the entity that isOpenCity produces for userCode.
        return walletApi.isOpenCity(userCode);
    }
}
