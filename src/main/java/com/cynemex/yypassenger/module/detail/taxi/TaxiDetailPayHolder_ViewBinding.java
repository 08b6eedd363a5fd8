/*
 * Binds TaxiDetailPayHolder to its layout. It looks up eight views by id, stores three of them as
 * TextView fields on the holder, and gives each a debouncing click listener that calls the
 * holder's onClick. Every looked-up view is also kept here so that unbind can detach its listener
 * and clear the holder's fields. The constructor fails if a view is absent or, for the three
 * fields, is not a TextView.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class TaxiDetailPayHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then finds null and throws.
   */
  private TaxiDetailPayHolder target;

  /**
   * These view fields exist only so unbind can remove their listeners.
   */
  private View viewPayingMoney;

  private View viewPayingCoupon;

  private View viewPayingPolice;

  private View viewPay;

  private View viewPayingNeedHelp;

  private View viewCouponDeduction;

  private View viewPayingViewDetails;

  private View viewDriverInfoCall;

  @UiThread
  public TaxiDetailPayHolder_ViewBinding(final TaxiDetailPayHolder target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
    target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    viewPayingMoney = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable runs,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
    target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
    viewPayingCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
    target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
    viewPayingPolice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining five views have no holder field; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
    viewPayingNeedHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
    viewCouponDeduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
    viewPayingViewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    viewDriverInfoCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiDetailPayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so this binding drops its reference to the holder even though the
    // steps below follow.
    this.target = null;

    target.mTvPayingMoney = null;
    target.mTvPayingCoupon = null;
    target.mTvPayingPolice = null;

    // Removing each listener frees the anonymous listeners, which hold the holder, from the views.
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
