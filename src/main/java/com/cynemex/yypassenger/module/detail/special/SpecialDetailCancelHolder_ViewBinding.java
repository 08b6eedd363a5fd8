/*
 * Connects the cancel holder's annotated fields and click handler to views under the given root.
 * The constructor looks up each required view by id and assigns it to the holder's package-visible
 * fields. It then puts a debouncing listener on the three clickable views, and each listener
 * forwards to the holder's single onClick, which switches on the view id. unbind undoes this once:
 * it nulls the holder's fields and detaches the listeners, and a second call throws.
 */
package com.cynemex.yypassenger.module.detail.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SpecialDetailCancelHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that has already been cleared.
   */
  private SpecialDetailCancelHolder target;

  /**
   * This and the next two view references exist only so unbind can remove their listeners.
   */
  private View viewCancelRules;

  private View viewCancelNeedHelp;

  private View viewCostDetails;

  @UiThread
  public SpecialDetailCancelHolder_ViewBinding(final SpecialDetailCancelHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or its view has another type.
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
    target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
    target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
    // tv_cancel_rules is both a field and a click target, so it is found once as a plain View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
    target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
    viewCancelRules = view;
    // The debouncing listener filters rapid repeat clicks before it forwards the click to the
    // holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The need-help view is only a click target; no holder field receives it.
    view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "method 'onClick'");
    viewCancelNeedHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_details, "method 'onClick'");
    viewCostDetails = view;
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
    SpecialDetailCancelHolder target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancelTime = null;
    target.mTvCancelOriginAddress = null;
    target.mTvCancelDestAddress = null;
    target.mLlCancel = null;
    target.mTvCancelDetails = null;
    target.mLlCancelCost = null;
    target.mTvCost = null;
    target.mTvCanMsg = null;
    target.mTvCancelRules = null;

    // Removing the listeners drops the views' references to the holder that the anonymous
    // listeners held.
    viewCancelRules.setOnClickListener(null);
    viewCancelRules = null;
    viewCancelNeedHelp.setOnClickListener(null);
    viewCancelNeedHelp = null;
    viewCostDetails.setOnClickListener(null);
    viewCostDetails = null;
  }
}
