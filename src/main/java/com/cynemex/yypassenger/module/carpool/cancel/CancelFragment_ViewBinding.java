/*
 * Binds CancelFragment's views from an inflated layout and wires both buttons to its onClick;
 * unbind reverses each assignment. The two button views are also kept in fields so that unbind can
 * remove their listeners after the fragment's own fields are cleared.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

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

/**
 * Fragment的绑定ViewBinding<br/>
 * 类名格式：Fragment名 + _ViewBinding<br/>
 */
public class CancelFragment_ViewBinding implements Unbinder {
  private CancelFragment target;

  private View tvBtnCancelView;

  private View tvBtnSubmitView;

  @UiThread
  public CancelFragment_ViewBinding(final CancelFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvCancelRule = Utils.findRequiredViewAsType(source, R.id.tv_cancel_rule, "field 'mTvCancelRule'", TextView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "field 'mTvBtnCancel' and method 'onClick'");
    target.mTvBtnCancel = Utils.castView(view, R.id.tv_btn_cancel, "field 'mTvBtnCancel'", TextView.class);
    tvBtnCancelView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'mTvBtnSubmit' and method 'onClick'");
    target.mTvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'mTvBtnSubmit'", TextView.class);
    tvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'mLlCancelOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancelRule = null;
    target.mHeadView = null;
    target.mTvBtnCancel = null;
    target.mTvBtnSubmit = null;
    target.mLlCancelOrder = null;

    // Listeners are removed through the kept views because the fragment's button fields were
    // nulled just above.
    tvBtnCancelView.setOnClickListener(null);
    tvBtnCancelView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
  }
}
