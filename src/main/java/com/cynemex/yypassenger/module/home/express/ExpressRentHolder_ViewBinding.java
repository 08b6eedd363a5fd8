/*
 * Connects an ExpressRentHolder to its layout: the constructor looks up each required view,
 * assigns the holder's fields and routes taps on six views to the holder's onClick. Each clickable
 * view is also kept here so unbind() can detach its listener. unbind() clears the holder's fields
 * and listeners, and it may be called only once.
 */
package com.cynemex.yypassenger.module.home.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;

public class ExpressRentHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ExpressRentHolder target;

  /**
   * This and the five View fields below are kept only so unbind() can remove their click
   * listeners.
   */
  private View view2131296796;

  private View view2131296787;

  private View view2131296564;

  private View view2131296640;

  private View view2131296646;

  private View view2131296523;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is missing from source, so
   * a layout without any of these views fails here rather than later with a null field.
   */
  @UiThread
  public ExpressRentHolder_ViewBinding(final ExpressRentHolder target, View source) {
    this.target = target;

    View view;
    target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    target.mTvRentOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rent_origin, "field 'mTvRentOrigin'", TextView.class);
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    // tv_cost is both a field and a click target, so it is looked up once, cast to TextView for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    view2131296796 = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier tap is still
    // being handled, so a double tap does not, for example, submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    // tv_confirm_call works the same way as tv_cost: one lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_call, "field 'mTvCall' and method 'onClick'");
    target.mTvCall = Utils.castView(view, R.id.tv_confirm_call, "field 'mTvCall'", TextView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views only take clicks and have no holder field.
    view = Utils.findRequiredView(source, R.id.ll_rent_time, "method 'onClick'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_origin, "method 'onClick'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_type, "method 'onClick'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it. It throws IllegalStateException on a second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpressRentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's view fields lets the views be released while the holder is still
    // referenced.
    target.mTvRentTime = null;
    target.mTvRentOrigin = null;
    target.mTvTimeType = null;
    target.mTvConfirmPerson = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;
    target.mTvCall = null;

    // Removing the listeners breaks the view-to-holder references created in the constructor.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
  }
}
