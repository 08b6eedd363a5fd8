/*
 * Wires ExpressDetailCancelHolder to its layout: the constructor looks up each required view,
 * failing if one is missing, stores it into the holder's fields and attaches debouncing click
 * listeners that route the three clickable views to the holder's onClick. unbind undoes this by
 * nulling the fields and detaching the listeners, and may run only once.
 */
package com.cynemex.yypassenger.module.detail.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExpressDetailCancelHolder_ViewBinding implements Unbinder {
  private ExpressDetailCancelHolder target;
  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View cancelRulesView, needHelpView, costDetailsView;

  @UiThread
  public ExpressDetailCancelHolder_ViewBinding(ExpressDetailCancelHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
    target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
    target.mLlCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'mLlCancel'", LinearLayout.class);
    target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
    target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
    // The rules view is both a field and a click target, so it is found once, cast into the field
    // and then given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
    target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
    cancelRulesView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Help and cost-detail views are click targets only, with no field in the holder.
    view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "method 'onClick'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_details, "method 'onClick'");
    costDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper public void unbind() {
    ExpressDetailCancelHolder target = this.target;
    // A second unbind finds target null and throws.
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
    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // holder.
    cancelRulesView.setOnClickListener(null);
    cancelRulesView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    costDetailsView.setOnClickListener(null);
    costDetailsView = null;
  }
}
