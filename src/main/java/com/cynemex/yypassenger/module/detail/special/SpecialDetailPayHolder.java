/*
 * Drives the awaiting-payment panel of a special-car order detail screen. setOrder stores the
 * order and shows the amount due, with any coupon already on the order subtracted. setCoupon then
 * applies a coupon picked elsewhere, recomputes the amount, records which coupon is selected and
 * reopens the payment dialog. The selected coupon id is shared state: onClick passes it on when
 * opening coupon selection or cost details. Nearly every path reads order, so setOrder must run
 * before setCoupon, showPayDialog or any click.
 */
package com.cynemex.yypassenger.module.detail.special;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.SpanUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.detail.DriverInfoHolder;
import com.cynemex.yypassenger.module.selectcoupon.SelectCouponActivity;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.util.PhoneUtils;
import com.cynemex.yypassenger.view.dialog.PayDialog;

import java.util.Locale;

/**
 * 待支付状态
 */

public class SpecialDetailPayHolder {

    private final View rootView;
    private DriverInfoHolder driverInfoHolder;
    private final SpecialDetailPresenter listener;
    private final SpecialDetailFragment fragment;
    private DriverVO driver;
    private OrderVO order;
    private CouponVO coupon;
    private PayDialog payDialog;

    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice;

    /**
     * Holds the coupon id applied on the order, the id of a chosen coupon, or "-1" when the user
     * chose not to use a coupon; it is null when none is known.
     */
    private String selectedCouponUuid;//目前已经选择了的优惠券，如果有的话

    public SpecialDetailPayHolder(View rootView, SpecialDetailPresenter listener, SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        // The police button's label is replaced at construction with the quick-help string.
        mTvPayingPolice.setText(fragment.getResources().getString(R.string.quick_help));
    }

    private void showPayMoney(String money) {
        Context context = fragment.getContext();
        // Renders prefix, amount and suffix as one styled text, with the amount at size 25 between
        // two size-13 parts.
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setFontSize(13, context)
                .append(money)
                .setFontSize(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .setFontSize(13, context)
                .into(mTvPayingMoney);
    }

    public void showPayDialog() {
        // An earlier payment dialog from this holder is closed first; the new one is built from
        // the current order and coupon.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        payDialog = new PayDialog(fragment.getContext(), order, coupon, FragmentCallback.create(fragment));
        payDialog.show();
    }

    void setCoupon(CouponVO coupon) {
        this.coupon = coupon;
        if (coupon != null) {
            String payMoney;
            // A coupon of type -1 stands for the "do not use a coupon" choice, so the full fare is
            // shown and "-1" is recorded as the selection.
            if (coupon.getType() == -1) {
                // 不使用优惠券
                selectedCouponUuid = "-1";
                setCouponText(fragment.getString(R.string.do_not_use_coupons));
                payMoney = order.getTotalFareStr();
            } else {
                selectedCouponUuid = coupon.getUuid();
                // The discount is capped at the fare. With a total of 30.0 and a coupon of 10,
                // price is 20.0 and shows as "20.0". With a coupon of 35, price is -5.0, the
                // amount shows "0.0", and the coupon label shows the order's total fare instead of
                // the coupon value.
                double price = order.getTotalFare() - coupon.getMoney();
                setCouponText(price > 0 ? coupon.getMoneyStr() : order.getTotalFareStr());
                payMoney = String.format(Locale.CHINA, "%.01f", price > 0 ? price : 0);
            }
            showPayMoney(payMoney);
            showPayDialog();
        } else {
            double finalPrice;
            // With no coupon passed, the display falls back to whatever coupon the order itself
            // already carries.
            if (!TextUtils.isEmpty(order.getCouponUuid())) {
                // 已经使用了优惠券
                selectedCouponUuid = order.getCouponUuid();
                setCouponText(order.getCouponFareStr());
                finalPrice = order.getTotalFare() - order.getCouponFare();
                showPayMoney(String.format(Locale.CHINA, "%.01f", finalPrice > 0 ? finalPrice : 0));
            } else {
                // 没使用优惠券
                setCouponText(fragment.getString(R.string.is_to_use_coupons));
                showPayMoney(order.getTotalFareStr());
            }
        }
    }

    public void setDriverInfo(DriverVO driverInfo) {
        this.driver = driverInfo;
        driverInfoHolder.bindDriver(driverInfo);
    }

    public void setOrder(OrderVO order) {
        this.order = order;
        // Resets the selection to the order's own coupon, discarding any earlier choice made
        // through setCoupon.
        selectedCouponUuid = order.getCouponUuid();
        double finalPrice;
        if (!TextUtils.isEmpty(selectedCouponUuid)) {
            setCouponText(order.getCouponFareStr());
            finalPrice = order.getTotalFare() - order.getCouponFare();
            showPayMoney(String.format(Locale.CHINA, "%.01f", finalPrice > 0 ? finalPrice : 0));
        } else {
            showPayMoney(order.getTotalFareStr());
        }
    }

    public void setCouponText(String couponText) {
        this.mTvPayingCoupon.setText(couponText);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_paying_police, R.id.tv_paying_coupon, R.id.tv_paying_money, R.id.tv_pay, R.id.tv_coupon_deduction,
            R.id.tv_paying_need_help, R.id.tv_paying_view_details, R.id.iv_driver_info_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paying_police:
                fragment.callPolice();
                break;
            case R.id.tv_paying_need_help:
                listener.shareOrder();
                break;
            case R.id.tv_pay:
                listener.payWithBalance();
                break;
            case R.id.tv_paying_coupon:
            case R.id.tv_coupon_deduction:
                // Coupon selection opens only when the order already has a coupon id; otherwise a
                // toast is shown.
                if (!TextUtils.isEmpty(order.getCouponUuid())) {
                    SelectCouponActivity.start(fragment.getContext(), CarType.SPECIAL, order.getTotalFare(), selectedCouponUuid, order.getOriginCityUuid());
                } else {
                    fragment.showToast(R.string.is_to_use_coupons);
                }
                break;
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details:
                // Both "-1" and null mean no coupon, so the cost detail screen gets null instead
                // of an id.
                if ("-1".equals(selectedCouponUuid) || selectedCouponUuid == null) {
                    CostDetailActivity.startWithOrder(fragment.getContext(), CarType.SPECIAL, order.getUuid(), null);
                } else {
                    CostDetailActivity.startWithOrder(fragment.getContext(), CarType.SPECIAL, order.getUuid(), selectedCouponUuid);
                }
                break;
            case R.id.iv_driver_info_call:
                PhoneUtils.call(fragment.getContext(), driver.getMobile());
                break;
        }
    }

    void dismissPayDialog() {
        if (payDialog != null)
            payDialog.dismissDialog();
    }
}
