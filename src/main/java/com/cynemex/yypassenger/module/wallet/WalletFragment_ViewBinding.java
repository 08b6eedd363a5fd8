/*
 * Connects WalletFragment's fields and click handling to views in an inflated layout, and undoes
 * it on unbind. The constructor looks up each required view and stores five of them in the
 * fragment's fields. It also attaches debouncing listeners that forward to the fragment's onClick.
 * It keeps its own reference to every clickable view so unbind can detach the listeners. unbind
 * may run once: it nulls the fragment fields, removes the listeners and drops its references.
 */
package com.cynemex.yypassenger.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * The clickable views are held only so unbind can clear their listeners.
   */
  private View invoiceView;

  private View exchangeView;

  private View rechargeView;

  private View detailsView;

  private View couponView;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    View view;
    // ll_invoice is both a field and a click target, so it is looked up once as a View and then
    // cast for the field. The same View receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onClick'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    invoiceView = view;
    // The debouncing listener ignores clicks arriving before the main thread has finished with the
    // one just handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'llExchange' and method 'onClick'");
    target.llExchange = Utils.castView(view, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_recharge, tv_details and ll_coupon have no field; they are found only to receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    couponView = view;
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
    WalletFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvCouponCount = null;
    target.llInvoice = null;
    target.mHeadView = null;
    target.llExchange = null;

    // Clearing the listeners removes the views' path back to the fragment through the anonymous
    // listener classes.
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
