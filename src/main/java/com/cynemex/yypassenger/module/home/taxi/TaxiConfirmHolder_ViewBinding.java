/*
 * Wires TaxiConfirmHolder's annotated fields and its onClick handler to views found under the
 * source view, and undoes that in unbind. The constructor runs when ButterKnife.bind is called on
 * the holder. Every lookup is required, so a layout without one of the ids fails at bind time with
 * a message naming the field or method. The five clickable views are also kept in private fields
 * so unbind can detach their listeners.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

public class TaxiConfirmHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private TaxiConfirmHolder target;

  private View viewConfirmWords;

  private View viewConfirmLocate;

  private View viewConfirmBookingTime;

  private View viewConfirmSchedulingFee;

  private View viewConfirmPerson;

  @UiThread
  public TaxiConfirmHolder_ViewBinding(final TaxiConfirmHolder target, View source) {
    this.target = target;

    View view;
    target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mTvConfirmSchedulingFee = Utils.findRequiredViewAsType(source, R.id.tv_confirm_scheduling_fee, "field 'mTvConfirmSchedulingFee'", TextView.class);
    target.mTvConfirmWords = Utils.findRequiredViewAsType(source, R.id.tv_confirm_words, "field 'mTvConfirmWords'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    // A view that is both a holder field and a click target is looked up once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    // Taps are routed to onClick, which dispatches on the view id; the debouncing listener ignores
    // further taps until it re-enables itself after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
    target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
    viewConfirmBookingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAskInvoice = Utils.findRequiredViewAsType(source, R.id.tv_ask_invoice, "field 'mTvAskInvoice'", TextView.class);
    // The person, fee and words rows are click targets only and have no field in the holder.
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewConfirmPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_scheduling_fee, "method 'onClick'");
    viewConfirmSchedulingFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_words, "method 'onClick'");
    viewConfirmWords = view;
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
    TaxiConfirmHolder target = this.target;
    // A second unbind throws at once instead of reaching the listener views, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the view tree; the holder must not touch
    // these views afterwards.
    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmPerson = null;
    target.mTvConfirmSchedulingFee = null;
    target.mTvConfirmWords = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;
    target.mTvAskInvoice = null;

    // Removing the listeners stops the views from calling back into a holder that has been
    // unbound.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewConfirmBookingTime.setOnClickListener(null);
    viewConfirmBookingTime = null;
    viewConfirmPerson.setOnClickListener(null);
    viewConfirmPerson = null;
    viewConfirmSchedulingFee.setOnClickListener(null);
    viewConfirmSchedulingFee = null;
    viewConfirmWords.setOnClickListener(null);
    viewConfirmWords = null;
  }
}
