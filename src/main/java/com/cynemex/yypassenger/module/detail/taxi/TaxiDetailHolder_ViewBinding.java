/*
 * Connects TaxiDetailHolder to its sub-layout. It fills in the tip text, the locate icon and the
 * list of four buttons, and sends clicks on the locate icon, the four buttons and the driver call
 * icon to the holder's single onEvent method. It keeps each view that got a listener so unbind can
 * detach it. Every lookup is required, so a missing id or a wrong view type fails as soon as the
 * holder is built.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class TaxiDetailHolder_ViewBinding implements Unbinder {
  private TaxiDetailHolder target;

  /**
   * These view fields exist only so unbind can detach each listener.
   */
  private View btn0View;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View driverCallView;

  private View locateView;

  @UiThread
  public TaxiDetailHolder_ViewBinding(final TaxiDetailHolder target, View source) {
    this.target = target;

    View view;
    target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
    // The locate icon is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
    target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
    locateView = view;
    // Debouncing drops rapid repeated clicks before onEvent sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The buttons are looked up here only for their clicks; their fields come from the list built
    // below.
    view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
    btn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The call icon has no holder field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onEvent'");
    driverCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEvent(v);
      }
    });
    // The list order, btn0 to btn3, must match the index that setButtons uses to assign labels.
    target.mOnGoingBtns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiDetailHolder target = this.target;
    // A second unbind throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailTip = null;
    target.mIvDetailLocate = null;
    target.mOnGoingBtns = null;

    // Each stored view has its listener removed, so it no longer calls into the holder.
    locateView.setOnClickListener(null);
    locateView = null;
    btn0View.setOnClickListener(null);
    btn0View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    driverCallView.setOnClickListener(null);
    driverCallView = null;
  }
}
