package com.cynemex.yypassenger.module.coupon;

/**
 * The coupon list's component: DaggerCouponComponent builds it from the app component and
 * CouponModule and fills the fragment's presenter.
 */
public interface CouponInjector {

    /**
     * Sets the fragment's presenter; call before the fragment uses it.
     */
    void inject(CouponFragment fragment);
}
