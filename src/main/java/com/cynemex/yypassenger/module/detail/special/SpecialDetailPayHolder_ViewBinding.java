/*
 * Connects a SpecialDetailPayHolder to its layout. The constructor finds the money, coupon and
 * police text views and stores them in the holder's fields. It then attaches listeners that
 * forward clicks from these three views and from the pay, need-help, coupon-deduction,
 * view-details and driver-call views to the holder's onClick. Each of the eight clickable views is
 * also kept here so unbind can detach its listener. The holder reads mTvPayingPolice right after
 * ButterKnife.bind returns, so this binding must complete first.
 */
package com.cynemex.yypassenger.module.detail.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SpecialDetailPayHolder_ViewBinding implements Unbinder {
    private SpecialDetailPayHolder target;

    private View viewPayingMoney;
    private View viewPayingCoupon;
    private View viewPayingPolice;
    private View viewPay;
    private View viewPayingNeedHelp;
    private View viewCouponDeduction;
    private View viewPayingViewDetails;
    private View viewDriverInfoCall;

    @UiThread
    public SpecialDetailPayHolder_ViewBinding(final SpecialDetailPayHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not a TextView, so layout mismatches surface at bind time.
        view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
        target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
        viewPayingMoney = view;
        // All eight listeners call the same onClick, which separates the views by id;
        // DebouncingOnClickListener drops rapid repeat clicks before that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
        target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
        viewPayingCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
        target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
        viewPayingPolice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no field in the holder; the reference stored here is the only handle
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
        viewPayingNeedHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
        viewCouponDeduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
        viewPayingViewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
        viewDriverInfoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialDetailPayHolder target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null, so holder code that touches them must not
        // run once unbind has been called.
        target.mTvPayingMoney = null;
        target.mTvPayingCoupon = null;
        target.mTvPayingPolice = null;

        // Removing each listener stops the views from calling into the holder after unbinding; the
        // stored references are then released.
        viewPayingMoney.setOnClickListener(null);
        viewPayingMoney = null;
        viewPayingCoupon.setOnClickListener(null);
        viewPayingCoupon = null;
        viewPayingPolice.setOnClickListener(null);
        viewPayingPolice = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewPayingNeedHelp.setOnClickListener(null);
        viewPayingNeedHelp = null;
        viewCouponDeduction.setOnClickListener(null);
        viewCouponDeduction = null;
        viewPayingViewDetails.setOnClickListener(null);
        viewPayingViewDetails = null;
        viewDriverInfoCall.setOnClickListener(null);
        viewDriverInfoCall = null;
    }
}
