/*
 * Drives the order-confirmation panel: it shows the passenger, a now/booking tab choice, the
 * departure time, a price or a prompt in the cost line, and a loading indicator, and passes user
 * actions to the ExpressHomePresenter. Price state moves through setLoading(true), which hides
 * cost and coupons and disables calling, then either showPrice, which enables calling, or
 * showCostText, which keeps it disabled. The bookingTime field is shared by the tab listener,
 * setBookingMode and the time dialog, and is reset to 0 whenever immediate riding is chosen.
 */
package com.cynemex.yypassenger.module.home.express;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynemex.utils.SpanUtils;
import com.cynemex.utils.TimeUtils;
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.view.dialog.ScheduleTimeDialog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ExpressConfirmHolder {

    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;



    private final ExpressHomePresenter listener;
    private final ExpressHost host;

    /**
     * True until the panel is next shown; the first setShown(true) after construction or reset()
     * starts the loading animation and disables calling once, then clears this flag.
     */
    private boolean pendingLoad = true;
    /**
     * Seeds ScheduleTimeDialog's initial value; 0 after the now tab or non-booking mode is chosen.
     */
    private long bookingTime;
    private final View rootView;

    ExpressConfirmHolder(View rootView, ExpressHomePresenter listener,
                         ExpressHost host) {
        this.rootView = rootView;
        this.listener = listener;
        this.host = host;

        // Must run before setupViews and setupTabListener, which dereference the bound fields.
        ButterKnife.bind(this,this.rootView);

        setupViews();
        setupTabListener();
    }

    private void setupViews() {
        // ignore repeated taps on the call button within one second
        com.jakewharton.rxbinding.view.RxView.clicks(mTvCallTaxi).throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> {
            listener.submitOrder();
        });

        // Index 0 of this array is treated as immediate by the listener below; every other index
        // means booking.
        String[] taxiBookingTabs = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(taxiBookingTabs);

    }

    private void setupTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    // Cleared so the time dialog next opens with 0 instead of an earlier choice.
                    bookingTime = 0;
                    listener.setOrderType(RideType.NOW);
                } else {
                    listener.setOrderType(RideType.BOOKING);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Restores the default passenger label, hides cost and coupons, and re-arms pendingLoad so the
     * next setShown(true) starts loading again.
     */
    void reset() {
        setPerson(null);

        mTvCost.setVisibility(View.GONE);
        mTvCoupons.setVisibility(View.GONE);

        pendingLoad = true;
    }

    /**
     * Enables calling and cost clicks, then writes prefix text, the price with one decimal at font
     * size 25 (12.345 gives 12.3), and the currency suffix. Coupons are shown only for a non-null
     * discount; a null discount leaves the coupon view's visibility unchanged.
     */
    void showPrice(double price, Double discount) {
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);

        SpanUtils.create(rootView.getResources().getString(R.string.yue))
                .append(String.format(Locale.CHINA, "%.01f", price))
                .setFontSize(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan))
                .into(mTvCost);

        if (discount != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            SpanUtils.create(rootView.getResources().getString(R.string.counpons))
                    .append(String.format(Locale.CHINA, "%.01f", discount))
                    .setForegroundColor(rootView.getResources().getColor(R.color.coupons_deduction))
                    .append(rootView.getResources().getString(R.string.yuan))
                    .into(mTvCoupons);
        }
    }

    void setBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
        mTvConfirmBookingTime.setText(TimeUtils.formatRelativeTime(bookingTime));
    }

    /**
     * A null passenger falls back to the default title string, which reset() relies on.
     */
    void setPerson(PassengerVO person) {
        if (person != null) {
            mTvConfirmPerson.setText(person.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * Used when no price is available: calling and cost clicks are disabled, the prompt replaces
     * the spanned price at 15sp, and coupons are hidden.
     */
    void showCostText(String prompt) {
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);

        mTvCost.setText(prompt);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        mTvCoupons.setVisibility(View.GONE);
    }

    void setShown(boolean shown) {
        rootView.setVisibility(shown ? View.VISIBLE : View.GONE);

        if (shown && pendingLoad) {
            mBounceLoading.start();
            mTvCallTaxi.setEnabled(false);
            pendingLoad = false;
        }
    }

    /**
     * true selects tab 1 and shows the booking-time row; false clears bookingTime and selects tab
     * 0. The current tab is checked first so the tab is only set when it changes.
     */
    void setBookingMode(boolean isBookingNow) {
        if (isBookingNow) {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            bookingTime = 0;
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }

        mTvConfirmBookingTime.setVisibility(isBookingNow ? View.VISIBLE : View.GONE);

        mLlConfirmBookingTime.setVisibility(isBookingNow ? View.VISIBLE : View.GONE);
    }

    /**
     * Finishing only stops the animation and shows the cost line; coupons stay hidden and calling
     * stays disabled until showPrice or showCostText runs.
     */
    void setLoading(boolean loading) {
        if (loading) {
            mBounceLoading.start();

            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCallTaxi.setEnabled(false);
        } else {
            mBounceLoading.stop();

            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_confirm_person, R.id.iv_confirm_locate, R.id.ll_confirm_booking_time, R.id.tv_cost})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                listener.postPanelHeight();
                break;
            case R.id.ll_confirm_booking_time:
                // The picked time is stored locally and forwarded to the presenter; the dialog
                // opens at the current bookingTime.
                new ScheduleTimeDialog(host.getContext(), host.getString(R.string.select_start_time),
                        bookingTime, time -> {
                    bookingTime = time;
                    listener.setDepartTime(time);
                }).show();
                break;
            case R.id.ll_confirm_person:
                if (listener.isLoggedIn()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.tv_cost:
                // The detail screen opens only when the presenter already holds a cost.
                if (listener.cost != null){
                    CostDetailActivity.startWithCost(host.getContext(),
                            CarType.EXPRESS, listener.cost);
                }
                break;
        }
    }
}
