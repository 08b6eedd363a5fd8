/*
 * Connects an ExpressDetailCompletedHolder to its layout: the constructor looks up the money text
 * and the star rating bar, and attaches click forwarding to five other views. Every click goes to
 * the holder's single onClick(View), which tells the views apart by id. unbind undoes this once.
 * It drops the holder reference, nulls the two holder fields and detaches all five listeners.
 */
package com.cynemex.yypassenger.module.detail.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExpressDetailCompletedHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private ExpressDetailCompletedHolder target;

  /**
   * The clickable views are kept only here, not on the holder, so that unbind can detach their
   * listeners later.
   */
  private View viewShare;

  private View viewNeedHelp;

  private View viewCompletedStars;

  private View viewViewDetails;

  private View viewDriverInfoCall;

  @UiThread
  public ExpressDetailCompletedHolder_ViewBinding(final ExpressDetailCompletedHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from source; the quoted description is used in
    // that failure message.
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    // The five clickable views share one handler, so the holder's onClick must switch on
    // view.getId() to act per view.
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    viewNeedHelp = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
    // then calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "method 'onClick'");
    viewViewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
    viewCompletedStars = view;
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
    viewDriverInfoCall = view;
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
    ExpressDetailCompletedHolder target = this.target;
    // A second unbind on the same binding throws instead of silently nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompletedMoney = null;
    target.mRbCompletedStars = null;

    // Detaching each listener removes the anonymous class that still refers to the holder through
    // the captured target.
    viewNeedHelp.setOnClickListener(null);
    viewNeedHelp = null;
    viewViewDetails.setOnClickListener(null);
    viewViewDetails = null;
    viewCompletedStars.setOnClickListener(null);
    viewCompletedStars = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDriverInfoCall.setOnClickListener(null);
    viewDriverInfoCall = null;
  }
}
