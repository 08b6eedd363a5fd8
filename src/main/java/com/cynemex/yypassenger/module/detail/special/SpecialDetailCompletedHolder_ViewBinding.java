/*
 * Connects the completed holder to its layout. The constructor resolves the money text and the
 * rating bar into the holder's fields. It then attaches a debouncing click listener to each of
 * five action views, and each listener forwards to the holder's onClick, which switches on the
 * view id. unbind can run once: it nulls those two fields and removes every listener, and a second
 * call throws.
 */
package com.cynemex.yypassenger.module.detail.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SpecialDetailCompletedHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private SpecialDetailCompletedHolder target;

  /**
   * This and the following view references are kept only so unbind can detach their listeners.
   */
  private View viewNeedHelp;

  private View viewDetails;

  private View viewStars;

  private View viewShare;

  private View viewDriverCall;

  @UiThread
  public SpecialDetailCompletedHolder_ViewBinding(final SpecialDetailCompletedHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing or its view has the wrong type.
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    viewNeedHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "method 'onClick'");
    viewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The star row's click is separate from the rating-change listener that bindOrder puts on the
    // RatingBar itself.
    view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
    viewStars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_driver_info_call lies inside the driver info section, yet it is bound here, so calling
    // the driver is handled by this holder's onClick.
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    viewDriverCall = view;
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
    SpecialDetailCompletedHolder target = this.target;
    // A second unbind on the same instance fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompletedMoney = null;
    target.mRbCompletedStars = null;

    // Detaching each listener drops that view's reference back to the holder.
    viewNeedHelp.setOnClickListener(null);
    viewNeedHelp = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
    viewStars.setOnClickListener(null);
    viewStars = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDriverCall.setOnClickListener(null);
    viewDriverCall = null;
  }
}
