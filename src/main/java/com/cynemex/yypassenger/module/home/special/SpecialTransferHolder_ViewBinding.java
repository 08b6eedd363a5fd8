/*
 * Connects a SpecialTransferHolder to its inflated layout. The constructor looks up each required
 * view, stores nine of them in the holder's fields, and routes clicks from six views to
 * target.onClickHome through debouncing listeners. unbind reverses this, clearing the holder's
 * fields and removing the listeners. It works only once per binding.
 */
package com.cynemex.yypassenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SpecialTransferHolder_ViewBinding implements Unbinder {
  private SpecialTransferHolder target;

  /**
   * The click views are kept apart from the target's fields so unbind can detach their listeners.
   * Two of them, the time containers, have no matching field on the target.
   */
  private View transferOriginClickView;
  private View transferDestClickView;
  private View transferPickOriginClickView;
  private View transferPickDestClickView;
  private View transferTimeClickView;
  private View transferPickTimeClickView;

  @UiThread
  public SpecialTransferHolder_ViewBinding(final SpecialTransferHolder target, View source) {
    this.target = target;

    View view;
    target.mTlTransfer = Utils.findRequiredViewAsType(source, R.id.tl_transfer, "field 'mTlTransfer'", TabLayout.class);
    target.mLlPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'mLlPick'", LinearLayout.class);
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    // The view is looked up once and reused both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_transfer_origin, "field 'mTvTransferOrigin' and method 'onClickHome'");
    target.mTvTransferOrigin = Utils.castView(view, R.id.tv_transfer_origin, "field 'mTvTransferOrigin'", TextView.class);
    transferOriginClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All six listeners call the same
    // onClickHome, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_dest, "field 'mTvTransferDest' and method 'onClickHome'");
    target.mTvTransferDest = Utils.castView(view, R.id.tv_transfer_dest, "field 'mTvTransferDest'", TextView.class);
    transferDestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome(clickedView);
      }
    });
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    target.mTvTransferPickTime = Utils.findRequiredViewAsType(source, R.id.tv_transferpick_time, "field 'mTvTransferPickTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transferpick_origin, "field 'mTvTransferPickOrigin' and method 'onClickHome'");
    target.mTvTransferPickOrigin = Utils.castView(view, R.id.tv_transferpick_origin, "field 'mTvTransferPickOrigin'", TextView.class);
    transferPickOriginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transferpick_dest, "field 'mTvTransferPickDest' and method 'onClickHome'");
    target.mTvTransferPickDest = Utils.castView(view, R.id.tv_transferpick_dest, "field 'mTvTransferPickDest'", TextView.class);
    transferPickDestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome(clickedView);
      }
    });
    // These time containers are only click targets, so they are not cast or stored on the holder.
    view = Utils.findRequiredView(source, R.id.ll_transfer_time, "method 'onClickHome'");
    transferTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transferpick_time, "method 'onClickHome'");
    transferPickTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickHome(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTransferHolder target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTransfer = null;
    target.mLlPick = null;
    target.mTvTransferTime = null;
    target.mTvTransferOrigin = null;
    target.mTvTransferDest = null;
    target.mLlSend = null;
    target.mTvTransferPickTime = null;
    target.mTvTransferPickOrigin = null;
    target.mTvTransferPickDest = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the released holder.
    transferOriginClickView.setOnClickListener(null);
    transferOriginClickView = null;
    transferDestClickView.setOnClickListener(null);
    transferDestClickView = null;
    transferPickOriginClickView.setOnClickListener(null);
    transferPickOriginClickView = null;
    transferPickDestClickView.setOnClickListener(null);
    transferPickDestClickView = null;
    transferTimeClickView.setOnClickListener(null);
    transferTimeClickView = null;
    transferPickTimeClickView.setOnClickListener(null);
    transferPickTimeClickView = null;
  }
}
