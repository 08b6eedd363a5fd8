/*
 * Binds CouponFragment's views from a root view and connects the tv_goto click to target.onClick.
 * unbind reverses this. The lookups throw if a required view is missing or has the wrong type, so
 * the layout must contain x_recycler_view, ll_empty and tv_goto.
 */
package com.cynemex.yypassenger.module.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.yypassenger.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View tvGotoView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto, "method 'onClick'");
    tvGotoView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of clicks does not open
    // ExchangeActivity twice.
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
    CouponFragment target = this.target;
    // unbind works only once. target is cleared first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.llEmpty = null;

    tvGotoView.setOnClickListener(null);
    tvGotoView = null;
  }
}
