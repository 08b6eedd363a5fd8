/*
 * Drives the booking panel of the special-car home screen. It binds a collapsible departure-time
 * row and the origin and destination fields, and it tracks whether the current location is usable
 * through a CityStatus value. Taps are routed to address selection, to a schedule-time dialog, or
 * to a toast. The presenter feeds the panel through setOrigin, showCityClosed and showTime, and
 * gets back nearby-car loads and chosen departure times. Binding must happen in the constructor
 * before any view field is touched.
 */
package com.cynemex.yypassenger.module.home.special;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.CityStatus;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.view.dialog.ScheduleTimeDialog;

public class SpecialBookingHolder {

	@BindView(R.id.ll_home_time) LinearLayout mLlHomeTime;
	@BindView(R.id.tv_home_time) TextView mTvTaxiHomeTime;
	@BindView(R.id.tv_home_origin_address) TextView mTvTaxiHomeOriginAddress;
	@BindView(R.id.tv_home_dest_address) TextView mTvTaxiHomeDestAddress;

	private final View rootView;
	private final SpecialHomePresenter presenter;
	private final HolderHost host;

	/**
	 * Holds the full pixel height of the time row when expanded. It is computed once from 48.5 dp
	 * through DensityUtils.dp2px.
	 */
	private final int timeHeight;
	/**
	 * Starts false to match the zero height set in the constructor, and setTimeExpanded relies on
	 * the two agreeing.
	 */
	private boolean timeExpanded = false;
	private long selectedTime;
	private AddressVO originAddress;
	/**
	 * Gates the address taps in onClickHome: CITY_OPEN allows selection, while CITY_FAILED and
	 * CITY_CLOSED show a toast instead.
	 */
	private CityStatus cityStatus = CityStatus.CITY_OPEN;

	public SpecialBookingHolder(View rootView, SpecialHomePresenter presenter, HolderHost host) {
		this.rootView = rootView;
		this.presenter = presenter;
		this.host = host;

		ButterKnife.bind(this, this.rootView);
		timeHeight = DensityUtils.dp2px(this.host.getContext(), 48.5f);
		// The time row starts collapsed at height 0 so that it can later animate open to
		// timeHeight.
		ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
		layoutParams.height = 0;
		mLlHomeTime.setLayoutParams(layoutParams);
	}

	void showTime(long time) {
		this.selectedTime = time;
		mTvTaxiHomeTime.setText(TimeUtils.formatRelativeTime(time));
	}

	void setOrigin(AddressVO origin) {
		// A null origin means there is no usable location. The status becomes CITY_FAILED,
		// placeholder text is shown, and no nearby-car load is requested.
		if (origin == null) {
			cityStatus = CityStatus.CITY_FAILED;
			mTvTaxiHomeOriginAddress.setText(R.string.current_position);
			mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
		} else {
			originAddress = origin;
			cityStatus = CityStatus.CITY_OPEN;
			mTvTaxiHomeOriginAddress.setText(origin.getTitle());
			mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
			// Nearby cars are requested with longitude first, then latitude.
			presenter.loadNearbyCars(origin.getLng(), origin.getLat());
		}
	}

	void setVisible(boolean show) {
		rootView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	boolean isVisible() {
		return rootView.getVisibility() == View.VISIBLE;
	}

	void showCityClosed() {
		cityStatus = CityStatus.CITY_CLOSED;
		mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
		mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
	}

	@OnClick({R.id.ll_home_time, R.id.tv_home_origin_address, R.id.tv_home_dest_address})
	public void onClickHome(View v) {
		switch (v.getId()) {
			case R.id.tv_home_origin_address:
				if (cityStatus == CityStatus.CITY_FAILED) {
					host.showToast(R.string.no_car_available_nearby);
				} else if (cityStatus == CityStatus.CITY_CLOSED) {
					host.showToast(R.string.city_not_open);
				} else {
					SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, CarType.SPECIAL);
				}
				break;
			case R.id.tv_home_dest_address:
				if (cityStatus == CityStatus.CITY_FAILED) {
					host.showToast(R.string.no_car_available_nearby);
				} else if (cityStatus == CityStatus.CITY_CLOSED) {
					host.showToast(R.string.city_not_open);
				} else if (originAddress != null) {
					SelectAddressActivity.start(host.getContext(), AddressType.DESTINATION, originAddress.getCity());
				} else {
					host.showToast(R.string.please_select_starting_point);
				}
				break;
			case R.id.ll_home_time:
				new ScheduleTimeDialog(host.getContext(), host.getString(R.string.select_start_time),
						selectedTime, time -> {
					this.selectedTime = time;
					presenter.setDepartTime(time);
				}).show();
				break;
		}
	}

	void setTimeExpanded(boolean expand) {
		// Repeated calls with the same state return early, so no second animation starts.
		if (timeExpanded == expand) {
			return;
		}
		ValueAnimator valueAnimator;
		if (expand) {
			// Expanding animates the layout height from 0 up to timeHeight, and collapsing runs
			// the same range in reverse. Each frame writes the animated value into the row's
			// LayoutParams.
			valueAnimator = ValueAnimator.ofInt(0, timeHeight);
			valueAnimator.addUpdateListener(animation -> {
				ViewGroup.LayoutParams lp1 = mLlHomeTime.getLayoutParams();
				lp1.height = (int) animation.getAnimatedValue();
				mLlHomeTime.setLayoutParams(lp1);
			});
		} else {
			valueAnimator = ValueAnimator.ofInt(timeHeight, 0);
			valueAnimator.addUpdateListener(animation -> {
				ViewGroup.LayoutParams lp1 = mLlHomeTime.getLayoutParams();
				lp1.height = (int) animation.getAnimatedValue();
				mLlHomeTime.setLayoutParams(lp1);
			});
		}
		valueAnimator.start();
		// The flag is set when the animation starts, not when it finishes.
		timeExpanded = expand;
	}
}
