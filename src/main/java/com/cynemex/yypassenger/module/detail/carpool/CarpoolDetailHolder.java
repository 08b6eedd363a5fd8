/*
 * Drives the in-progress section of the carpool detail screen for orders that are arranged,
 * setting out or on their way. The fragment first stores the route and order ids with setOrderIds.
 * It then calls showAppointmentSuccess, showWaitingForDeparture or showOnGoing to set the tip text
 * and the action buttons, and showDriver to switch between a placeholder and the driver card.
 * Clicks arrive at onEvent, which tells the two left buttons apart by their current text rather
 * than their id, so the labels chosen through showButtons decide what each button does.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.SpanUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.carpool.cancel.CancelActivity;
import com.cynemex.yypassenger.module.detail.DriverInfoHolder;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.util.PhoneUtils;
import com.cynemex.yypassenger.util.ResourceUtils;
import com.socks.logger.Logger;

import java.util.List;

public class CarpoolDetailHolder {
    private final View rootView;
    private final CarpoolDetailPresenter presenter;
    private final CarpoolDetailFragment fragment;

    /**
     * Both ids are null until setOrderIds runs; cancelOrder passes them to CancelActivity.
     */
    private String wayUuid;
    private String orderUuid;

    /**
     * Set only when showDriver receives a non-null driver; the call icon dials this driver's
     * mobile.
     */
    private DriverVO driver;
    private DriverInfoHolder driverInfoHolder;

    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.ll_detail_driver_info)
    LinearLayout mLlDriverInfo;
    /**
     * The list must hold exactly four views, because showButtons reads indexes 0 to 3.
     */
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1,
            R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;
    @BindView(R.id.ll_carpool_title)
    LinearLayout mLlCarpoolTitle;
    @BindView(R.id.tv_detail_tip_title)
    TextView mTvDetailTipTitle;
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.rl_default_driver)
    RelativeLayout mRlDefaultDriver;
    @BindView(R.id.tv_carpool_driver_details)
    TextView mTvCarpoolDriverDetails;

    CarpoolDetailHolder(View rootView, CarpoolDetailPresenter presenter, CarpoolDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding to this section's root limits the id lookups to that section of the fragment
        // layout.
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(this.rootView.findViewById(R.id.ll_detail_driver_info));
        initViews();
    }

    private void initViews(){
    }

    @OnClick({R.id.iv_detail_locate, R.id.tv_detail_btn0, R.id.tv_detail_btn1,
            R.id.tv_detail_btn2, R.id.tv_detail_btn3, R.id.iv_driver_info_call})
    public void onEvent(View v) {
        String content;
        switch (v.getId()) {
            case R.id.iv_detail_locate:
                presenter.clearMap();
                break;
            // btn2 and btn3 have no case here; every show method passes two ids to showButtons, so
            // those two stay hidden.
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
                // Matched by label: after showOnGoing, btn1 reads detail_help and opens the order
                // info, while after showWaitingForDeparture the same view reads contract_custom
                // and dials the contact number.
                content = ((TextView) v).getText().toString();
                if (content.equals(fragment.getText(R.string.detail_cancel_order))) {
                    cancelOrder();
                } else if (content.equals(fragment.getText(R.string.detail_help))) {
                    presenter.showOrderInfo();
                } else if (content.equals(ResourceUtils.getString(R.string.contract_custom))){
                    PhoneUtils.call(fragment.getContext(),ResourceUtils.getString(R.string.app_config_contact_us_phone));
                }
                break;
            case R.id.iv_driver_info_call:
                Logger.info(driver.getMobile());
                PhoneUtils.call(fragment.getContext(),driver.getMobile());
                break;
        }
    }

    private void showButtons(int... textIds) {
        // Walks all four buttons. The first textIds.length buttons become visible with those
        // labels and the rest are hidden, so two ids show btn0 and btn1 and hide btn2 and btn3;
        // ids past the fourth are ignored.
        for (int i = 0; i < 4; i++) {
            TextView t = mOnGoingBtns.get(i);
            if (i < textIds.length) {
                t.setVisibility(View.VISIBLE);
                t.setText(textIds[i]);
            } else {
                t.setVisibility(View.GONE);
            }
        }
    }

    void showWaitingForDeparture() {
        mLlCarpoolTitle.setVisibility(View.VISIBLE);
        // The tip title is hidden here but shown by showAppointmentSuccess. The tip text is built
        // from two resource strings in two colors.
        mTvDetailTipTitle.setVisibility(View.GONE);
        SpanUtils.create(ResourceUtils.getString(R.string.carpool_waiting_for_departure_title_first))
                .setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.waiting_for_departure))
                .append(ResourceUtils.getString(R.string.carpool_waiting_for_departure_title_second))
                .setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .into(mTvDetailTip);
        showButtons(R.string.detail_cancel_order, R.string.contract_custom);
    }

    void showAppointmentSuccess() {
        mLlCarpoolTitle.setVisibility(View.VISIBLE);
        mTvDetailTipTitle.setVisibility(View.VISIBLE);
        // Three parts are styled in turn; the middle part uses the highlight color, between two
        // minor-text parts.
        SpanUtils.create(ResourceUtils.getString(R.string.carpool_successful_appointment_title_first))
                .setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .append(ResourceUtils.getString(R.string.carpool_successful_appointment_title_second))
                .setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.appointment_success_prompt_time))
                .append(ResourceUtils.getString(R.string.carpool_successful_appointment_title_third))
                .setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .into(mTvDetailTip);
        showButtons(R.string.detail_cancel_order, R.string.contract_custom);
    }

    public void showOnGoing() {
        // Hides the title block and the tip title but does not reset mTvDetailTip, which keeps
        // whatever text was last set.
        mLlCarpoolTitle.setVisibility(View.GONE);
        mTvDetailTipTitle.setVisibility(View.GONE);
        showButtons(R.string.detail_cancel_order, R.string.detail_help);
    }

    public void showDriver(DriverVO driver) {
        // A null driver shows the placeholder with three-part styled text, whose first part is set
        // to 12dp converted to pixels. The driver field keeps any earlier value.
        if (driver == null) {
            mRlDefaultDriver.setVisibility(View.VISIBLE);
            mLlDriverInfo.setVisibility(View.GONE);
            SpanUtils.create(ResourceUtils.getString(R.string.carpool_driver_title_first))
                    .setFontSize(DensityUtils.dp2px(fragment.getActivity(), 12f), false)
                    .setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                    .append(ResourceUtils.getString(R.string.carpool_driver_title_second))
                    .setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.appointment_success_prompt_time))
                    .append(ResourceUtils.getString(R.string.carpool_driver_title_third))
                    .setForegroundColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                    .into(mTvCarpoolDriverDetails);
        } else {
            mRlDefaultDriver.setVisibility(View.GONE);
            mLlDriverInfo.setVisibility(View.VISIBLE);
            this.driver = driver;
            driverInfoHolder.bindDriver(driver);
        }
    }

    public void setOrderIds(String orderId, String uuid) {
        // The first parameter becomes wayUuid; the fragment passes order.getWayUuid() there and
        // the order uuid second.
        this.wayUuid = orderId;
        this.orderUuid = uuid;
    }

    public void setRootVisible(boolean b) {
        rootView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void cancelOrder() {
        // Passes a fixed key string together with both ids; these are null if setOrderIds has not
        // run.
        CancelActivity.start(fragment.getContext(), "KEY_TYPE_CANCEL_ORDER", wayUuid,
                orderUuid);
    }
}
