/*
 * Connects SpecialBookingHolder to its layout for ButterKnife. The constructor looks up four
 * required views by id and assigns them to the holder's fields. It attaches debouncing click
 * listeners to the time row and both address fields, and all three call onClickHome. The binding
 * keeps its own references to those three clickable views so that unbind can detach their
 * listeners and clear the holder's fields. unbind may be called only once per binding.
 */
package com.cynemex.yypassenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class SpecialBookingHolder_ViewBinding implements Unbinder {

	private SpecialBookingHolder target;

	private View viewHomeTime;
	private View viewOriginAddress;
	private View viewDestAddress;

	@UiThread
	public SpecialBookingHolder_ViewBinding(final SpecialBookingHolder target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing from the layout. The description string
		// names the field and method for that error message.
		view = Utils.findRequiredView(source, R.id.ll_home_time, "field 'mLlHomeTime' and method 'onClickHome'");
		target.mLlHomeTime = Utils.castView(view, R.id.ll_home_time, "field 'mLlHomeTime'", LinearLayout.class);
		viewHomeTime = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickHome(v);
			}
		});
		// The time label is only assigned and gets no listener, so no reference to it is kept for
		// unbind.
		target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
		target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
		viewOriginAddress = view;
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
	}

	@CallSuper
	@Override
	public void unbind() {
		SpecialBookingHolder target = this.target;
		// A second unbind throws IllegalStateException because target was cleared on the first
		// call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mLlHomeTime = null;
		target.mTvTaxiHomeTime = null;
		target.mTvTaxiHomeOriginAddress = null;
		target.mTvTaxiHomeDestAddress = null;

		// Listeners are removed so the views no longer hold the anonymous listeners that reference
		// the holder.
		viewHomeTime.setOnClickListener(null);
		viewHomeTime = null;
		viewOriginAddress.setOnClickListener(null);
		viewOriginAddress = null;
		viewDestAddress.setOnClickListener(null);
		viewDestAddress = null;
	}
}
