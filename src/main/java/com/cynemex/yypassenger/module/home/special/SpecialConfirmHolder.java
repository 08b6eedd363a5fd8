/*
 * Runs the order-confirmation panel for special cars. It shows car types, the estimated fare and
 * coupon, the passenger, the flight number and the departure time, and it turns taps, tab switches
 * and car-type swipes into SpecialHomePresenter calls. The presenter answers through setCarTypes,
 * showCost or showCostText, showBookingTime and setLoading. bookingTime and carTypes are the local
 * state that those calls and the listeners share. The call button is disabled on the first show
 * after reset until showCost runs, and RideType.TRANSFER swaps the now/booking tabs for a time row
 * with a flight-number field.
 */
package com.cynemex.yypassenger.module.home.special;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.utils.SpanUtils;
import com.cynemex.utils.TimeUtils;
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.flightno.FlightNoActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.vo.FlightNoVO;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.view.SelectModel;
import com.cynemex.yypassenger.view.dialog.ScheduleTimeDialog;
import com.cynemex.yypassenger.view.dialog.ScheduleTimeWithNowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SpecialConfirmHolder {

    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.ll_flight_number)
    LinearLayout mLlFlightNumber;
    @BindView(R.id.tv_flight_number)
    TextView mTvFlightNo;
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;

    private final View rootView;
    private final SpecialHomePresenter presenter;
    private final HolderHost host;

    /**
     * True until the panel is first shown after construction or reset. setVisible uses it to start
     * the loading animation and disable the call button just once.
     */
    private boolean loadingPending = true;
    /**
     * Departure time passed to cost estimates and dialogs. The value 0 stands for ride-now, and it
     * is set by the first tab and by setBookingMode(false).
     */
    private long bookingTime;

    /**
     * Local copy whose order must match the pages of mSelectModel, since onPageSelected indexes it
     * by page position.
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();

    SpecialConfirmHolder(View rootView, SpecialHomePresenter presenter, HolderHost host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;

        // Views must be bound before the helpers below run, because they attach listeners to those
        // views.
        ButterKnife.bind(this, this.rootView);
        initCallAndTabs();
        initListeners();
    }

    private void initCallAndTabs() {
        // throttleFirst lets only the first tap in each one-second window submit, so taps at 0.2 s
        // and 0.9 s produce a single submitOrder call.
        com.jakewharton.rxbinding.view.RxView.clicks(mTvCallTaxi)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> presenter.submitOrder());

        String[] taxiBookingTab = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(taxiBookingTab);
    }

    private void initListeners() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is ride-now and also clears bookingTime, so later estimates use 0. Any
                // other tab switches to booking and keeps the stored time.
                if (position == 0) {
                    bookingTime = 0;
                    presenter.setRideType(RideType.NOW);
                } else {
                    presenter.setRideType(RideType.BOOKING);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page re-estimates the fare for that page's car type at the current
                // bookingTime. This assumes carTypes already holds an entry for every page.
                presenter.estimateCost(bookingTime, carTypes.get(position).getUuid());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Puts the panel back to its pre-order state. loadingPending makes the next setVisible(true)
     * show the loading animation again.
     */
    void reset() {
        showPassenger(null);
        mTvCost.setVisibility(View.GONE);
        mTvCoupons.setVisibility(View.GONE);

        loadingPending = true;
    }

    void showCost(double cost, Double coupon) {
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);
        // The fare is formatted to one decimal with Locale.CHINA, so 23.46 becomes 23.5. It sits
        // between the two resource strings, with the number set to font size 25.
        SpanUtils.create(rootView.getResources().getString(R.string.yue))
                .append(String.format(Locale.CHINA, "%.01f", cost))
                .setFontSize(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan))
                .into(mTvCost);
        // A null coupon means there is no deduction, so the coupon line is hidden rather than
        // showing 0.0.
        if (coupon != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            SpanUtils.create(rootView.getResources().getString(R.string.counpons))
                    .append(String.format(Locale.CHINA, "%.01f", coupon))
                    .setForegroundColor(rootView.getResources().getColor(R.color.coupons_deduction))
                    .append(rootView.getResources().getString(R.string.yuan))
                    .into(mTvCoupons);
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }

    void showBookingTime(long time) {
        bookingTime = time;
        // In ride-now mode the label is a fixed literal whatever the time is. The time is still
        // stored for later estimates and dialogs.
        if (!presenter.isBooking()) {
            mTvConfirmBookingTime.setText("立即用车");
        } else {

            mTvConfirmBookingTime.setText(TimeUtils.formatRelativeTime(time));
        }
    }

    void showFlightNo(FlightNoVO no) {
        if (no != null) {
            mTvFlightNo.setText(no.getNumber());
        } else {
            mTvFlightNo.setText("航班号");
        }
    }

    void showPassenger(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    void showCostText(String msg) {
        // Used when no fare can be shown: ordering and the cost-detail tap stay disabled until a
        // later showCost re-enables them.
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(msg);
        // The 15 sp size applies unless the message contains the literal marker substring, and
        // showCost does not reset it.
        if (!msg.contains("很抱歉")) {
            mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        mTvCoupons.setVisibility(View.GONE);
    }

    public void setCarTypes(List<CarTypeEntity> carTypes) {
        this.carTypes.clear();
        this.carTypes.addAll(carTypes);
        // Picks the first car type whose defaultLevel is 1 and falls back to index 0. For levels
        // [0, 1, 1] the selection is index 1.
        int selectdCarTypeIndex = 0;
        for (int i = 0; i < this.carTypes.size(); i++) {
            if (this.carTypes.get(i).getDefaultLevel() == 1) {
                selectdCarTypeIndex = i;
                break;
            }
        }
        mSelectModel.setData(carTypes, selectdCarTypeIndex);

        // An empty list loads no cost, since there is no uuid to ask for.
        if (this.carTypes.size() > 0)
            presenter.loadCostByLevel(this.carTypes.get(selectdCarTypeIndex).getUuid());
    }

    @OnClick({R.id.ll_confirm_person, R.id.ll_flight_number,
            R.id.ll_confirm_booking_time, R.id.iv_confirm_locate, R.id.tv_cost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.locateCurrent();
                break;
            case R.id.ll_confirm_person:
                // When hasPendingOrder is true the passenger screen opens; otherwise the login
                // screen opens.
                if (presenter.hasPendingOrder())
                    PassengerActivity.start(host.getContext());
                else
                    LoginActivity.start(host.getContext());
                break;
            case R.id.ll_flight_number:
                FlightNoActivity.start(host.getContext());
                break;
            case R.id.ll_confirm_booking_time:
                // Transfer rides use a dialog that also offers a "now" choice, which it reports as
                // time 0.
                if (presenter.getRideType() == RideType.TRANSFER) {
                    long defaultTime = bookingTime;
                    // When not booking, the dialog opens at 0, the ride-now choice, instead of the
                    // stored time.
                    if(!presenter.isBooking()){
                        defaultTime = 0;
                    }
                    new ScheduleTimeWithNowDialog(host.getContext(), host.getString(R.string.select_start_time),
                            defaultTime, time -> {
                        // Time 0 turns booking off and keeps the previous bookingTime. Any other
                        // value turns booking on and stores it. Either way the presenter receives
                        // the raw value.
                        if (time == 0) {
                            presenter.setBooking(false);
                        } else {
                            presenter.setBooking(true);
                            bookingTime = time;
                        }
                        presenter.setDepartTime(time);
                    }).show();
                } else {
                    new ScheduleTimeDialog(host.getContext(), host.getString(R.string.select_start_time),
                            bookingTime, time -> {
                        bookingTime = time;
                        presenter.setDepartTime(time);
                    }).show();
                }
                break;
            case R.id.tv_cost:
                // Cost details open only once the presenter holds a cost.
                if (presenter.cost != null) {
                    CostDetailActivity.startWithCost(host.getContext(), CarType.SPECIAL, presenter.cost);
                }
                break;
        }
    }

    void setVisible(boolean show) {
        // Transfer hides the now/booking tabs, shows the time and flight rows, and refreshes the
        // time label. Other ride types show the tabs and hide the flight row.
        if (presenter.getRideType() == RideType.TRANSFER) {
            mStlTaxiConfirmBookingTab.setVisibility(View.GONE);
            mTvConfirmBookingTime.setVisibility(View.VISIBLE);
            mLlConfirmBookingTime.setVisibility(View.VISIBLE);
            mLlFlightNumber.setVisibility(View.VISIBLE);
            showBookingTime(bookingTime);
        } else {
            mStlTaxiConfirmBookingTab.setVisibility(View.VISIBLE);
            mLlFlightNumber.setVisibility(View.GONE);
        }
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Loading starts only on the first show after construction or reset, not on every show.
        if (show && loadingPending) {
            mBounceLoading.start();
            mTvCallTaxi.setEnabled(false);
            loadingPending = false;
        }
    }

    void setBookingMode(boolean booking) {
        if(booking) {
            // The tab is moved only when it differs from the wanted one.
            if(mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            // Leaving booking mode clears the stored time, so later estimates fall back to 0.
            bookingTime = 0;
            if(mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
        mTvConfirmBookingTime.setVisibility(booking ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(booking ? View.VISIBLE : View.GONE);
    }

    void setLoading(boolean isShow) {
        if (isShow) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCallTaxi.setEnabled(false);
        } else {
            // Hiding the loader shows the cost line but leaves the coupons hidden and the call
            // button disabled. A later showCost or showCostText decides those.
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }
}
