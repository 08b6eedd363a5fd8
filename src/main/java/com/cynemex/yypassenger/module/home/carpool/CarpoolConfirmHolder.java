/*
 * Drives the carpool confirmation panel by binding its views and gathering the ride choices into
 * one OrderParam for CarpoolHomePresenter. Those choices are now-or-booked, join type, car level,
 * passenger counts and remarks. Most choice changes write to orderParam and ask the presenter to
 * re-estimate the cost, and the result comes back through showCost or showCostText. The confirm
 * button is disabled on the first showing, while loading and when only text is shown, and only
 * showCost enables it again. A booked ride must have a departure time and a confirmed route dialog
 * before a tap reaches submitOrder.
 */
package com.cynemex.yypassenger.module.home.carpool;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.jakewharton.rxbinding.view.RxView;
import com.cynemex.utils.SpanUtils;
import com.cynemex.utils.TimeUtils;
import com.cynemex.view.LoadingButton;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CarpoolInfoBySiteEntity;
import com.cynemex.yypassenger.data.params.OrderParam;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassengerActivity;
import com.cynemex.yypassenger.module.vo.PassengerVO;
import com.cynemex.yypassenger.util.ResourceUtils;
import com.cynemex.yypassenger.view.SelectModel;
import com.cynemex.yypassenger.view.dialog.ConfirmNoticeDialog;
import com.cynemex.yypassenger.view.dialog.DemandDialog;
import com.cynemex.yypassenger.view.dialog.PeopleCountDialog;
import com.cynemex.yypassenger.view.dialog.WheelTimeDialog;
import com.socks.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CarpoolConfirmHolder {

    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.iv_default_car_level)
    ImageView mIvDefaultCarLevel;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tl_type)
    TabLayout mTlType;
    @BindView(R.id.stl_carpool_confirm_booking_tab)
    SegmentTabLayout mStlCarpoolConfirmBookingTab;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.lb_carpool_confirm)
    LoadingButton mLbCarpoolConfirm;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.ll_valuation_message)
    LinearLayout mLlValuaionMessage;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;

    private final View rootView;
    private final CarpoolHomePresenter callback;
    private final CarpoolHomeFragment host;

    private WheelTimeDialog timeDialog;
    private AlertDialogBuilder overLimitDialog;
    //标识是否让用户选择出行时间
    private boolean timeSelected = false;
    /**
     * Stays true until the panel is first made visible; setVisibleState uses it to disable the
     * confirm button only on that first showing.
     */
    private boolean firstLoad = true;
    /**
     * While true, a confirm tap on the booking tab opens the route dialog instead of submitting.
     * Confirming that dialog sets it false, and reset sets it back to true.
     */
    private boolean bookingAllowed = true;
    /**
     * Departure time as delivered by the time picker; 0 means none is chosen, and then a
     * booking-tab confirm tap opens the picker.
     */
    private long bookingTime;
    private CarpoolInfoBySiteEntity siteInfo;
    private String[] carpoolTabs;
    private String carLevelUuid;
    private PeopleCountDialog peopleDialog;
    private DemandDialog remarkDialog;
    /**
     * Sent as the order's join type: mTlType position 0 maps to 2 and any other position maps to
     * 1.
     */
    private int typeJoin = 1;
    /**
     * Holds the same types, in the same order, as the data handed to mSelectModel, so a page
     * position indexes straight into this list.
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();
    private OrderParam orderParam = new OrderParam();
    /**
     * Adult, child and infant counts in that order; the default is one adult.
     */
    private int[] peopleCounts = {1, 0, 0};
    private String remark = "";
    private List<String> remarkList = new ArrayList<>();
    /**
     * Upper bound passed to the people dialog; it stays 8 until setMaxPeople changes it.
     */
    private int maxPeople = 8;

    CarpoolConfirmHolder(View rootView, CarpoolHomePresenter callback, CarpoolHomeFragment host) {
        this.rootView = rootView;
        this.callback = callback;
        this.host = host;
        // Binding has to come first because the listener setup below touches the bound views.
        ButterKnife.bind(this, rootView);
        setupListeners();
        setTabListener();

    }

    private void setupListeners() {
        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // submits at most once.
        RxView.clicks(mLbCarpoolConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .filter(nouse -> {
                    // On the booking tab (index 1) the tap is swallowed until the booking is
                    // ready. With no time set it opens the picker. With a time set and
                    // bookingAllowed still true it opens the route dialog. Only a tap after that
                    // dialog is confirmed passes. The other tab submits directly.
                    if (mStlCarpoolConfirmBookingTab.getCurrentTab() == 1) {
                        if (bookingTime > 0) {
                            if (!bookingAllowed) {
                                return true;
                            }
                            showRouteDialog();
                        } else {
                            showTimePicker();
                        }
                        return false;
                    }
                    return true;
                }).subscribe(useless -> {
                    callback.submitOrder();
        });

        String[] tabs = host.getResources().getStringArray(R.array.taxi_booking_tab);
        carpoolTabs = host.getResources().getStringArray(R.array.tab_chartered_carpool);
        mStlCarpoolConfirmBookingTab.setTabData(tabs);

        // Adds one custom tab per carpool tab title, so the next loop can label tab i with
        // carpoolTabs[i].
        for (int i = 0; i < carpoolTabs.length; i++) {
            mTlType.addTab(mTlType.newTab().setCustomView(R.layout.item_tab));
        }
        for (int i = 0; i < mTlType.getTabCount(); i++) {
            View view = mTlType.getTabAt(i).getCustomView();
            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_tab);
                textView.setText(carpoolTabs[i]);
            }
        }
        // Reads the current selection so orderParam holds a join type and one adult before the
        // user touches anything.
        if (mTlType.getSelectedTabPosition() == 0) {
            typeJoin = 2;
        } else {
            typeJoin = 1;
        }
        orderParam.setTypeJoin(typeJoin);
        orderParam.setAdultNum(1);

        mTlType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    typeJoin = 2;
                } else {
                    typeJoin = 1;
                }
                orderParam.setTypeJoin(typeJoin);
                callback.estimateCost(orderParam);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position indexes carTypes, which setCarTypes keeps aligned with the
                // pager data; the chosen uuid is stored and a new estimate is requested.
                carLevelUuid = carTypes.get(position).getUuid();
                orderParam.setCarLevelUuid(carTypes.get(position).getUuid());
                callback.estimateCost(orderParam);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void showRouteDialog() {
        // Without site info nothing is shown, so bookingAllowed stays true and the next tap comes
        // back here.
        if (siteInfo != null) {
            StringBuffer title = new StringBuffer(siteInfo.getOriginName()).append("—").
                    append(siteInfo.getDestName());
            StringBuffer subTitle = new StringBuffer().append(TimeUtils.formatMinutes(siteInfo.getConsumeMinutes()));
            new ConfirmNoticeDialog(host.getContext(), title.toString(), subTitle.toString()).setConfirmListener(dilog -> {
                dilog.dismiss();
                // Clearing the flag lets the next confirm tap pass the filter and reach
                // submitOrder.
                bookingAllowed = false;
            })
                    .show();
        }
    }

    private void showTimePicker() {
        // Any earlier picker is dismissed so only one is open at a time.
        if (timeDialog != null) {
            timeDialog.dismiss();
        }
        timeDialog = new WheelTimeDialog();
        timeDialog.initialize(host.getContext(),
                System.currentTimeMillis(),
                ResourceUtils.getString(R.string.select_start_time_carpool),
                20,
                false,
                7)
                .setListener((dialog, value, shown) -> {
                    dialog.dismiss();
                    // Stored locally so the confirm filter sees a time, then passed on to the
                    // presenter.
                    bookingTime = value;
                    callback.setDepartureTime(value);
                }).show();

        // When reopened, the picker preselects the earlier choice rather than the current time.
        if (bookingTime != 0) {
            timeDialog.selectTime(bookingTime);
        }
    }

    private void showRemarkDialog() {
        if (remarkDialog != null) {
            remarkDialog.dismiss();
        }
        remarkDialog = new DemandDialog(host.getContext());
        // The dialog starts from the current free text and options, and its result replaces both.
        remarkDialog.create().setDemand(remark, remarkList).setOnConfirmListener((dialog, output, remarks) -> {
            dialog.dismiss();
            remarkList.clear();
            remark = output;
            remarkList.addAll(remarks);
            Logger.info(remarkList.toString());

            // Joins the options with commas and appends the free text. Options [a, b] with remark
            // "c" give "a,b,c". With an empty remark the trailing comma is cut, giving "a,b". With
            // no options the result is just the remark.
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < remarkList.size(); i++) {
                str.append(remarkList.get(i));
                str.append(",");
            }

            if (remarkList.size() == 0) {
                str = new StringBuilder(remark);
            } else {
                if (TextUtils.isEmpty(remark)) {
                    str = new StringBuilder(str.substring(0, str.length() - 1));
                } else {
                    str.append(remark);
                }
            }

            Logger.info(str.toString());
            // The label only tells whether anything was added; the text itself goes into the
            // order.
            mTvMessage.setText(str.length() > 0 ? R.string.have_add : R.string.message);
            // The presenter gets the free text and the options separately, while orderParam gets
            // the combined string.
            callback.setNote(remark);
            callback.setOptions(remarkList);
            orderParam.setRemark(str.toString());
        }).show();
    }

    public void setTabListener() {
        mStlCarpoolConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Tab 0 turns carpool mode off in the presenter, and any other tab turns it on.
                if (position == 0) {
                    callback.disableCarpool();
                } else {
                    callback.enableCarpool();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.iv_confirm_locate, R.id.ll_confirm_booking_time, R.id.ll_confirm_person, R.id.ll_message, R.id.ll_people_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                callback.showTip();
                break;
            case R.id.ll_confirm_booking_time:
                showTimePicker();
                break;
            case R.id.ll_confirm_person:
                // An unverified passenger is sent to login instead of the passenger picker.
                if (callback.isPassengerVerified()) {
                    PassengerActivity.start(host.getContext(), "KEY_TYPE_CARPOOL");
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.ll_people_num:
                callback.showMaxSeats();
                // The dialog opens at once with whatever maxPeople holds at this moment.
                showPeopleDialog();
                break;
            case R.id.ll_message:
                showRemarkDialog();
                break;
        }
    }

    void showCost(double cost, Double couponCost) {
        // Only a real price enables the confirm button; showCostText, setLoading and the first
        // showing disable it.
        mLbCarpoolConfirm.setEnabled(true);
        mTvCost.setVisibility(View.VISIBLE);

        // Builds the currency label and unit at size 13 around the amount at size 25, with one
        // decimal, so 12.34 shows as 12.3. Locale.CHINA fixes the decimal separator.
        SpanUtils.create(rootView.getResources().getString(R.string.yue)).setFontSize(13, rootView.getContext())
                .append(String.format(Locale.CHINA, "%.01f", cost)).setFontSize(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan)).setFontSize(13, rootView.getContext()).into(mTvCost);
        // A null coupon amount hides the coupon line.
        if (couponCost != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            SpanUtils.create(rootView.getResources().getString(R.string.counpons))
                    .append(String.format(Locale.CHINA, "%.01f",couponCost)).setForegroundColor(rootView.getResources().getColor(R.color.coupons_deduction))
                    .append(rootView.getResources().getString(R.string.yuan)).into(mTvCoupons);
        }else{
            mTvCoupons.setVisibility(View.GONE);
        }

    }

    public void setMaxPeople(int maxSeats) {
        maxPeople = maxSeats;
    }

    void setBookingTime(long time) {
        bookingTime = time;
        // A time of 0 puts the prompt text back in place of a formatted time.
        if (time == 0) {
            mTvConfirmBookingTime.setText(R.string.select_start_time_carpool);
        } else {
            mTvConfirmBookingTime.setText(TimeUtils.formatRelativeTime(time));
        }
    }

    public void setSiteInfo(CarpoolInfoBySiteEntity siteInfo) {
        this.siteInfo = siteInfo;
    }

    void showPassenger(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.passenger_other_name);
        }
    }

    void showCostText(String text) {
        // Showing text instead of a price keeps submission disabled and hides the coupon line.
        mLbCarpoolConfirm.setEnabled(false);
        mTvCost.setVisibility(View.VISIBLE);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mTvCost.setText(text);
        mTvCoupons.setVisibility(View.GONE);
    }

    public void showRemark(String s, List<String> remarks) {
        remark = s;
        if (remarks != null) {
            // The given options are appended to remarkList, and the joined text is built by the
            // same rule as the remark dialog. The presenter is not notified here.
            remarkList.addAll(remarks);
        }
        Logger.info(remarkList.toString());
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < remarkList.size(); i++) {
            str.append(remarkList.get(i));
            str.append(",");
        }

        if (remarkList.size() == 0) {
            str = new StringBuilder(remark);
        } else {
            if (TextUtils.isEmpty(remark)) {
                str = new StringBuilder(str.substring(0, str.length() - 1));
            } else {
                str.append(remark);
            }
        }

        Logger.info(str.toString());
        mTvMessage.setText(str.length() > 0 ? R.string.have_add : R.string.message);
        orderParam.setRemark(str.toString());
    }

    public void setCarTypes(List<CarTypeEntity> carTypes) {
        mSelectModel.setVisibility(View.VISIBLE);
        mLlValuaionMessage.setVisibility(View.VISIBLE);
        mIvDefaultCarLevel.setVisibility(View.GONE);
        // count how many incoming car types are already shown; reload only when the lists differ
        int count = 0;
        // Example: with [A, B] already held, an incoming [B, A] counts 2 and leaves the pager
        // alone. An incoming [A, C] stops at C with a count of 1, so the list reloads. A size
        // mismatch always reloads.
        if (carTypes.size() == this.carTypes.size()) {
            for (int i = 0; i < carTypes.size(); i++) {
                for (int j = 0; j < this.carTypes.size(); j++) {
                    if (this.carTypes.get(j).getUuid().equals(carTypes.get(i).getUuid())) {
                        count++;
                        break;
                    }
                }
                if (count < i + 1) {
                    break;
                }
            }
        }
        if (count != carTypes.size() || carTypes.size() != this.carTypes.size()) {
            this.carTypes.clear();
            this.carTypes.addAll(carTypes);
            // The preselected page is the first type with defaultLevel 1, or index 0 when there is
            // none.
            int select = 0;
            for (int i = 0; i < this.carTypes.size(); i++) {
                if (this.carTypes.get(i).getDefaultLevel() == 1) {
                    select = i;
                    break;
                }
            }
            mSelectModel.setData(carTypes,select);
            // An empty list sets no car level and requests no estimate.
            if (this.carTypes.size() > 0) {
                orderParam.setCarLevelUuid(this.carTypes.get(select).getUuid());
                callback.estimateCost(orderParam);
            }
        }
    }

    void clearCarTypes() {
        // After this, the next non-empty setCarTypes sees a size mismatch and reloads and
        // re-estimates, even for the same types.
        carTypes.clear();
    }

    void setVisibleState(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Only the first showing disables the button; later showings leave its state as it is.
        if (visible && firstLoad) {
            mLbCarpoolConfirm.setEnabled(false);
            firstLoad = false;
        }
    }

    public void setPeopleCounts(int[] counts) {
        // Sums every entry for the label, so {2, 1, 0} shows 3. Indexes 0 to 2 must exist. Unlike
        // the dialog listener, this does not re-estimate.
        int count = 0;
        for (int i : counts) {
            count += i;
        }
        peopleCounts = counts;
        mTvPeopleNum.setText(host.getString(R.string.how_much_people, count));
        orderParam.setAdultNum(counts[0]);
        orderParam.setChildrenNum(counts[1]);
        orderParam.setInfantNum(counts[2]);
    }

    public void reset() {
        // Restores the remark, counts and price display to their defaults and re-arms the route
        // dialog. The booking time, car types and join type are left as they are.
        remark = "";
        remarkList.clear();
        peopleCounts = new int[]{1, 0, 0};
        mTvPeopleNum.setText(host.getString(R.string.how_much_people, 1));
        mTvMessage.setText(R.string.message);
        mTvCoupons.setVisibility(View.GONE);
        mTvCost.setVisibility(View.GONE);
        orderParam.setAdultNum(peopleCounts[0]);
        orderParam.setChildrenNum(peopleCounts[1]);
        orderParam.setInfantNum(peopleCounts[2]);
        orderParam.setRemark("");
        bookingAllowed = true;
    }

    void showBookingTime(boolean enabled) {
        if (enabled) {
            // Keeps the segment tab in step with the requested mode even when the visibility below
            // does not change.
            if (mStlCarpoolConfirmBookingTab.getCurrentTab() != 1) {
                mStlCarpoolConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            if (mStlCarpoolConfirmBookingTab.getCurrentTab() != 0) {
                mStlCarpoolConfirmBookingTab.setCurrentTab(0);
            }
        }
        // Visibility changes only when the state flips; timeSelected starts false, so the time row
        // is shown on the first true.
        if (timeSelected == enabled) {
            return;
        }
        mTvConfirmBookingTime.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(enabled ? View.VISIBLE : View.GONE);
        timeSelected = enabled;
    }

    public void showPeopleDialog() {
        if (peopleDialog != null) {
            peopleDialog.dismiss();
        }
        peopleDialog = new PeopleCountDialog(host.getContext(), maxPeople);
        // On confirm, stores the counts in the order, then re-estimates, passes the counts to the
        // presenter and queries ride options.
        peopleDialog.build().setCounts(peopleCounts).setConfirmListener((dialog, counts) -> {
            dialog.dismiss();
            int count = 0;
            for (int i : counts) {
                count += i;
            }
            peopleCounts = counts;
            mTvPeopleNum.setText(host.getString(R.string.how_much_people, count));
            orderParam.setAdultNum(counts[0]);
            orderParam.setChildrenNum(counts[1]);
            orderParam.setInfantNum(counts[2]);
            callback.estimateCost(orderParam);
            callback.setPassengerCounts(peopleCounts);
            callback.queryRideOptions(orderParam);

        }).show();
    }

    void setLoading(boolean isLoading) {
        // While loading, the price and coupon are hidden and confirm is disabled. Stopping shows
        // the cost line but leaves the coupon hidden and the button disabled until showCost.
        if (isLoading) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mLbCarpoolConfirm.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    public void showOverLimitDialog() {
        // Hides the car model pager and price details and shows the default car image in their
        // place.
        mSelectModel.setVisibility(View.GONE);
        mLlValuaionMessage.setVisibility(View.GONE);
        mIvDefaultCarLevel.setVisibility(View.VISIBLE);
        if (overLimitDialog != null && overLimitDialog.isShowing()) {
            overLimitDialog.dismiss();
        }
        overLimitDialog = new AlertDialogBuilder(host.getContext()).setup().setTitle("乘车人数超限制").setMessage("乘车人数超过限制，请重新选择")
                .setPositiveButton("确定", dialog -> {
                    dialog.dismiss();
                    // Confirming resets to one adult, re-queries ride options with the reset
                    // order, and reopens the people dialog.
                    peopleCounts = new int[]{1, 0, 0};
                    setPeopleCounts(peopleCounts);
                    callback.queryRideOptions(orderParam);
                    showPeopleDialog();
                }).show();
    }
}
