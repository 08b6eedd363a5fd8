/*
 * Controls the sub-layout shown while a taxi order is waiting for the driver, meeting the driver
 * or carrying the passenger. The fragment calls one of the show methods to set the tip text and
 * the labels of up to four buttons, and feeds in the order and driver through setOrder and
 * setDriver. Button clicks are dispatched by their current label, so the show method called last
 * decides what each button does. Cancelling, help, police, sharing, calling the driver and
 * clearing the map are all started from here.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.support.annotation.StringRes;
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
import com.cynemex.yypassenger.module.cancelorder.CancelActivity;
import com.cynemex.yypassenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.cynemex.yypassenger.module.detail.DriverInfoHolder;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.util.PhoneUtils;
import com.cynemex.yypassenger.view.dialog.ShareDialog;

import java.util.List;

/**
 * TaxiDetailFragment中进行中的订单布局
 */

@SuppressWarnings("ConstantConditions")
public class TaxiDetailHolder {
    private final View rootView;
    private final TaxiDetailPresenter presenter;
    private final TaxiDetailFragment fragment;

    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    /**
     * Ordered btn0 to btn3; setButtons fills them by this index.
     */
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;

    /**
     * Renders the driver card inside ll_detail_driver_info and is fed by setDriver.
     */
    private DriverInfoHolder driverInfoHolder;
    /**
     * Used by the call and share actions; it keeps the last non-null driver, because setDriver
     * ignores null.
     */
    private DriverVO driver;
    /**
     * Its sub status picks the cancel flow, and its uuid is handed to the cancel screens.
     */
    private OrderVO order;

    public TaxiDetailHolder(View rootView, TaxiDetailPresenter presenter, TaxiDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Searches the whole sub-layout, so the call icon is found wherever it sits under
        // rootView.
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(this.rootView.findViewById(R.id.ll_detail_driver_info));
    }

    /**
     * 根据id获取String
     */
    private String getStringRes(@StringRes int id) {
        return fragment.getContext().getString(id);
    }

    /**
     * 设置按钮文字和可见性
     */
    private void setButtons(@StringRes int... stringId) {
        // Always walks all four buttons: the first stringId.length buttons get a label and are
        // shown, the rest are hidden, and any labels past the fourth are ignored. For example,
        // showOnGoing passes two ids, so btn0 reads help, btn1 reads quick help, and btn2 and btn3
        // are gone.
        for (int i = 0; i < 4; i++) {
            TextView btn = mOnGoingBtns.get(i);
            if (i < stringId.length) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(stringId[i]);
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示取消订单对话框
     */
    private void showCancelDialog() {
        new AlertDialogBuilder(fragment.getContext())
                .setup()
                .setTitle(getStringRes(R.string.dialog_cancel_order_title))
                .setMessage(getStringRes(R.string.dialog_cancel_order_content_come_over))
                .setNegativeButton(
                        getStringRes(R.string.cancel_contract_driver),
                        (alertDialog) -> {
                            PhoneUtils.call(fragment.getContext(), driver.getMobile());
                            alertDialog.dismiss();
                        })
                .setPositiveButton(
                        getStringRes(R.string.cancel_order_confirm),
                        (alertDialog) -> {
                            CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid());
                            alertDialog.dismiss();
                        })
                .show();
    }

    /**
     * 开启取消页面
     */
    private void openCancelPage() {
        CancelActivity.start(fragment.getContext(), CarType.TAXI, order.getUuid());
    }

    /**
     * 响应点击事件
     */
    @OnClick({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3, R.id.iv_driver_info_call, R.id.iv_detail_locate})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_locate:
                presenter.clearMap();
                break;
            case R.id.iv_driver_info_call: //电话联系司机
                PhoneUtils.call(fragment.getContext(), driver.getMobile());
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                TextView textView = (TextView) view;
                // The label set by the last show method decides the action, so renaming one of
                // these strings, or a label passed to setButtons, changes which branch runs; a
                // label that matches none does nothing.
                String btnText = textView.getText().toString();
                if (btnText.equals(fragment.getText(R.string.detail_cancel_order))) { //取消订单
                    int subStatus = order.getSubStatus();
                    // Sub status 200 or 210 gets the dialog that offers to call the driver; any
                    // other value, such as 220 once the driver has arrived, opens the cancel page
                    // directly.
                    if ((subStatus == 200) || subStatus == 210) {
                        showCancelDialog();
                    } else {
                        openCancelPage();
                    }
                } else if (btnText.equals(fragment.getText(R.string.detail_help))) { //帮助
                    presenter.showOrderDetail();
                } else if (btnText.equals(fragment.getText(R.string.quick_help))) { //快速报警
                    // Quick help goes through the fragment's confirm dialog, while detail_police
                    // calls the presenter straight away.
                    fragment.callPolice();
                } else if (btnText.equals(fragment.getText(R.string.detail_police))) { //报警
                    presenter.callPolice();
                } else if (btnText.equals(fragment.getText(R.string.ongoing_share_order))) { //分享行程
                    // The share text joins the plate number and the driver's name, so a driver
                    // must have been set.
                    ShareDialog shareDialog = new ShareDialog(fragment.getContext()).createDialog()
                            .setShareContent(true, fragment.getResources().getString(R.string.share_title),
                                    fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum())
                                            + fragment.getResources().getString(R.string.share_order_name, driver.getName()),
                                    null, null);
                    shareDialog.show();
                }
                break;
        }
    }

    /**
     * 设置司机信息
     */
    public void setDriver(DriverVO driver) {
        if (driver == null) {
            // A null driver is logged and ignored, which leaves the previous driver and card in
            // place.
            com.socks.logger.Logger.error("TaxiOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        this.driver = driver;
        driverInfoHolder.bindDriver(driver);
    }

    /**
     * 设置订单信息
     */
    public void setOrder(OrderVO order) {
        this.order = order;
    }

    /**
     * 设置是否可见
     */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示司机已到达提示
     */
    public void showArrived() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
    }

    /**
     * 显示司机赶来中提示
     */
    public void showOnGoingComeOver() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
    }

    /**
     * 显示带出发时间的已回复提示
     */
    public void showOnGoingReplied(long departTime) {
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, TimeUtils.formatShortTime(departTime)));
        // All three pre-trip states offer cancel, help and quick help. Only the wording of the tip
        // differs, and the replied tip inserts the formatted depart time.
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
    }

    /**
     * 显示行程进行中提示
     */
    public void showOnGoing() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        // Once the trip is under way the cancel button is dropped, which leaves two buttons.
        setButtons(R.string.detail_help, R.string.quick_help);
    }
}
