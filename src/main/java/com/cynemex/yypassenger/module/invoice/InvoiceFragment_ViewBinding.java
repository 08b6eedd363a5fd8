/*
 * Connects InvoiceFragment's annotated fields and click handler to the views under source. Three
 * TextViews are looked up by id, and three row views get debouncing listeners that all call
 * onViewClicked. unbind() reverses this once, clearing both fields and listeners; a second call
 * throws.
 */
package com.cynemex.yypassenger.module.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  private View viewJourney;

  private View viewMoney;

  private View viewHistory;

  @UiThread
  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and names
    // the field in its message.
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    target.mTvDescriptionNew = Utils.findRequiredViewAsType(source, R.id.description_new, "field 'mTvDescriptionNew'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mTvDescription'", TextView.class);
    // The three clickable rows are kept in fields so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_journey, "method 'onViewClicked'");
    viewJourney = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceFragment target = this.target;
    // target is cleared below, so a second unbind fails here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceMoney = null;
    target.mTvDescriptionNew = null;
    target.mTvDescription = null;

    viewJourney.setOnClickListener(null);
    viewJourney = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
