/*
 * Connects the carpool home layout to a CarpoolHomeHolder. The constructor finds each required
 * view by id, fills the holder's injected fields, and gives the six tappable views debounced
 * listeners that all call the holder's onClickHome. The tappable views are also held here so that
 * unbind can detach their listeners and drop the holder's view references. unbind throws if called
 * a second time.
 */
package com.cynemex.yypassenger.module.home.carpool;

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

public class CarpoolHomeHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is the check against a second unbind.
   */
  private CarpoolHomeHolder target;

  /**
   * This field and the five below keep each clickable view so that its listener can be removed in
   * unbind.
   */
  private View viewOriginArea;

  private View viewOriginAddress;

  private View viewDestArea;

  private View viewDestAddress;

  private View viewHomeTime;

  private View viewHomeLocate;

  @UiThread
  public CarpoolHomeHolder_ViewBinding(final CarpoolHomeHolder target, View source) {
    this.target = target;

    View view;
    target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    // A view that is both a field and a click target is fetched once as a View, cast for the
    // field, and given the listener on the same instance.
    view = Utils.findRequiredView(source, R.id.tv_origin_area, "field 'mTvOriginArea' and method 'onClickHome'");
    target.mTvOriginArea = Utils.castView(view, R.id.tv_origin_area, "field 'mTvOriginArea'", TextView.class);
    viewOriginArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_origin_address, "field 'mTvOriginAddress' and method 'onClickHome'");
    target.mTvOriginAddress = Utils.castView(view, R.id.tv_origin_address, "field 'mTvOriginAddress'", TextView.class);
    viewOriginAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest_area, "field 'mTvDestArea' and method 'onClickHome'");
    target.mTvDestArea = Utils.castView(view, R.id.tv_dest_area, "field 'mTvDestArea'", TextView.class);
    viewDestArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest_address, "field 'mTvDestAddress' and method 'onClickHome'");
    target.mTvDestAddress = Utils.castView(view, R.id.tv_dest_address, "field 'mTvDestAddress'", TextView.class);
    viewDestAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.mLlTaxiHomeAddressLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_address_lay, "field 'mLlTaxiHomeAddressLay'", LinearLayout.class);
    target.mTlTaxiHomeBookingTab = Utils.findRequiredViewAsType(source, R.id.tl_taxi_home_booking_tab, "field 'mTlTaxiHomeBookingTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate' and method 'onClickHome'");
    target.mIvTaxiHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate'", ImageView.class);
    viewHomeLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.mLLTaxiHomeTimeLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_time_lay, "field 'mLLTaxiHomeTimeLay'", LinearLayout.class);
    // The time frame is bound for clicks only. The holder has no field for it, so onClickHome
    // tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.fl_home_time, "method 'onClickHome'");
    viewHomeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    CarpoolHomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTaxiHomeTime = null;
    target.mTvOriginArea = null;
    target.mTvOriginAddress = null;
    target.mTvDestArea = null;
    target.mTvDestAddress = null;
    target.mLlTaxiHomeAddressLay = null;
    target.mTlTaxiHomeBookingTab = null;
    target.mIvTaxiHomeLocate = null;
    target.mLLTaxiHomeTimeLay = null;

    // Removing the listeners breaks each view's reference to the holder through its anonymous
    // listener.
    viewOriginArea.setOnClickListener(null);
    viewOriginArea = null;
    viewOriginAddress.setOnClickListener(null);
    viewOriginAddress = null;
    viewDestArea.setOnClickListener(null);
    viewDestArea = null;
    viewDestAddress.setOnClickListener(null);
    viewDestAddress = null;
    viewHomeLocate.setOnClickListener(null);
    viewHomeLocate = null;
    viewHomeTime.setOnClickListener(null);
    viewHomeTime = null;
  }
}
