/*
 * Binds the cost detail fragment's views by id and routes clicks on the pricing link to the
 * fragment's onClick. The constructor looks up each view and fails if one is missing or of the
 * wrong type. unbind reverses this by nulling the fields and detaching the listener, and may run
 * only once.
 */
package com.cynemex.yypassenger.module.costdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class CostDetailFragment_ViewBinding implements Unbinder {
  private CostDetailFragment target;

  private View goToPriceView;

  @UiThread
  public CostDetailFragment_ViewBinding(final CostDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'tvCostTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
    // The link view is kept in its own field so unbind can still remove its click listener after
    // the fragment's field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_goto_price, "field 'tvGotoPrice' and method 'onClick'");
    target.tvGotoPrice = Utils.castView(view, R.id.tv_goto_price, "field 'tvGotoPrice'", TextView.class);
    goToPriceView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap opens the pricing page once.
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
    CostDetailFragment target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCostTitle = null;
    target.tvMoney = null;
    target.tvType = null;
    target.recyclerView = null;
    target.tvEstimate = null;
    target.tvGotoPrice = null;

    goToPriceView.setOnClickListener(null);
    goToPriceView = null;
  }
}
