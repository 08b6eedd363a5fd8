/*
 * Wires a CarpoolCompletedHolder to its layout. The constructor looks up three display views by id
 * and stores them in the holder's fields, then finds four clickable views and routes each click to
 * the holder's single onClick through a debouncing listener. The clickable views have no holder
 * field, so they are kept here for unbind to detach their listeners later. unbind can succeed only
 * once: it clears target first, so a second call throws IllegalStateException.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class CarpoolCompletedHolder_ViewBinding implements Unbinder {
  private CarpoolCompletedHolder target;

  private View viewNeedHelp;

  private View viewCompletedStars;

  private View viewCompletedShare;

  private View viewDriverInfoCall;

  @UiThread
  public CarpoolCompletedHolder_ViewBinding(final CarpoolCompletedHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    target.mTvCompletedViewDetails = Utils.findRequiredViewAsType(source, R.id.tv_completed_view_details, "field 'mTvCompletedViewDetails'", TextView.class);
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    // Only a listener is bound for this view, so the reference lives in viewNeedHelp rather than
    // in the holder, and unbind relies on it being set.
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    viewNeedHelp = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
    viewCompletedStars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_share, "method 'onClick'");
    viewCompletedShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    viewDriverInfoCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes a repeated
    // unbind fail fast instead of clearing fields twice.
    CarpoolCompletedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompletedMoney = null;
    target.mTvCompletedViewDetails = null;
    target.mRbCompletedStars = null;

    // Listeners are removed before the references are dropped; each anonymous listener keeps
    // target reachable for as long as the view holds it.
    viewNeedHelp.setOnClickListener(null);
    viewNeedHelp = null;
    viewCompletedStars.setOnClickListener(null);
    viewCompletedStars = null;
    viewCompletedShare.setOnClickListener(null);
    viewCompletedShare = null;
    viewDriverInfoCall.setOnClickListener(null);
    viewDriverInfoCall = null;
  }
}
