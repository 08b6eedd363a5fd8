/*
 * Connects a SpecialWaitingHolder to its layout. The constructor stores the waiting-time text and
 * locate icon on the holder and sends clicks from the locate icon and the cancel-order view to
 * target.onClick through debouncing listeners. unbind clears those fields, detaches both listeners
 * and works once per binding.
 */
package com.cynemex.yypassenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SpecialWaitingHolder_ViewBinding implements Unbinder {
  private SpecialWaitingHolder target;

  private View confirmLocateClickView;
  private View cancelOrderClickView;

  @UiThread
  public SpecialWaitingHolder_ViewBinding(final SpecialWaitingHolder target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException if an id is absent from source, so
    // construction fails fast on a mismatched layout.
    target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    confirmLocateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The cancel-order view has no holder field; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    cancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialWaitingHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaitingTime = null;
    target.mIvConfirmLocate = null;

    confirmLocateClickView.setOnClickListener(null);
    confirmLocateClickView = null;
    cancelOrderClickView.setOnClickListener(null);
    cancelOrderClickView = null;
  }
}
