/*
 * Drives the taxi order confirmation panel and relays the rider's choices to TaxiHomePresenter:
 * submit, ride-now or booking tab, booking time, dispatch fee, passenger, message and locate. The
 * presenter pushes values back through the package-private show, reset and set methods, which
 * update the bound views. feeIndex and bookingTime remember the last selection so the fee and time
 * dialogs reopen on it. HostContext supplies the context, resources and strings. The constructor
 * must bind views before initView and bindTabListener, because both use the bound fields.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynemex.utils.TimeUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.RideType;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.sendword.SendWordActivity;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.util.ResourceUtils;
import com.cynemex.yypassenger.view.dialog.SingleWheelDialog;
import com.cynemex.yypassenger.view.dialog.WheelTimeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaxiConfirmHolder {
    private final View rootView;

    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_confirm_scheduling_fee)
    TextView mTvConfirmSchedulingFee;
    @BindView(R.id.tv_confirm_words)
    TextView mTvConfirmWords;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_ask_invoice)
    TextView mTvAskInvoice;

    /**
     * Wheel row of the chosen dispatch fee, where 0 means no fee was added; it reopens the fee
     * dialog on the same row, and resetSchedule sets it back to 0.
     */
    private int feeIndex;
    /**
     * Last booking time in epoch milliseconds, set by the dialog or by showBookingTime; 0 means
     * none yet, so the dialog does not preselect a time.
     */
    private long bookingTime;
    /**
     * Kept so that a dialog that is still open can be dismissed before a new one replaces it.
     */
    private WheelTimeDialog timeDialog;
    private final TaxiHomePresenter listener;
    private final HostContext host;

    public TaxiConfirmHolder(View rootView, TaxiHomePresenter listener, HostContext host) {
        this.rootView = rootView;
        this.listener = listener;
        this.host = host;

        // Must run first: initView and bindTabListener dereference the annotated fields, which
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        initView();
        bindTabListener();
    }

    private void initView() {
        // throttle taps on the call button to one per second
        com.jakewharton.rxbinding.view.RxView.clicks(mTvCallTaxi)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(view -> {
                    listener.submitOrder();
                });

        // The home holder uses the same string array, so tab indices mean the same ride types on
        // both panels.
        String[] mTitles = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(mTitles);
    }

    private void bindTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Index 0 maps to RideType.NOW and any other index maps to RideType.BOOKING;
                // reselecting the current tab does nothing.
                listener.setOrderType(position == 0 ? RideType.NOW : RideType.BOOKING);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Returns 51 labels: index 0 is the no-fee text, and index i from 1 to 50 is i followed by the
     * R.string.yuan text, so index 5 is 5 plus that suffix. A new list is built on every call.
     */
    private List<String> buildFeeOptions() {
        List<String> options = new ArrayList<>(51);
        options.add(host.getString(R.string.dont_add_schedule));

        for (int i = 1; i < 51; i++) {
            options.add(i + host.getString(R.string.yuan));
        }

        return options;
    }

    /**
     * 选择时间
     */
    private void showTimeDialog() {
        if (timeDialog != null) {
            timeDialog.dismiss();
        }

        timeDialog = new WheelTimeDialog();
        timeDialog.initialize(host.getContext(), System.currentTimeMillis(), ResourceUtils.getString(R.string.select_start_time),
                20,
                true, 3)
                .setListener((dialog, timeInMillis, tag) -> {
                    dialog.dismiss();
                    // Stored before the presenter is notified, so reopening the dialog preselects
                    // this choice.
                    bookingTime = timeInMillis;
                    listener.setBookingTime(timeInMillis);
                }).show();

        // Runs after show and only when a time was picked before; with bookingTime 0 the dialog
        // stays on the current time it was initialized with.
        if (bookingTime != 0) {
            timeDialog.selectTime(bookingTime);
        }
    }

    /**
     * 重置价格
     */
    void resetSchedule() {
        // Setting the index back to 0 makes the next fee dialog open on the no-fee row.
        feeIndex = 0;
        mTvConfirmSchedulingFee.setText(R.string.schedule);
    }

    /**
     * 显示用车时间
     */
    void showBookingTime(long time) {
        // Keeps the dialog's preselection in step with times the presenter sets.
        bookingTime = time;
        mTvConfirmBookingTime.setText(TimeUtils.formatRelativeTime(time));
    }

    /**
     * 显示乘车人
     */
    void showPassenger(PassengerVO passenger) {
        // A null passenger shows the default title text instead of a name.
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * 显示车主留言
     */
    void showWords(String words) {
        // Null shows the send-word prompt; an empty string is shown as it is.
        if (words != null) {
            mTvConfirmWords.setText(words);
        } else {
            mTvConfirmWords.setText(R.string.send_word);
        }
    }

    /**
     * 显示隐藏View
     */
    void setViewVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置tab
     */
    void setBookingMode(boolean isReserve) {
        // setCurrentTab is skipped when the tab already matches the requested mode.
        if (isReserve) {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }

        // The time text and its clickable row are both hidden outside booking mode, so no time can
        // be picked for a ride-now order.
        mTvConfirmBookingTime.setVisibility(isReserve ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(isReserve ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_confirm_locate,
            R.id.ll_confirm_person,
            R.id.ll_confirm_scheduling_fee,
            R.id.ll_confirm_words,
            R.id.ll_confirm_booking_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm_person:
                // Choosing a passenger needs a logged-in user; otherwise the login screen opens.
                if (listener.isLoggedIn()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;

            case R.id.ll_confirm_scheduling_fee:
                // The wheel opens on feeIndex, the last choice made.
                new SingleWheelDialog(host.getContext(), host.getString(R.string.dialog_title_schedule), (index, label) -> {
                    feeIndex = index;
                    // Index 0 sends 0 and restores the placeholder text. Any other index strips
                    // "元" from its label with replaceAll, parses the rest as an integer and passes
                    // it to setCarType; index 5 sends 5.
                    if (index != 0) {
                        listener.setCarType(Integer.parseInt(buildFeeOptions().get(index).replaceAll("元", "")));
                        mTvConfirmSchedulingFee.setText(buildFeeOptions().get(index));
                    } else {
                        listener.setCarType(0);
                        mTvConfirmSchedulingFee.setText(R.string.schedule);
                    }
                }).setItems(buildFeeOptions(), feeIndex)
                        .show();

                break;
            case R.id.ll_confirm_words:
                SendWordActivity.start(host.getContext(), CarType.TAXI);
                break;
            case R.id.iv_confirm_locate:
                listener.postStateEvent();
                break;
            case R.id.ll_confirm_booking_time:
                showTimeDialog();
                break;
        }
    }
}
