/*
 * Binds ExpressDetailPayHolder to its layout with ButterKnife. The constructor looks up eight
 * required views, stores three of them in the holder's TextView fields, and routes clicks from all
 * eight to the holder's onClick. Each view is also kept here so that unbind() can remove its
 * listener and drop the reference.
 */
package com.cynemex.yypassenger.module.detail.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExpressDetailPayHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ExpressDetailPayHolder target;

  private View payingMoneyView;

  private View payingCouponView;

  private View payingPoliceView;

  private View payView;

  private View needHelpView;

  private View couponDeductionView;

  private View viewDetailsView;

  private View driverCallView;

  @UiThread
  public ExpressDetailPayHolder_ViewBinding(final ExpressDetailPayHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in this text,
    // when the id is missing from the layout, so a removed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
    // castView throws IllegalStateException when the found view is not a TextView.
    target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    payingMoneyView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks, so a quick double tap reaches onClick once. The view is passed on so that
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
    target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
    payingCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_police, "field 'mTvPayingPolice' and method 'onClick'");
    target.mTvPayingPolice = Utils.castView(view, R.id.tv_paying_police, "field 'mTvPayingPolice'", TextView.class);
    payingPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are bound only for clicks; the holder has no field for them, so
    // only the listener is set.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
    couponDeductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
    viewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    driverCallView = view;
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
    ExpressDetailPayHolder target = this.target;
    // Checked before anything is cleared, so a second call fails with a clear message instead of
    // touching nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's TextView fields are null, so its setters must not be called again.
    target.mTvPayingMoney = null;
    target.mTvPayingCoupon = null;
    target.mTvPayingPolice = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // a holder that is no longer bound.
    payingMoneyView.setOnClickListener(null);
    payingMoneyView = null;
    payingCouponView.setOnClickListener(null);
    payingCouponView = null;
    payingPoliceView.setOnClickListener(null);
    payingPoliceView = null;
    payView.setOnClickListener(null);
    payView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    couponDeductionView.setOnClickListener(null);
    couponDeductionView = null;
    viewDetailsView.setOnClickListener(null);
    viewDetailsView = null;
    driverCallView.setOnClickListener(null);
    driverCallView = null;
  }
}
