/*
 * Declares the view-side calls that the taxi detail presenter can make. These show the order,
 * driver, tags, evaluation, coupon, promotion and ads, and hand pay data or WeChat pay details
 * back to the view.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.content.Context;

import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.cartype.TripStatus;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.List;

/**
 * 约定View和Presenter之间的操作契约
 */
public interface TaxiDetailContract {
    /**
     * The module stores an instance of this type, and the component passes it as the first
     * TaxiDetailPresenter constructor argument.
     */
    interface View2 extends BaseView<Object> {

        void showAds(List<AdFixedVO> list);

        Context getContext();

        void showTitle(String title);

        void showOrder(OrderVO order);

        void showDriver(DriverVO driver);

        void showTags(List<TagVO> tags);

        /**
         * Receives the score plus tags and comment as plain strings rather than TagVO objects.
         */
        void showEvaluated(int score, String tags, String comment);

        void showPromotion(TripStatus status);

        void showCoupon(CouponVO defaultCoupon);

        void handlePayData(String payData);

        void hideLoading();

        void showWechatPay(WechatEntity wechat);
    }

}
