/*
 * Lists the calls a presenter can make on the carpool detail screen. Each show method hands the
 * view one piece of loaded data: status, WeChat info, order, coupon, driver, tags, title, ads or a
 * message. getContext gives the presenter an Android Context.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.content.Context;

import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.cartype.OrderStatus;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.List;

public interface CarpoolDetailContract {
    /**
     * View2 also inherits BaseView's members, with Object as its type argument.
     */
    interface View2 extends BaseView<Object> {

        /**
         * The evaluation was submitted; the score is passed through unchanged alongside its
         * content and tags.
         */
        void showEvaluated(int score, String content, String tags);

        void showCarpoolInfo(OrderStatus status);

        void showWechat(WechatEntity info);

        void showOrder(CarpoolOrderVO order);

        void showCoupon(CouponVO coupon);

        void showDriver(DriverVO driver);

        void showTags(List<TagVO> tags);

        void showTitle(String message);

        void showAds(List<AdFixedVO> ads);

        void showMessage(String message);

        /**
         * What Context comes back is up to the implementing view.
         */
        Context getContext();

    }
}
