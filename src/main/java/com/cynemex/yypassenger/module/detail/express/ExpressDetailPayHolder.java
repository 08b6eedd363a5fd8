/*
 * Drives the pay panel of the express trip detail. It shows the amount due after any coupon, keeps
 * the chosen coupon, and routes panel clicks to the fragment, the presenter or other screens.
 * setOrder must run before updateCoupon, showCouponDialog or most clicks, because those read the
 * order. setDriver must run before the call button is used. couponUuid is the shared state: it is
 * set from the order, replaced when a coupon is chosen ("-1" means no coupon), and read when
 * opening cost details or the coupon list.
 */
package com.cynemex.yypassenger.module.detail.express;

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

public class ExpressDetailPayHolder {
    private final ExpressDetailFragment fragment;
    private final ExpressDetailPresenter presenter;
    private final View view;
    private DriverInfoHolder driverInfoHolder;
    /**
     * At most one dialog is kept; showCouponDialog dismisses a showing one before replacing it.
     */
    private PayDialog couponDialog;
    private OrderVO order;
    private DriverVO driver;
    private CouponVO coupon;
    private String couponUuid;

    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon)
    TextView mTvPayingCoupon;
    @BindView(R.id.tv_paying_police)
    TextView mTvPayingPolice;

    public ExpressDetailPayHolder(View view, ExpressDetailPresenter presenter, ExpressDetailFragment fragment) {
        this.view = view;
        this.presenter = presenter;
        this.fragment = fragment;
        // Must run before the TextView fields are touched; without it, the setText below would hit
        // a null field.
        ButterKnife.bind(this, view);
        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
        mTvPayingPolice.setText(R.string.quick_help);
    }

    private void setPayMoney(String totalMoney) {
        Context context = fragment.getContext();
        // The amount is styled larger than the prefix and suffix (13, 25 and 13 via SpanUtils).
        // fragment.getContext() must be non-null, so call this only while the fragment is
        // attached.
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setFontSize(13, context)
                .append(totalMoney)
                .setFontSize(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .setFontSize(13, context)
                .into(mTvPayingMoney);
    }

    public void showCouponDialog() {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        couponDialog = new PayDialog(fragment.getContext(), order, coupon, ExpressDetailCallback.create(fragment));
        couponDialog.show();
    }

    /**
     * A null coupon only clears the stored coupon and changes no text. A coupon of type -1 is
     * shown as not using coupons: couponUuid becomes "-1" and the full fare is due.
     */
    void updateCoupon(CouponVO coupon) {
        this.coupon = coupon;
        if (coupon != null) {
            String paying;
            if (coupon.getType() == -1) {
                couponUuid = "-1";
                setCouponText(fragment.getString(R.string.do_not_use_coupons));
                paying = order.getTotalFareStr();

            } else {
                couponUuid = coupon.getUuid();
                // The coupon is capped at the fare. With fare 30.0 and a coupon of 10, total is
                // 20.0 and the text shows the coupon amount. With a coupon of 35, total is -5, so
                // the text shows the fare string and "0.0" is due.
                double total = order.getTotalFare() - coupon.getMoney();
                String newCouponText = total > 0 ? coupon.getMoneyStr() : order.getTotalFareStr();
                setCouponText(newCouponText);
                // %.01f gives one decimal place, e.g. 20.0, and Locale.CHINA keeps a dot as the
                // decimal separator.
                paying = String.format(Locale.CHINA, "%.01f", total > 0 ? total : 0);
            }
            setPayMoney(paying);
            // Reopens the pay dialog so it reflects the newly chosen coupon.
            showCouponDialog();
        }
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
        driverInfoHolder.bindDriver(driver);
    }

    /**
     * Starts from the coupon already on the order. A non-empty couponUuid means the fare is shown
     * net of the order's coupon fare, e.g. 25.5 minus 5 gives "20.5", and the result never goes
     * below "0.0".
     */
    public void setOrder(OrderVO order) {
        this.order = order;
        couponUuid = order.getCouponUuid();
        String paying;

        if (!TextUtils.isEmpty(couponUuid)) {
            setCouponText(order.getCouponFareStr());
            double total = order.getTotalFare() - order.getCouponFare();
            paying = String.format(Locale.CHINA, "%.01f", total > 0 ? total : 0);
        } else {
            paying = order.getTotalFareStr();
        }
        setPayMoney(paying);
    }

    public void setCouponText(String text) {
        mTvPayingCoupon.setText(text);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing before the first showCouponDialog call.
     */
    void dismissCouponDialog() {
        if (couponDialog != null) {
            couponDialog.dismissDialog();
        }
    }

    @OnClick({R.id.iv_driver_info_call, R.id.tv_paying_money, R.id.tv_paying_police,
            R.id.tv_pay, R.id.tv_paying_need_help, R.id.tv_coupon_deduction, R.id.tv_paying_coupon, R.id.tv_paying_view_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details: {
                Context context;
                CarType carType;
                // These locals shadow the field, which is why the stored value is read as
                // this.couponUuid.
                String orderUuid, couponUuid;
                // Both branches open the express cost details for this order. The stored
                // couponUuid is passed on only when it is neither null nor "-1"; otherwise null is
                // passed.
                if ("-1".equals(this.couponUuid) || this.couponUuid == null) {
                    context = fragment.getContext();
                    carType = CarType.EXPRESS;
                    orderUuid = order.getUuid();
                    couponUuid = null;
                } else {
                    context = fragment.getContext();
                    carType = CarType.EXPRESS;
                    orderUuid = order.getUuid();
                    couponUuid = this.couponUuid;
                }
                CostDetailActivity.startWithOrder(context, carType, orderUuid, couponUuid);
            }
            break;
            case R.id.tv_paying_police: {
                fragment.showCallPoliceDialog();
            }
            break;
            case R.id.tv_pay: {
                presenter.payWithCoupon();
            }
            break;
            case R.id.tv_paying_need_help: {
                presenter.openOrderDetail();
            }
            break;
            case R.id.tv_paying_coupon:
            case R.id.tv_coupon_deduction:
                //选择优惠券列表
                if (!TextUtils.isEmpty(order.getCouponUuid())) {
                    // Opens only when the order itself carries a coupon uuid. The list receives
                    // the field couponUuid, which may be "-1" after the user chose no coupon.
                    SelectCouponActivity.start(fragment.getContext(), CarType.EXPRESS,
                            order.getTotalFare(), couponUuid, order.getOriginCityUuid());
                } else {
                    fragment.showToast(R.string.is_to_use_coupons);
                }
                break;
            case R.id.iv_driver_info_call://驾驶员信息拨打电话
                // Reads the mobile number of the driver stored by setDriver, so setDriver must
                // have run.
                PhoneUtils.call(fragment.getContext(), driver.getMobile());
                break;
        }
    }
}
