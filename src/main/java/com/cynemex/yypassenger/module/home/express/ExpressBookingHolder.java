/*
 * Controls the express booking panel: it shows the origin, destination and departure time, sends
 * taps to the address picker or a time dialog, and reports choices to ExpressHomePresenter. The
 * cityStatus field, set by setAddress and showCityClosed, decides whether an address tap opens the
 * picker or shows a toast, and selectedAddress supplies the city for the destination picker. The
 * time row starts collapsed at height 0, and setTimeExpanded animates it to 48.5dp and back.
 * ButterKnife binds the annotated views in the constructor, so no view field may be used before
 * that.
 */
package com.cynemex.yypassenger.module.home.express;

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

public class ExpressBookingHolder {
    @BindView(R.id.ll_home_time)
    LinearLayout mLlHomeTime;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    private final ExpressHomePresenter positionListener;
    private final View rootView;
    private final ExpressHost host;
    /**
     * Tracks the requested target state, not the height currently being animated.
     */
    private boolean timeExpanded = false;
    private final int expandedHeight;
    /**
     * Time in milliseconds used to preset the schedule dialog; it is set by setStartTime and by
     * each dialog choice.
     */
    private long startTime;
    /**
     * Starts as CITY_OPEN, so origin taps open the picker before setAddress is first called;
     * destination taps still need selectedAddress.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    private AddressVO selectedAddress;

    @OnClick({R.id.tv_home_origin_address, R.id.tv_home_dest_address, R.id.ll_home_time})
    public void onClickHome(View v) {
        switch (v.getId()) {
            case R.id.tv_home_origin_address:
                // FAILED is checked first; any state other than FAILED and CLOSED opens the
                // picker.
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus != CityStatus.CITY_CLOSED) {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, CarType.EXPRESS);
                } else {
                    host.showToast(R.string.city_not_open);
                }
                break;
            case R.id.tv_home_dest_address:
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus != CityStatus.CITY_CLOSED) {
                    // selectedAddress is not reset by setAddress(null) or showCityClosed, but the
                    // states those set already keep execution out of this branch.
                    if (selectedAddress != null) {
                        SelectAddressActivity.start(host.getContext(), AddressType.DESTINATION, selectedAddress.getCity());
                    } else {
                        host.showToast(R.string.please_select_starting_point);
                    }
                }
                else {
                    host.showToast(R.string.city_not_open);
                }
                break;
            case R.id.ll_home_time:
                new ScheduleTimeDialog(host.getContext(), host.getString(R.string.select_start_time),
                        this.startTime, (long selectStart) -> {
                    this.startTime = selectStart;
                    positionListener.setDepartTime(selectStart);
                }).show();
                break;
        }
    }

    public ExpressBookingHolder(View rootView, ExpressHomePresenter listener, ExpressHost host) {
        this.rootView = rootView;
        this.positionListener = listener;
        this.host = host;
        // Binding must come before mLlHomeTime is read below, because the annotated fields are
        // null until then.
        ButterKnife.bind(this, this.rootView);
        // 48.5dp is the open height of the time row, about 97 px on a screen with density 2.
        expandedHeight = DensityUtils.dp2px(this.host.getContext(), 48.5f);
        ViewGroup.LayoutParams params = mLlHomeTime.getLayoutParams();
        // The row starts collapsed, which matches timeExpanded starting as false.
        params.height = 0;
        mLlHomeTime.setLayoutParams(params);
    }

    void setStartTime(long millis) {
        startTime = millis;
        mTvTaxiHomeTime.setText(TimeUtils.formatRelativeTime(millis));
    }

    void setAddress(AddressVO address) {
        // A null address marks the city as FAILED, which makes both address taps show the no-car
        // toast.
        if (address == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        }
        else{
            this.selectedAddress = address;
            cityStatus = CityStatus.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(address.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            // Each non-null address restarts car polling at its coordinates through the presenter.
            positionListener.startCarPolling(address.getLng(), address.getLat());
        }
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    boolean isVisible() {
        // INVISIBLE counts as not visible; only VISIBLE returns true.
        return rootView.getVisibility() == View.VISIBLE;
    }

    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void setTimeExpanded(boolean expand) {
        // A call with the current state does nothing, so repeated calls do not restart the
        // animation.
        if (this.timeExpanded == expand) {
            return;
        }
        ValueAnimator animator;
        if (expand) {
            animator = ValueAnimator.ofInt(0, expandedHeight);
            animator.addUpdateListener((ValueAnimator v) -> {
                ViewGroup.LayoutParams params = mLlHomeTime.getLayoutParams();
                // Each frame writes the interpolated height back through setLayoutParams, which
                // requests a new layout pass.
                params.height = (int) v.getAnimatedValue();
                mLlHomeTime.setLayoutParams(params);
            });
        } else {
            animator = ValueAnimator.ofInt(expandedHeight, 0);
            animator.addUpdateListener((ValueAnimator v) -> {
                ViewGroup.LayoutParams params = mLlHomeTime.getLayoutParams();
                params.height = (int) v.getAnimatedValue();
                mLlHomeTime.setLayoutParams(params);
            });
        }
        animator.start();
        // The flag flips when the animation starts, not when it finishes.
        this.timeExpanded = expand;
    }
}
