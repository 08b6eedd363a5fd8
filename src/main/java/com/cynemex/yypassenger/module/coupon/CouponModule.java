/*
 * Holds the view it is given, so the component can supply that view to the presenter as
 * CouponContract.View.
 */
package com.cynemex.yypassenger.module.coupon;

public class CouponModule {

    private CouponContract.View view;

    public CouponModule(CouponContract.View view) {
        this.view = view;
    }

    CouponContract.View getView() {
        return view;
    }

}
