/*
 * Binds BillingFragment's view fields to the views of its inflated layout and routes clicks on
 * four views to the fragment's single onClick. The constructor looks up each required view by id,
 * and a missing or wrongly typed view throws. unbind clears the fields and listeners and may run
 * only once.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.yypassenger.R;

public class BillingFragment_ViewBinding implements Unbinder {
  private BillingFragment target;

  /**
   * Click-target views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewCheckAll;

  private View viewBillingExplain;

  private View viewBtnNext;

  private View viewBillingHistory;

  @UiThread
  public BillingFragment_ViewBinding(final BillingFragment target, View source) {
    this.target = target;

    View view;
    // Bindings run one after another, and the first missing id stops binding with an exception.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeadView.class);
    target.rlJourney = Utils.findRequiredViewAsType(source, R.id.rl_journey, "field 'rlJourney'", RelativeLayout.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // check_all is both a field and a click target, so it is looked up once and then cast. Views
    // bound only as fields are looked up and typed in one step.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onClick'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    viewCheckAll = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap is delivered
    // to onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvJourney = Utils.findRequiredViewAsType(source, R.id.tv_journey, "field 'tvJourney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The explain and history views get only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.tv_billing_explain, "method 'onClick'");
    viewBillingExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billing_history, "method 'onClick'");
    viewBillingHistory = view;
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
    BillingFragment target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rlJourney = null;
    target.mXRecyclerView = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.checkAll = null;
    target.tvTotal = null;
    target.tvJourney = null;
    target.btnNext = null;

    // Removing the listeners stops these views from keeping the fragment reachable through their
    // click callbacks.
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBillingExplain.setOnClickListener(null);
    viewBillingExplain = null;
    viewBillingHistory.setOnClickListener(null);
    viewBillingHistory = null;
  }
}
