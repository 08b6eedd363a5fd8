/*
 * Connects the waiting panel layout to CarpoolSubscribeHolder. The locate icon, title and content
 * views go into the holder's fields. The locate icon, back-home button and contract button get
 * debounced click listeners that call holder.onClick. unbind releases the fields and listeners and
 * throws if called a second time.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class CarpoolSubscribeHolder_ViewBinding implements Unbinder {
  private CarpoolSubscribeHolder holder;

  /**
   * Kept only for unbind; the back-home and contract buttons have no holder fields.
   */
  private View locateView;
  private View backHomeView;
  private View contractView;

  @UiThread
  public CarpoolSubscribeHolder_ViewBinding(final CarpoolSubscribeHolder holder, View view) {
    this.holder = holder;

    // The locate icon is both a field and a click target, so it is found once and cast to
    // ImageView.
    View target = Utils.findRequiredView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    holder.mIvConfirmLocate =
        Utils.castView(target, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    locateView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
    holder.mTvTitle =
        Utils.findRequiredViewAsType(view, R.id.tv_subscribe_title, "field 'mTvTitle'", TextView.class);
    holder.mTvContent =
        Utils.findRequiredViewAsType(view, R.id.tv_subscribe_content, "field 'mTvContent'", TextView.class);
    target = Utils.findRequiredView(view, R.id.lb_back_home, "method 'onClick'");
    backHomeView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.lb_contract, "method 'onClick'");
    contractView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.holder first is what makes a repeated unbind throw.
    CarpoolSubscribeHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvConfirmLocate = null;
    holder.mTvTitle = null;
    holder.mTvContent = null;

    // Removing the listeners drops the views' references back to the holder.
    locateView.setOnClickListener(null);
    locateView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    contractView.setOnClickListener(null);
    contractView = null;
  }
}
