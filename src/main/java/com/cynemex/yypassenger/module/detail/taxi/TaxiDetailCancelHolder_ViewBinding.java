/*
 * Connects TaxiDetailCancelHolder to its layout. The constructor looks up each annotated view id
 * under the source view, writes it into the holder's field, and hooks the three clickable ids to
 * the holder's onClick. It keeps its own references to the clicked views so unbind can detach
 * their listeners. unbind then clears the holder's fields and its own target, so a binding can be
 * released only once.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class TaxiDetailCancelHolder_ViewBinding implements Unbinder {
  private TaxiDetailCancelHolder target;

  private View viewCancelRules;

  private View viewCancelNeedHelp;

  private View viewCostDetails;

  @UiThread
  public TaxiDetailCancelHolder_ViewBinding(final TaxiDetailCancelHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type. The quoted text
    // names the field or method in that error message.
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
    target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
    target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
    // The rules link is both a field and a click target, so it is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
    target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
    viewCancelRules = view;
    // Clicks pass through a debouncing listener that drops rapid repeats before forwarding to the
    // holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    TaxiDetailCancelHolder target = this.target;
    // A second unbind is an error rather than a no-op, because target is cleared on the first.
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

    // Removing the listeners breaks the link from the views back to the holder, so the views do
    // not keep it alive after unbind.
    viewCancelRules.setOnClickListener(null);
    viewCancelRules = null;
    viewCancelNeedHelp.setOnClickListener(null);
    viewCancelNeedHelp = null;
    viewCostDetails.setOnClickListener(null);
    viewCostDetails = null;
  }
}
