/*
 * Drives the in-progress panel of a special-car order detail screen. The presenter and fragment
 * push data in through setOrder and setDriverInfo, and pick a stage with one of the show...State
 * methods. Each of those sets the tip text and relabels up to four shared buttons. Clicks land in
 * onEvent, which decides what a button does by its current label and then calls the presenter, the
 * fragment, a dialog or another activity using the stored order and driver. Both must be set
 * before a cancel, call or share click, since those paths read them directly.
 */
package com.cynemex.yypassenger.module.detail.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.TimeUtils;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.StatusChecks;
import com.cynemex.yypassenger.module.cancelorder.CancelActivity;
import com.cynemex.yypassenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.cynemex.yypassenger.module.detail.DriverInfoHolder;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.util.PhoneUtils;
import com.cynemex.yypassenger.view.dialog.ShareDialog;
import com.socks.logger.Logger;

import java.util.List;

/**
 * 进行中状态
 */

public class SpecialDetailHolder {

    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;

    private final View rootView;
    private DriverInfoHolder driverInfoHolder;
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;
    private final SpecialDetailPresenter listener;
    private final SpecialDetailFragment fragment;
    private DriverVO driver;
    private OrderVO order;
    private boolean isSpecialType;

    public SpecialDetailHolder(View rootView, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.listener = presenter;
        this.fragment = fragment;
        // Binding must run before the driver sub-holder is built and before any show...State call,
        // because those use the bound views.
        ButterKnife.bind(this, this.rootView);
        driverInfoHolder = new DriverInfoHolder(this.rootView.findViewById(R.id.ll_detail_driver_info));
    }

    private String getString(int res) {
        return fragment.getContext().getString(res);
    }

    /**
     * Fills the four buttons in order from the given string ids and hides the rest; ids past the
     * fourth are ignored. For example, showOnGoingState passes one id, so button 0 shows it and
     * buttons 1 to 3 become GONE. Because onEvent matches on label text, the labels chosen here
     * also decide each button's action.
     */
    private void setButtonTexts(int... texts) {
        for (int i = 0; i < 4; i++) {
            TextView textView = mOnGoingBtns.get(i);
            if (i < texts.length) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(texts[i]);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both dialog choices read the stored driver and order, so setDriverInfo and setOrder must
     * have run first.
     */
    private void showCancelDialog() {
        new AlertDialogBuilder(fragment.getContext()).setup()
                .setTitle(getString(R.string.dialog_cancel_order_title))
                .setMessage(getString(R.string.dialog_cancel_order_content_come_over))
                .setNegativeButton(getString(R.string.cancel_contract_driver), dialog -> {
                    dialog.dismiss();
                    PhoneUtils.call(fragment.getContext(), driver.getMobile());
                })
                .setPositiveButton(getString(R.string.cancel_order_confirm), dialog -> {
                    dialog.dismiss();
                    //跳转原因取消页面
                    CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid());
                })
                .show();
    }

    private void startCancelActivity() {
        CancelActivity.start(fragment.getContext(),CarType.SPECIAL,order.getUuid());
    }

    /**
     * 准备赶来状态下的UI
     */
    void showComeOverState() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        setButtonTexts(R.string.detail_cancel_order, R.string.detail_help);
    }

    /**
     * 已应答状态下的UI
     */
    void showRepliedState(long showTime) {
        // The reply time is formatted by TimeUtils.formatShortTime and inserted into the tip
        // string's placeholder.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, TimeUtils.formatShortTime(showTime)));
        setButtonTexts(R.string.detail_cancel_order, R.string.detail_help);
    }

    public void setDriverInfo(DriverVO driverInfo) {
        // A null driver is logged and ignored, which leaves any earlier driver and its displayed
        // info in place.
        if (driverInfo == null) {
            Logger.error("SpecialOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        this.driver = driverInfo;
        driverInfoHolder.bindDriver(driverInfo);
    }

    public void setOrder(OrderVO order) {
        // isPendingState is evaluated on the order's trip type and cached before the order itself
        // is stored.
        isSpecialType = StatusChecks.isPendingState(order.getTypeTripNew());
        this.order = order;
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 已到达状态下的UI
     */
    void showArrivedState() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        setButtonTexts(R.string.detail_cancel_order, R.string.detail_help);
    }

    /**
     * 正在服务状态下的UI
     */
    void showOnGoingState() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        setButtonTexts(R.string.detail_help);
    }

    @OnClick({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3, R.id.iv_detail_locate, R.id.iv_driver_info_call,
            R.id.iv_security})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_locate:
                listener.clearMap();
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // The four buttons have no fixed role. The action comes from comparing the shown
                // label with string resources, so changing a resource text changes which branch
                // runs, and a label that matches none does nothing.
                String text = ((TextView) view).getText().toString();
                if (text.equals(fragment.getText(R.string.detail_cancel_order))) {
                    // Sub-status 200 or 210 gets a confirmation dialog that also offers to call
                    // the driver; any other sub-status goes straight to the cancel screen.
                    if (order.getSubStatus() == 200 || order.getSubStatus() == 210) {
                        showCancelDialog();
                    } else {
                        startCancelActivity();
                    }
                } else if (text.equals(fragment.getText(R.string.detail_help))) {
                    listener.shareOrder();
                } else if (text.equals(fragment.getText(R.string.quick_help))) {
                    fragment.callPolice();
                } else if (text.equals(fragment.getText(R.string.detail_police))) {
                    listener.callPolice();
                } else if (text.equals(fragment.getText(R.string.ongoing_share_order))) {
                    // The share text is built from the driver's plate number followed by the
                    // driver's name, so driver must be set.
                    ShareDialog shareDialog = new ShareDialog(fragment.getContext()).createDialog();
                    shareDialog.setShareContent(true, fragment.getResources().getString(R.string.share_title),
                            fragment.getResources().getString(R.string.share_content_order,
                                    driver.getPlateNum())
                                    + fragment.getResources().getString(R.string.share_order_name, driver.getName()), null, null).show();
                }
                break;
            case R.id.iv_driver_info_call:
                PhoneUtils.call(fragment.getContext(), driver.getMobile());
                break;
            // Opens the presenter's alarm page and then reaches default, which only breaks.
            case R.id.iv_security://安全中心
                listener.openAlarmPage();
            default:
                break;
        }
    }

}
