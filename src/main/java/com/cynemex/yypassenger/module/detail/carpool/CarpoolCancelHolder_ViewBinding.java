/*
 * Connects a CarpoolCancelHolder to its layout. The constructor fills each annotated field with
 * the view of the matching id and sends taps on the rules and help links to the holder's onClick;
 * unbind clears the fields and the listeners. Each binding unbinds once, and a second call throws.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class CarpoolCancelHolder_ViewBinding implements Unbinder {
  private CarpoolCancelHolder target;

  /**
   * These two views are kept so unbind can remove the listeners set on them.
   */
  private View viewCancelRules;

  private View viewCancelNeedHelp;

  @UiThread
  public CarpoolCancelHolder_ViewBinding(final CarpoolCancelHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that message.
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvCancelOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_origin_address, "field 'mTvCancelOriginAddress'", TextView.class);
    target.mTvCancelDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dest_address, "field 'mTvCancelDestAddress'", TextView.class);
    target.mLlCarpoolCancel = Utils.findRequiredViewAsType(source, R.id.ll_carpool_cancel, "field 'mLlCarpoolCancel'", LinearLayout.class);
    target.mTvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_cancel_details, "field 'mTvCancelDetails'", TextView.class);
    target.mLlCancelCost = Utils.findRequiredViewAsType(source, R.id.ll_cancel_cost, "field 'mLlCancelCost'", LinearLayout.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCanMsg = Utils.findRequiredViewAsType(source, R.id.tv_cancel_msg, "field 'mTvCanMsg'", TextView.class);
    // The rules link is both a field and a click source. It is found once as a View, cast to
    // TextView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "field 'mTvCancelRules' and method 'onClick'");
    target.mTvCancelRules = Utils.castView(view, R.id.tv_cancel_rules, "field 'mTvCancelRules'", TextView.class);
    viewCancelRules = view;
    // Debounced: further taps are dropped until the main thread's next pass, so a burst of taps
    // opens the rules screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCancelTitle = Utils.findRequiredViewAsType(source, R.id.tv_cancel_title, "field 'mTvCancelTitle'", TextView.class);
    target.mTvCancelContent = Utils.findRequiredViewAsType(source, R.id.tv_cancel_content, "field 'mTvCancelContent'", TextView.class);
    // Same pattern as the rules link. The listener is attached even while the holder keeps this
    // view hidden.
    view = Utils.findRequiredView(source, R.id.tv_cancel_need_help, "field 'mTvCancelNeedHelp' and method 'onClick'");
    target.mTvCancelNeedHelp = Utils.castView(view, R.id.tv_cancel_need_help, "field 'mTvCancelNeedHelp'", TextView.class);
    viewCancelNeedHelp = view;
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
    CarpoolCancelHolder target = this.target;
    // target is nulled right after this check, so it also marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancelTime = null;
    target.mTvCancelOriginAddress = null;
    target.mTvCancelDestAddress = null;
    target.mLlCarpoolCancel = null;
    target.mTvCancelDetails = null;
    target.mLlCancelCost = null;
    target.mTvCost = null;
    target.mTvCanMsg = null;
    target.mTvCancelRules = null;
    target.mTvCancelTitle = null;
    target.mTvCancelContent = null;
    target.mTvCancelNeedHelp = null;

    // Detaching the listeners drops their references to the holder, which they captured at bind
    // time.
    viewCancelRules.setOnClickListener(null);
    viewCancelRules = null;
    viewCancelNeedHelp.setOnClickListener(null);
    viewCancelNeedHelp = null;
  }
}
