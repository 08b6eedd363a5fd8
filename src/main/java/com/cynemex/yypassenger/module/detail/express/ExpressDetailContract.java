package com.cynemex.yypassenger.module.detail.express;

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
 * This specifies the contract between the view and the presenter.
 */
public interface ExpressDetailContract {
    /**
     * Calls from the presenter to the screen. getContext may return null once the fragment is
     * detached.
     */
    interface View2 extends BaseView<Object> {

        void showOrder(OrderVO orderVO);

        void showDriver(DriverVO driverVO);

        void showPromotion(TripStatus tripStatus);

        void showTags(List<TagVO> tagList);

        void showPrice(String s);

        void showCoupon(CouponVO coupon);

        /**
         * The evaluation was submitted; its score, tags and content are passed on as the presenter
         * gives them.
         */
        void showEvaluated(int score, String tags, String content);

        void showToast(String no_net_tip);

        /** Hands the Alipay order string to the Alipay runner. */
        void handlePayData(String payData);

        void showWechatShare(WechatEntity wechatEntity);

        void showAds(List<AdFixedVO> advertsModel);

        Context getContext();

        void dismissLoading();
    }
}
