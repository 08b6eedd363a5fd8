/*
 * Declares View2, the display interface that ProvideViewFactory supplies to the
 * SpecialDetailPresenter constructor. Implementers render the driver, order, coupon, evaluation,
 * tags, trip status, prompts, WeChat data and ads, and they also control loading and toasts.
 */
package com.cynemex.yypassenger.module.detail.special;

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
 * Groups the screen's interfaces. Only View2 is declared here, and it extends BaseView
 * parameterized with Object.
 */
public interface SpecialDetailContract {
    /**
     * 用来展示界面的接口
     */
    interface View2 extends BaseView<Object> {


        Context getContext();

        // 展示司机VO
        void showDriver(DriverVO driverVO);

        // 展示订单VO
        void showOrder(OrderVO orderVO);

        // 展示优惠券VO
        void showCoupon(CouponVO couponVO);

        // 评价已提交
        void showEvaluated(int score, String tags, String content);

        void showTags(List<TagVO> list);

        void showDetail(TripStatus status);

        void hideLoading();

        void showToast(String msg);

        /** Opens the help page of the order (the help button's share of the trip). */
        void share(String orderId);

        /**
         * Receives a URL, not display text.
         */
        void showPrompt(String url);

        void showWechat(WechatEntity entity);

        void showAds(List<AdFixedVO> dataList);
    }
}
