/*
 * Wires the views of a carpool confirmation layout into a CarpoolConfirmHolder. The constructor
 * looks up each required view by id, assigns it to the holder's fields, and attaches debounced
 * click listeners that all forward to the holder's single onClick method. Five clickable views are
 * also kept in fields of this binding so that unbind can detach their listeners. unbind clears the
 * holder's fields and listeners, and a second call throws.
 */
package com.cynemex.yypassenger.module.home.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.view.LoadingButton;
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.view.SelectModel;

public class CarpoolConfirmHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private CarpoolConfirmHolder target;

  /**
   * This field and the four below hold clickable views only so that unbind can remove their
   * listeners. The person, people-number and message rows are bound for clicks only and have no
   * field on the holder.
   */
  private View viewConfirmLocate;

  private View viewConfirmBookingTime;

  private View viewConfirmPerson;

  private View viewPeopleNum;

  private View viewMessage;

  @UiThread
  public CarpoolConfirmHolder_ViewBinding(final CarpoolConfirmHolder target, View source) {
    this.target = target;

    View view;
    target.mLbCarpoolConfirm = Utils.findRequiredViewAsType(source, R.id.lb_carpool_confirm, "field 'mLbCarpoolConfirm'", LoadingButton.class);
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    // The locate icon needs both a typed field and a click handler. It is looked up once as a
    // plain View, cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
    // itself on the main thread. The holder's onClick tells the sources apart by the View passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
    target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
    viewConfirmBookingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTlType = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'mTlType'", TabLayout.class);
    target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    target.mStlCarpoolConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_carpool_confirm_booking_tab, "field 'mStlCarpoolConfirmBookingTab'", SegmentTabLayout.class);
    target.mLlValuaionMessage = Utils.findRequiredViewAsType(source, R.id.ll_valuation_message, "field 'mLlValuaionMessage'", LinearLayout.class);
    target.mIvDefaultCarLevel = Utils.findRequiredViewAsType(source, R.id.iv_default_car_level, "field 'mIvDefaultCarLevel'", ImageView.class);
    // Bound for the click only: no holder field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewConfirmPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people_num, "method 'onClick'");
    viewPeopleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    viewMessage = view;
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
    // Reads and nulls the target before anything else, so a second unbind fails fast instead of
    // clearing again.
    CarpoolConfirmHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the holder so that the holder no longer references the layout.
    target.mLbCarpoolConfirm = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmPerson = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;
    target.mTvPeopleNum = null;
    target.mTvMessage = null;
    target.mTlType = null;
    target.mSelectModel = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;
    target.mStlCarpoolConfirmBookingTab = null;
    target.mLlValuaionMessage = null;
    target.mIvDefaultCarLevel = null;

    // Each anonymous listener captures the holder. Leaving the listeners set would let these views
    // keep the holder reachable.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewConfirmBookingTime.setOnClickListener(null);
    viewConfirmBookingTime = null;
    viewConfirmPerson.setOnClickListener(null);
    viewConfirmPerson = null;
    viewPeopleNum.setOnClickListener(null);
    viewPeopleNum = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
