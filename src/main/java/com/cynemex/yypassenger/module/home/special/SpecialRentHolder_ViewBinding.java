/*
 * Binds a SpecialRentHolder to its layout: the constructor finds each view by id, stores it in the
 * holder's fields, and routes clicks on the six clickable views to the holder's onClick. The view
 * lookups throw if an id is missing from the layout or has the wrong type, so construction fails
 * before any click can reach a null field. unbind reverses the work by nulling the holder's view
 * fields and removing each click listener. It also clears its own reference to the holder, so a
 * second unbind throws IllegalStateException.
 */
package com.cynemex.yypassenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.view.SelectModel;

public class SpecialRentHolder_ViewBinding implements Unbinder {
  private SpecialRentHolder target;

  /**
   * These view references exist only so unbind can remove the click listeners later; views that
   * are also fields on the holder are stored here as well.
   */
  private View viewTvCost;

  private View viewTvConfirmCall;

  private View viewLlRentTime;

  private View viewRlRentOrigin;

  private View viewRlTimeType;

  private View viewLlConfirmPerson;

  @UiThread
  public SpecialRentHolder_ViewBinding(final SpecialRentHolder target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when the view is missing or has the
    // wrong type.
    target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    target.mTvRentOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rent_origin, "field 'mTvRentOrigin'", TextView.class);
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
    // tv_cost is both a field and a click target, so it is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    viewTvCost = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two screens
    // or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_call, "field 'mTvCall' and method 'onClick'");
    target.mTvCall = Utils.castView(view, R.id.tv_confirm_call, "field 'mTvCall'", TextView.class);
    viewTvConfirmCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only carry a click handler are not stored on the holder, only in this binding for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_rent_time, "method 'onClick'");
    viewLlRentTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_origin, "method 'onClick'");
    viewRlRentOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_type, "method 'onClick'");
    viewRlTimeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewLlConfirmPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once per binding; the null check below turns a repeated call into an
   * exception instead of a silent no-op.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialRentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target before anything else makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mTvRentTime = null;
    target.mTvRentOrigin = null;
    target.mTvTimeType = null;
    target.mTvConfirmPerson = null;
    target.mSelectModel = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;
    target.mTvCall = null;

    // Removing the listeners drops the views' references to the holder, so the views no longer
    // reach it after unbind.
    viewTvCost.setOnClickListener(null);
    viewTvCost = null;
    viewTvConfirmCall.setOnClickListener(null);
    viewTvConfirmCall = null;
    viewLlRentTime.setOnClickListener(null);
    viewLlRentTime = null;
    viewRlRentOrigin.setOnClickListener(null);
    viewRlRentOrigin = null;
    viewRlTimeType.setOnClickListener(null);
    viewRlTimeType = null;
    viewLlConfirmPerson.setOnClickListener(null);
    viewLlConfirmPerson = null;
  }
}
