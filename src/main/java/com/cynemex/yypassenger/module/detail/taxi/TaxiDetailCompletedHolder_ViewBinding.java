/*
 * Wires TaxiDetailCompletedHolder to its layout. The constructor finds the amount text, the cost
 * details link and the rating bar and stores them in the holder's fields. It also sends clicks on
 * five ids to the holder's single onClick, each through a debouncing listener. unbind reverses
 * this once, clearing the fields, detaching every listener and dropping its own references.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class TaxiDetailCompletedHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private TaxiDetailCompletedHolder target;

  /**
   * Each of these five views is kept only so unbind can remove the click listener it was given.
   */
  private View viewViewDetails;

  private View viewNeedHelp;

  private View viewShare;

  private View viewDriverCall;

  private View viewStars;

  @UiThread
  public TaxiDetailCompletedHolder_ViewBinding(final TaxiDetailCompletedHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    // The cost details link is found once and used both as a field and as a click target. The
    // quoted text names both in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails' and method 'onClick'");
    target.mTvCompletedViewDetails = Utils.castView(view, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails'", TextView.class);
    viewViewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rating bar is bound as a field only. Its rating listener is set by the holder, and
    // clicks reach onClick through the separate ll_completed_stars view.
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    viewNeedHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    TaxiDetailCompletedHolder target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompletedMoney = null;
    target.mTvCompletedViewDetails = null;
    target.mRbCompletedStars = null;

    // Listeners are removed so the views no longer hold the holder after release.
    viewViewDetails.setOnClickListener(null);
    viewViewDetails = null;
    viewNeedHelp.setOnClickListener(null);
    viewNeedHelp = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDriverCall.setOnClickListener(null);
    viewDriverCall = null;
    viewStars.setOnClickListener(null);
    viewStars = null;
  }
}
