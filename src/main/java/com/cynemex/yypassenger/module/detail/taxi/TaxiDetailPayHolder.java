/*
 * Drives the payment panel of the taxi detail screen. It shows the amount to pay, the coupon line
 * and the driver, and routes clicks to calling, coupon selection, cost details, wallet payment,
 * police or help. setOrder must run before applyCoupon or any order-dependent click, and setDriver
 * before the call button is used, since those read the stored fields unchecked. The couponUuid
 * field tracks the current coupon choice, with "-1" marking that no coupon is used. applyCoupon
 * recomputes the amount and reopens the pay dialog, whose selection reaches the fragment through
 * PayDialogListenerAdapter.
 */
package com.cynemex.yypassenger.module.detail.taxi;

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

public class TaxiDetailPayHolder {
    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice;
    private final View view;
    private final TaxiDetailPresenter presenter;
    private final TaxiDetailFragment fragment;
    /**
     * Starts from the order's coupon uuid in setOrder, may become "-1" or another uuid in
     * applyCoupon, and is passed on to the coupon and cost screens.
     */
    private String couponUuid;
    private DriverInfoHolder driverInfoHolder;
    private DriverVO driver;
    private OrderVO order;
    private CouponVO coupon;
    private PayDialog payDialog;

    public TaxiDetailPayHolder(View payingView, TaxiDetailPresenter presenter, TaxiDetailFragment fragment) {
        this.view = payingView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding must come first: the @BindView fields stay null until it runs, and the setText
        // below depends on them.
        ButterKnife.bind(this, payingView);
        driverInfoHolder = new DriverInfoHolder(payingView.findViewById(R.id.ll_detail_driver_info));
        mTvPayingPolice.setText(R.string.quick_help);
    }

    private void showPayMoney(String money) {
        Context context = fragment.getContext();
        // Builds one styled string and writes it into the money TextView: prefix at size 13, the
        // amount at size 25, suffix at size 13.
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setFontSize(13, context)
                .append(money)
                .setFontSize(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .setFontSize(13, context)
                .into(mTvPayingMoney);
    }

    private void setCouponText(String coupon) {
        mTvPayingCoupon.setText(coupon);
    }

    public void showPayDialog() {
        // Dismisses a dialog still on screen so only one is shown. A new dialog is then built from
        // the current order and coupon.
        if (payDialog != null && payDialog.isShowing()) payDialog.dismiss();
        Context context = fragment.getContext();
        OrderVO order = this.order;
        CouponVO coupon = this.coupon;
        TaxiDetailFragment fragment = this.fragment;
        PayDialog.OnPayTypeSelectedListener listener =
                PayDialogListenerAdapter.create(fragment);
        payDialog = new PayDialog(context, order, coupon, listener);
        payDialog.show();
    }

    /**
     * A null coupon is stored but changes nothing on screen. Any other coupon needs order to be
     * set already.
     */
    void applyCoupon(CouponVO coupon) {
        this.coupon = coupon;
        if (coupon != null) {
            String text = null;
            // Type -1 means no coupon: couponUuid becomes "-1", the label shows the
            // do_not_use_coupons text and the full fare is the amount.
            if (coupon.getType() == -1) {
                couponUuid = "-1";
                text = order.getTotalFareStr();
                setCouponText(fragment.getString(R.string.do_not_use_coupons));
            } else {
                couponUuid = coupon.getUuid();
                // Example: fare 30.0 and coupon 5.0 give 25.0, shown as "25.0" with the coupon
                // amount on the label. A coupon of 40.0 gives -10.0, so the label shows the total
                // fare and the amount is clamped to "0.0".
                double money = order.getTotalFare() - coupon.getMoney();
                setCouponText(money > 0 ? coupon.getMoneyStr() : order.getTotalFareStr());
                // The conditional promotes 0 to a double, so the format always receives a floating
                // value, printed with one decimal place.
                text = String.format(Locale.CHINA, "%.01f", money > 0 ? money : 0);
            }
            showPayMoney(text);
            // Reopens the pay dialog so it carries the newly chosen coupon.
            showPayDialog();
        }
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
        driverInfoHolder.bindDriver(driver);
    }

    public void setOrder(OrderVO order) {
        this.order = order;
        // Resets couponUuid from the order, discarding any choice made through applyCoupon.
        couponUuid = order.getCouponUuid();
        String payMoney;
        if (!TextUtils.isEmpty(couponUuid)) {
            setCouponText(order.getCouponFareStr());
            // Same clamping as applyCoupon: fare 20.0 with coupon fare 25.0 pays "0.0". With an
            // empty uuid, the fare string is shown as is and the coupon label is left unchanged.
            double money = order.getTotalFare() - order.getCouponFare();
            payMoney = String.format(Locale.CHINA, "%.01f", money > 0 ? money : 0);
        } else payMoney = order.getTotalFareStr();
        showPayMoney(payMoney);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_driver_info_call, R.id.tv_paying_money, R.id.tv_paying_police, R.id.tv_paying_coupon
            , R.id.tv_paying_need_help, R.id.tv_paying_view_details, R.id.tv_coupon_deduction, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_driver_info_call:
                // Needs setDriver to have run, since driver is used without a null check.
                PhoneUtils.call(fragment.getContext(), driver.getMobile());
                break;
            case R.id.tv_paying_coupon:
            case R.id.tv_coupon_deduction:
                // Tests the order's own coupon uuid, not the field, but passes the field so the
                // selector gets the current choice, which may be "-1".
                if (!TextUtils.isEmpty(order.getCouponUuid())) {
                    SelectCouponActivity.start(fragment.getContext(), CarType.TAXI,
                            order.getTotalFare(), couponUuid, order.getOriginCityUuid());
                } else {
                    fragment.showToast(R.string.is_to_use_coupons);
                }
                break;
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details:
                // Both "-1" and null open cost details without a coupon. "-1".equals is null-safe,
                // so the order of the two checks does not matter.
                if (!"-1".equals(couponUuid) && couponUuid != null) {
                    CostDetailActivity.startWithOrder(fragment.getContext(), CarType.TAXI, order.getUuid(),
                            couponUuid);
                } else {
                    CostDetailActivity.startWithOrder(fragment.getContext(), CarType.TAXI, order.getUuid(),
                            null);
                }
                break;
            case R.id.tv_pay:
                presenter.payWithWallet();
                break;
            case R.id.tv_paying_police:
                fragment.callPolice();
                break;
            case R.id.tv_paying_need_help:
                presenter.showOrderDetail();
                break;
        }
    }

    void refreshPayDialog() {
        // Calls dismissDialog rather than dismiss and keeps the reference, so a later
        // showPayDialog still checks it.
        if (payDialog != null) {
            payDialog.dismissDialog();
        }
    }
}
