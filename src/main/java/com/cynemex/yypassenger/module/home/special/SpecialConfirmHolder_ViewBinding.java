/*
 * Binds the views of a SpecialConfirmHolder's layout to its fields and routes clicks to its
 * onClick method. The constructor looks up each view under the source root and stores it on the
 * target. It also attaches a debouncing click listener to five clickable views, keeping those
 * views in private fields. unbind may run only once afterwards: it nulls the target's fields and
 * detaches those same listeners, so the layout no longer points back to the holder.
 */
package com.cynemex.yypassenger.module.home.special;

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
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.view.SelectModel;

public class SpecialConfirmHolder_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value marks the bindings as already released.
	 */
	private SpecialConfirmHolder target;

	/**
	 * Clickable views are kept only so unbind can remove their listeners; the target's own fields
	 * are cleared separately.
	 */
	private View locateView;
	private View bookingTimeView;
	private View flightNumberView;
	private View costView;
	private View personView;

	@UiThread
	public SpecialConfirmHolder_ViewBinding(final SpecialConfirmHolder target, View source) {
		this.target = target;

		// Each required lookup throws when the id is absent, with the description string in the
		// message, so every bound view must exist in the inflated layout.
		View view;
		target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
		target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
		target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
		target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
		// For clickable views the lookup and the cast are split, so the same View instance can be
		// stored as a field, remembered for unbind and given a listener.
		view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
		target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
		locateView = view;
		// The debouncing listener ignores clicks that arrive before its re-enable step, posted to
		// the main thread, has run, so a fast double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
		target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
		bookingTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_flight_number, "field 'mLlFlightNumber' and method 'onClick'");
		target.mLlFlightNumber = Utils.castView(view, R.id.ll_flight_number, "field 'mLlFlightNumber'", LinearLayout.class);
		flightNumberView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
		view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
		target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
		costView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
		target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
		target.mTvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_number, "field 'mTvFlightNo'", TextView.class);
		// This view gets a listener but no field on the target, so personView is its only
		// reference and unbind depends on it to detach the listener.
		view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
		personView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SpecialConfirmHolder target = this.target;
		// A second unbind throws rather than silently doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mTvCallTaxi = null;
		target.mTvConfirmBookingTime = null;
		target.mTvConfirmPerson = null;
		target.mStlTaxiConfirmBookingTab = null;
		target.mIvConfirmLocate = null;
		target.mLlConfirmBookingTime = null;
		target.mLlFlightNumber = null;
		target.mSelectModel = null;
		target.mTvCost = null;
		target.mTvCoupons = null;
		target.mBounceLoading = null;
		target.mTvFlightNo = null;

		// Listeners are detached after the target's fields are cleared; the stored views are still
		// non-null here because the guard above lets execution reach this point only once.
		locateView.setOnClickListener(null);
		locateView = null;
		bookingTimeView.setOnClickListener(null);
		bookingTimeView = null;
		flightNumberView.setOnClickListener(null);
		flightNumberView = null;
		costView.setOnClickListener(null);
		costView = null;
		personView.setOnClickListener(null);
		personView = null;
	}
}
