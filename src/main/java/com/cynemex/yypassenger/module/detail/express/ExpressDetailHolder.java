/*
 * Drives the ongoing-trip panel: a tip line, up to four action buttons and the driver info card.
 * ExpressDetailFragment feeds it through setDriver, setOrder and one of the show*Tip methods. The
 * tip methods relabel the buttons, and onEvent later picks each button's action by comparing its
 * text with string resources, so the label alone decides the behavior. Click handling reads driver
 * and order, so both must already be set by the fragment.
 */
package com.cynemex.yypassenger.module.detail.express;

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

public class ExpressDetailHolder {

    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;

    /**
     * Container of this panel; setVisible toggles it and the constructor binds views inside it.
     */
    private final View root;
    private DriverInfoHolder driverInfoHolder;
    private final ExpressDetailPresenter presenter;
    private final ExpressDetailFragment fragment;

    /**
     * Null until setDriver receives a non-null driver. Calling, cancelling and sharing all
     * dereference it.
     */
    private DriverVO driver;
    /**
     * Set only through setOrder; it supplies the uuid and sub-status used by the cancel flows.
     */
    private OrderVO order;

    public ExpressDetailHolder(View root, ExpressDetailPresenter p, ExpressDetailFragment f) {
        this.root = root;
        presenter = p;
        fragment = f;
        // Binding must come before any show method, because those write to the bound views.
        ButterKnife.bind(this, root);
        driverInfoHolder = new DriverInfoHolder(this.root.findViewById(R.id.ll_detail_driver_info));
    }


    private String getStringRes(int id) {
        return fragment.getContext().getString(id);
    }

    /**
     * Fills the first strIds.length buttons in order and hides the rest. For example,
     * showButtons(cancel, help) puts cancel on btn0 and help on btn1, and hides btn2 and btn3.
     * With no ids every button is hidden, and ids beyond the fourth are ignored.
     */
    private void showButtons(int... strIds) {
        for (int i = 0; i < 4; i++) {
            TextView btn = mOnGoingBtns.get(i);
            if (i < strIds.length) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(strIds[i]);
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The negative button rings the driver instead of cancelling. The positive button opens the
     * cancel-reason screen with the order uuid.
     */
    private void showCancelDialog() {
        //弹出
        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getContext());
        builder.setup().setTitle(getStringRes(R.string.dialog_cancel_order_title))
                .setMessage(getStringRes(R.string.dialog_cancel_order_content_come_over))
                .setNegativeButton(getStringRes(R.string.cancel_contract_driver), dialog -> {
                    dialog.dismiss();
                    PhoneUtils.call(fragment.getContext(), driver.getMobile());
                })
                .setPositiveButton(getStringRes(R.string.cancel_order_confirm), dialog -> {
                    dialog.dismiss();
                    CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid());
                }).show();
    }

    /**
     * Goes straight to CancelActivity as an EXPRESS order, without a confirmation dialog.
     */
    private void cancelOrder() {
        CancelActivity.start(fragment.getContext(), CarType.EXPRESS, order.getUuid());
    }

    /**
     * The four buttons carry no fixed action: the action is chosen by matching the current label.
     * The cancel label uses the confirmation dialog only for sub-status 200 or 210; for any other
     * sub-status it goes directly to cancelOrder. A label that matches none of the branches does
     * nothing.
     */
    @OnClick({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3, R.id.iv_security, R.id.iv_detail_locate, R.id.iv_driver_info_call})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                String type = ((TextView) view).getText().toString();
                if (type.equals(fragment.getText(R.string.detail_cancel_order))) {
                    if (order.getSubStatus() == 200
                            || order.getSubStatus() == 210) {
                        showCancelDialog();
                    } else {
                        cancelOrder();
                    }
                } else if (type.equals(fragment.getText(R.string.detail_help))) {
                    presenter.openOrderDetail();
                } else if (type.equals(fragment.getText(R.string.quick_help))) {
                    fragment.showCallPoliceDialog();
                } else if (type.equals(fragment.getText(R.string.detail_police))) {
                    presenter.callPoliceAndDial();
                } else if (type.equals(fragment.getText(R.string.ongoing_share_order))) {
                    // The share text is the plate-number string followed by the driver-name
                    // string.
                    new ShareDialog(fragment.getContext()).createDialog().setShareContent(true, fragment.getResources().getString(R.string.share_title), fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driver.getName()), null, null).show();
                }
                break;
            case R.id.iv_security:
                //安全中心
                presenter.openAlarmPage();
                break;
            case R.id.iv_detail_locate:
                //地图定位
                presenter.clearMap();
                break;
            case R.id.iv_driver_info_call:
                //司机打电话
                PhoneUtils.call(fragment.getContext(), driver.getMobile());
                break;
        }
    }

    /**
     * Sets the come-over tip and offers both the cancel and help buttons.
     */
    void showComeOverTip() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        showButtons(R.string.detail_cancel_order, R.string.detail_help);
    }

    void showReplyTip(long time) {
        // The reply tip embeds the given time formatted by TimeUtils.formatShortTime.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, TimeUtils.formatShortTime( time)));
        showButtons(R.string.detail_cancel_order, R.string.detail_help);
    }

    void showArrivedTip() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        showButtons(R.string.detail_cancel_order, R.string.detail_help);
    }

    /**
     * Once the trip is under way only the help button is offered, so cancelling is no longer
     * reachable from this panel.
     */
    void showOnGoingTip() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        showButtons(R.string.detail_help);
    }

    public void setDriver(DriverVO d) {
        // A null driver is logged and ignored, so the previously stored driver and card contents
        // stay in place.
        if (d == null) {
            com.socks.logger.Logger.error("TaxiOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }

        driver = d;

        driverInfoHolder.bindDriver(d);
    }

    public void setOrder(OrderVO order) {
        this.order = order;
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden panel takes no layout space.
        root.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
