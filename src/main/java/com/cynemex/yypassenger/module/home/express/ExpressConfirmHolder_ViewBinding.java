/*
 * Connects ExpressConfirmHolder's annotated fields and its onClick method to views under the
 * source view, and undoes that in unbind(); ButterKnife.bind in the holder's constructor creates
 * it. Each lookup is a required one, so a missing id or wrong view type fails at construction with
 * the quoted field description. Four views get DebouncingOnClickListener wrappers that forward to
 * target.onClick, and those views are kept in fields only so unbind can detach their listeners.
 */
package com.cynemex.yypassenger.module.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;

public class ExpressConfirmHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also serves as the marker that bindings are gone.
   */
  private ExpressConfirmHolder target;

  private View viewConfirmLocate;

  private View viewConfirmBookingTime;

  private View viewCost;

  private View viewConfirmPerson;

  @UiThread
  public ExpressConfirmHolder_ViewBinding(final ExpressConfirmHolder target, View source) {
    this.target = target;

    View view;
    target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
    target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
    viewConfirmBookingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    viewCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    // The passenger row has a click binding but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewConfirmPerson = view;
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
    ExpressConfirmHolder target = this.target;
    // A second unbind fails fast instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmPerson = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;

    // Removing each listener stops these views from calling into the holder after unbinding.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewConfirmBookingTime.setOnClickListener(null);
    viewConfirmBookingTime = null;
    viewCost.setOnClickListener(null);
    viewCost = null;
    viewConfirmPerson.setOnClickListener(null);
    viewConfirmPerson = null;
  }
}
