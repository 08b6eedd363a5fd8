/*
 * Wires TaxiHomeHolder's annotated fields and its onClickHome handler to views under the source
 * view, and clears them in unbind. Lookups are required, so a layout without one of the ids fails
 * at bind time with a message naming the field or method. The four clickable views are also held
 * here so that unbind can remove their listeners.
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

public class TaxiHomeHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private TaxiHomeHolder target;

  private View viewOriginAddress;

  private View viewDestAddress;

  private View viewHomeLocate;

  private View viewHomeTime;

  @UiThread
  public TaxiHomeHolder_ViewBinding(final TaxiHomeHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    // The origin, destination and locate views are both holder fields and click targets, so each
    // is looked up once, cast and kept.
    view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
    target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    viewOriginAddress = view;
    // Every tap goes through onClickHome, which dispatches on the view id; the debouncing listener
    // drops further taps until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
    target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    viewDestAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    target.mLlTaxiHomeAddressLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_address_lay, "field 'mLlTaxiHomeAddressLay'", LinearLayout.class);
    target.mTlTaxiHomeBookingTab = Utils.findRequiredViewAsType(source, R.id.tl_taxi_home_booking_tab, "field 'mTlTaxiHomeBookingTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate' and method 'onClickHome'");
    target.mIvTaxiHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate'", ImageView.class);
    viewHomeLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    target.mLLTaxiHomeTimeLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_time_lay, "field 'mLLTaxiHomeTimeLay'", LinearLayout.class);
    // The time frame is a click target only, with no field in the holder.
    view = Utils.findRequiredView(source, R.id.fl_home_time, "method 'onClickHome'");
    viewHomeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiHomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding cannot be unbound twice.
    this.target = null;

    target.mTvTaxiHomeTime = null;
    target.mTvTaxiHomeOriginAddress = null;
    target.mTvTaxiHomeDestAddress = null;
    target.mLlTaxiHomeAddressLay = null;
    target.mTlTaxiHomeBookingTab = null;
    target.mIvTaxiHomeLocate = null;
    target.mLLTaxiHomeTimeLay = null;

    // Detaching the listeners stops late taps from reaching a holder whose view fields are now
    // null.
    viewOriginAddress.setOnClickListener(null);
    viewOriginAddress = null;
    viewDestAddress.setOnClickListener(null);
    viewDestAddress = null;
    viewHomeLocate.setOnClickListener(null);
    viewHomeLocate = null;
    viewHomeTime.setOnClickListener(null);
    viewHomeTime = null;
  }
}
