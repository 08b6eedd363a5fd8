/*
 * Wires the carpool detail layout to a CarpoolDetailHolder. The constructor looks up each required
 * view by id, stores it in the holder's fields, and attaches click listeners that forward to
 * holder.onEvent; unbind reverses all of that. The four detail buttons are looked up twice: once
 * to wire their clicks and once to build the holder's mOnGoingBtns list, so both refer to the same
 * views. After unbind the holder's view fields are null and must not be used.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class CarpoolDetailHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CarpoolDetailHolder holder;

  /**
   * These six views are kept only so unbind can remove their listeners; iv_driver_info_call gets a
   * listener but no holder field.
   */
  private View locateView;
  private View btn0View;
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View callView;

  @UiThread
  public CarpoolDetailHolder_ViewBinding(final CarpoolDetailHolder holder, View view) {
    this.holder = holder;

    holder.mTvDetailTipTitle =
        Utils.findRequiredViewAsType(view, R.id.tv_detail_tip_title, "field 'mTvDetailTipTitle'",
            TextView.class);
    holder.mTvDetailTip =
        Utils.findRequiredViewAsType(view, R.id.tv_detail_tip, "field 'mTvDetailTip'",
            TextView.class);
    holder.mTvCarpoolDriverDetails =
        Utils.findRequiredViewAsType(view, R.id.tv_carpool_driver_details,
            "field 'mTvCarpoolDriverDetails'", TextView.class);
    // The locate image is both a field and a click target, so it is found once and then cast. The
    // description string names both uses for the error thrown when the id is absent from the
    // layout.
    View target = Utils.findRequiredView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
    holder.mIvDetailLocate =
        Utils.castView(target, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
    locateView = target;
    // Every clickable view funnels into the same holder.onEvent, which receives the tapped view.
    // The debouncing listener lets a burst of rapid taps on bound views fire only once.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onEvent(v);
      }
    });
    holder.mRlDefaultDriver =
        Utils.findRequiredViewAsType(view, R.id.rl_default_driver, "field 'mRlDefaultDriver'",
            RelativeLayout.class);
    holder.mLlDriverInfo =
        Utils.findRequiredViewAsType(view, R.id.ll_detail_driver_info, "field 'mLlDriverInfo'",
            LinearLayout.class);
    holder.mLlCarpoolTitle =
        Utils.findRequiredViewAsType(view, R.id.ll_carpool_title, "field 'mLlCarpoolTitle'",
            LinearLayout.class);
    target = Utils.findRequiredView(view, R.id.tv_detail_btn0, "method 'onEvent'");
    btn0View = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onEvent(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.tv_detail_btn1, "method 'onEvent'");
    btn1View = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onEvent(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.tv_detail_btn2, "method 'onEvent'");
    btn2View = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onEvent(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.tv_detail_btn3, "method 'onEvent'");
    btn3View = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onEvent(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.iv_driver_info_call, "method 'onEvent'");
    callView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onEvent(v);
      }
    });
    // The list follows the call order, with btn0 at index 0 through btn3 at index 3.
    // findRequiredViewAsType throws if any of these ids is absent or is not a TextView.
    holder.mOnGoingBtns = Utils.listOf(
        Utils.findRequiredViewAsType(view, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // running again.
    CarpoolDetailHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvDetailTipTitle = null;
    holder.mTvDetailTip = null;
    holder.mTvCarpoolDriverDetails = null;
    holder.mIvDetailLocate = null;
    holder.mRlDefaultDriver = null;
    holder.mLlDriverInfo = null;
    holder.mLlCarpoolTitle = null;
    holder.mOnGoingBtns = null;

    // Removing the listeners drops the views' references back to the holder.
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
    callView.setOnClickListener(null);
    callView = null;
  }
}
