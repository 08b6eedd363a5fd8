/*
 * Defines what the coupon screen offers its presenter: replace the list with a first page, or
 * append a further page.
 */
package com.cynemex.yypassenger.module.coupon;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.vo.CouponVO;

import java.util.List;

public interface CouponContract {

    interface View extends BaseView<Object> {
        void showCoupons(List<CouponVO> couponVOS);
        void appendCoupons(List<CouponVO> more);
    }
}
