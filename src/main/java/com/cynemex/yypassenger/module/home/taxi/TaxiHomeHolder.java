/*
 * Drives the taxi home panel: origin and destination entry, the ride-now or booking tab with its
 * sliding time row, and a locate button. The presenter pushes state in through showOriginAddress,
 * showCityClosed, showBookingTime and setBookingMode, which update the views and the cityStatus
 * field. Tap handling then reads cityStatus and originAddress to decide whether to open address
 * selection or show a toast. Tab changes and picked times flow back to TaxiHomePresenter. The
 * constructor binds views before initView and bindTabListener use them.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.CityStatus;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.util.ResourceUtils;
import com.cynemex.yypassenger.view.dialog.WheelTimeDialog;

public class TaxiHomeHolder {
    private final View rootView;

    @BindView(R.id.iv_home_locate)
    ImageView mIvTaxiHomeLocate;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlTaxiHomeBookingTab;
    @BindView(R.id.ll_taxi_home_address_lay)
    LinearLayout mLlTaxiHomeAddressLay;
    @BindView(R.id.ll_taxi_home_time_lay)
    LinearLayout mLLTaxiHomeTimeLay;

    private WheelTimeDialog timeDialog;
    /**
     * Last address accepted by showOriginAddress; it supplies the city for destination search. A
     * later failure does not clear it, because cityStatus blocks the tap instead.
     */
    private AddressVO originAddress;
    /**
     * Booking time in epoch milliseconds, 0 while none is set; used to preselect the time dialog.
     */
    private long selectedTime;
    /**
     * Distance in pixels that the time row slides, converted from 48.5 dp in initView.
     */
    private int slideHeight;
    /**
     * Mode the slide animation last moved to; it starts false, so a first setBookingMode(false)
     * only syncs the tab.
     */
    private boolean bookingMode = false;
    /**
     * Controls address taps: CITY_OPEN by default, CITY_FAILED after a null origin, and
     * CITY_CLOSED after showCityClosed.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    private final TaxiHomePresenter listener;
    private final HostContext host;

    TaxiHomeHolder(View rootView, TaxiHomePresenter listener, HostContext host) {
        this.rootView = rootView;
        this.listener = listener;
        this.host = host;

        ButterKnife.bind(this, rootView);
        initView();
        bindTabListener();
    }

    private void initView() {
        slideHeight = DensityUtils.dp2px(host.getContext(), 48.5f);

        String[] mTitles = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(mTitles);
    }

    private void bindTabListener() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 means ride now, and any other position means booking.
                listener.setOrderType(position == 0 ? RideType.NOW : RideType.BOOKING);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 选择时间
     */
    private void showTimeDialog() {
        // An open dialog is dismissed before a new one takes its place.
        if (timeDialog != null) {
            timeDialog.dismiss();
        }
        timeDialog = new WheelTimeDialog();
        timeDialog.initialize(host.getContext(), System.currentTimeMillis(), ResourceUtils.getString(R.string.select_start_time),
                20, true, 3)
                .setListener((dialog, timeInMillis, tag) -> {
                    dialog.dismiss();
                    selectedTime = timeInMillis;
                    listener.setBookingTime(timeInMillis);
                }).show();

        // Reopening the dialog preselects the last picked or pushed time; with 0 it stays on its
        // initial time.
        if (selectedTime != 0) {
            timeDialog.selectTime(selectedTime);
        }
    }

    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        // originAddress is kept, but both address taps now show a toast instead of opening search.
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void showBookingTime(long time) {
        selectedTime = time;
        mTvTaxiHomeTime.setText(TimeUtils.formatRelativeTime(time));
    }

    void showOriginAddress(AddressVO address) {
        // A null address marks location as failed: placeholder texts are shown, nearby cars are
        // not loaded and originAddress keeps its previous value.
        if (address == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
            return;
        }

        originAddress = address;
        cityStatus = CityStatus.CITY_OPEN;
        mTvTaxiHomeOriginAddress.setText(address.getTitle());
        mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
        // Only a valid origin triggers the nearby-car query, with longitude passed before
        // latitude.
        listener.loadNearbyCars(address.getLng(), address.getLat());
    }

    /**
     * 设置隐藏view
     */
    void setViewVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    void setBookingMode(boolean isReserve) {
        // The tab sync runs on every call, even when the mode has not changed.
        if (isReserve) {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 1) {
                mTlTaxiHomeBookingTab.setCurrentTab(1);
            }
        } else {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 0) {
                mTlTaxiHomeBookingTab.setCurrentTab(0);
            }
        }

        // The slide runs only on a real mode change, so repeated calls do not restart it.
        if (bookingMode == isReserve) {
            return;
        }

        if (isReserve) {
            // Entering booking mode animates scrollY from -slideHeight to 0; with slideHeight 97
            // it runs from -97 to 0, bringing the row's content back to its rest position.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(-slideHeight, 0);
            valueAnimator.addUpdateListener(animation -> mLLTaxiHomeTimeLay.setScrollY((Integer) animation.getAnimatedValue()));
            valueAnimator.start();
        } else {
            // Leaving booking mode animates 0 to slideHeight and negates each value, so scrollY
            // runs from 0 to -97 and shifts the content down by slideHeight.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, slideHeight);
            valueAnimator.addUpdateListener(animation -> mLLTaxiHomeTimeLay.setScrollY(-(Integer) animation.getAnimatedValue()));
            valueAnimator.start();
        }
        // Recorded at once, while the animation is still running.
        bookingMode = isReserve;
    }

    @OnClick({
            R.id.iv_home_locate,
            R.id.fl_home_time,
            R.id.tv_home_origin_address,
            R.id.tv_home_dest_address})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.iv_home_locate:
                listener.locateOnce();
                break;
            case R.id.fl_home_time:
                showTimeDialog();
                break;
            case R.id.tv_home_origin_address:
                // Picking an origin is refused while location has failed or the city is closed,
                // and each case shows its own toast.
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                    return;
                }

                if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                    return;
                }

                SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, CarType.TAXI);
                break;
            case R.id.tv_home_dest_address:
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                    return;
                }

                if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                    return;
                }
                // Destination search is limited to the origin's city, so an origin must have been
                // set first.
                if (originAddress != null) {
                    SelectAddressActivity.start(host.getContext(), AddressType.DESTINATION, originAddress.getCity());
                } else {
                    host.showToast(R.string.please_select_starting_point);
                }
                break;
        }
    }
}
