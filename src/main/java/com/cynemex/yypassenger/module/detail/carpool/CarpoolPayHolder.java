/*
 * Drives the payment panel of a carpool order. bindOrder fills in departure time, passenger count,
 * car model and the amount due, then opens the payment dialog. The amount is the total fare, less
 * a coupon when one applies: either the order's own coupon or one later passed to applyCoupon,
 * which recomputes the amount and reopens the dialog. While the panel is visible, a one-second
 * countdown shows the time left to pay on the pay button and asks the presenter to cancel the
 * order when the window ends; hiding the panel stops it. orderVO, couponVO and the countdown
 * subscription are shared by these paths, so bindOrder must run before applyCoupon receives a
 * coupon.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynemex.utils.SpanUtils;
import com.cynemex.utils.TimeUtils;
import com.cynemex.view.LoadingButton;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;
import com.cynemex.yypassenger.module.vo.CouponVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.util.PhoneUtils;
import com.cynemex.yypassenger.view.dialog.PayDialog;
import com.socks.logger.Logger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CarpoolPayHolder {
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_depart_time)
    TextView mTvDepartTime;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.img_model)
    ImageView mImgModel;
    @BindView(R.id.tv_paying_money)
    TextView mTvPayingMoney;
    @BindView(R.id.lb_carpool_paying)
    LoadingButton mLbPaying;
    /**
     * Presenter that receives cancelOrder when the payment window ends and clearMap from the
     * locate button.
     */
    private final CarpoolDetailPresenter listener;
    private final CarpoolDetailFragment fragment;
    private final View rootView;
    private PayDialog payDialog;

    /**
     * Set by bindOrder; read by the countdown, applyCoupon and the pay dialog.
     */
    private CarpoolOrderVO orderVO;
    /**
     * Live countdown subscription, or null before the first start. setCountdownVisible does not
     * start a second one while this is still subscribed.
     */
    private Subscription countdown;
    /**
     * Uuid of the coupon in effect. It is taken from the order and replaced by applyCoupon, which
     * stores "-1" for the type -1 choice.
     */
    private String couponUuid;
    private CouponVO couponVO;

    CarpoolPayHolder(View view, CarpoolDetailPresenter listener, CarpoolDetailFragment fragment) {
        this.rootView = view;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, view);
    }

    /**
     * Writes the amount into mTvPayingMoney between the prefix and suffix strings, with the amount
     * at font size 25 and the surrounding text at 13.
     */
    private void showPayMoney(String money) {
        Context context = fragment.getContext();
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setFontSize(13,context)
                .append(money)
                .setFontSize(25,context)
                .append(context.getString(R.string.pay_money_suffix))
                .setFontSize(13,context)
                .into(mTvPayingMoney);
    }
    private void showPayDialog() {
        // Any dialog still on screen is dismissed first, so a rebind or a new coupon replaces it
        // rather than stacking a second one.
        if (payDialog != null && payDialog.isShowing()){
            payDialog.dismiss();
        }
        if (orderVO == null) return;

        // The dialog takes an OrderVO, so the carpool order is copied through a JSON round trip
        // that carries over properties with matching names. The trip type is then filled in
        // separately from the car type.
        OrderVO orderVO = JSON.parseObject(JSON.toJSONString(this.orderVO), OrderVO.class);
        orderVO.setTypeTrip(this.orderVO.getCarType());
        Context context = fragment.getContext();
        CouponVO couponVO = this.couponVO;
        PayDialog.OnPayTypeSelectedListener listener = FragmentDialogListener.create(fragment);
        payDialog = new PayDialog(context, orderVO,couponVO, listener);
        payDialog.show();
    }

    void dismissPayDialog() {
        if (payDialog != null) payDialog.dismissDialog();
    }

    /**
     * Called with each order update; every call refreshes the panel and reopens the payment
     * dialog.
     */
    public void bindOrder(CarpoolOrderVO orderVO) {
        mTvDepartTime.setText(TimeUtils.formatRelativeTime(orderVO.getDeparTime()));
        mTvPeopleNum.setText(fragment.getString(R.string.how_much_people, orderVO.getActualPasNum()));

        mTvModel.setText(orderVO.getCarLevelName());
        String loadingUrl = "android.resource://" + fragment.getContext().getPackageName() + "/drawable/" +
                orderVO.getCarLevelImageCode();
        Glide.with(fragment.getContext())
                .load(Uri.parse(loadingUrl))
                .placeholder(R.drawable.car_four_comfortable)
                .into(mImgModel);

        // The order is stored before the countdown starts and before the dialog opens, since both
        // read this.orderVO.
        this.orderVO = orderVO;
        couponUuid = orderVO.getCouponUuid();

        String payMoney;

        // With a coupon, the amount is computed here and clamped at zero. For example, total 30.5
        // with coupon 10 gives "20.5", and total 8 with coupon 10 gives "0.0". Without a coupon,
        // the order's own fare string is shown as is. Locale.CHINA keeps the decimal separator a
        // dot.
        if (!TextUtils.isEmpty(couponUuid)) {
            double money = orderVO.getTotalFare() - orderVO.getCouponFare();
            if (!(money > 0)) money = 0;
            payMoney = String.format(Locale.CHINA, "%.01f", money);
        } else {
            payMoney = orderVO.getTotalFareStr();
        }

        showPayMoney(payMoney);
        // Only an already visible panel starts the countdown here; a hidden one waits for
        // setCountdownVisible(true).
        if (rootView.getVisibility() == View.VISIBLE) setCountdownVisible(true);

        if (!TextUtils.isEmpty(orderVO.getActualPasNam())) {
            mTvConfirmPerson.setText(orderVO.getActualPasNam());
        }
        showPayDialog();
    }

    /**
     * A null coupon only clears couponVO and leaves the shown amount and the dialog unchanged.
     * Type -1 shows the full fare; any other type subtracts the coupon's money with the same zero
     * clamp as bindOrder.
     */
    void applyCoupon(CouponVO couponVO) {
        this.couponVO = couponVO;
        if (couponVO != null) {
            String payMoney;
            if (couponVO.getType() == -1) {
                this.couponUuid = "-1";
                payMoney = orderVO.getTotalFareStr();
            } else {
                this.couponUuid = couponVO.getUuid();
                double money = orderVO.getTotalFare() - couponVO.getMoney();
                if (!(money > 0)) money = 0;
                payMoney = String.format(Locale.CHINA, "%.01f", money);
            }
            showPayMoney(payMoney);
            showPayDialog();
        }
    }

    /**
     * Showing the panel starts the countdown unless one is still running. Hiding it unsubscribes,
     * so a later show computes the remaining time afresh from the creation time.
     */
    public void setCountdownVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (countdown != null && !countdown.isUnsubscribed()) return;

            if (orderVO != null) {
                // payment window: 15 minutes from order creation
                final int TOTAL_SECOND = 60 * 14 + 60;
                // Elapsed whole seconds since creation. A device clock behind the creation time
                // would give a negative value, so it is floored at zero.
                int second = (int) ((System.currentTimeMillis() - orderVO.getCreateTime()) / 1000);
                if (second < 0) second = 0;
                int minute = second / 60;
                // At or past the end of the window, the order is cancelled at once and no timer starts.
                if (minute >= 15) {
                    Logger.info("onCompleted: 关闭订单 ");
                    listener.cancelOrder();
                    return;
                }

                final int finalSecond = second;
                // The interval fires at once and then every second, and take emits TOTAL_SECOND -
                // second + 1 values counting down to 0. For example, an order created 120 s ago
                // yields 781 values from 780 to 0. The first shows aLong/60 = 13 minutes and
                // aLong%60 = 0 seconds, and completion about 780 s later calls cancelOrder.
                countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(TOTAL_SECOND - second + 1)
                        .map(aLong -> TOTAL_SECOND - finalSecond - aLong)
                        .doOnUnsubscribe(() -> {

                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                // Reached only after the last value has been emitted, not on
                                // unsubscribe, so hiding the panel does not cancel the order.
                                Logger.info("onCompleted: ");
                                listener.cancelOrder();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(e);
                            }

                            @Override
                            public void onNext(Long aLong) {
                                Logger.info("剩余时间" + aLong);
                                // This runs on the main thread because of observeOn, which the
                                // button text update requires.
                                mLbPaying.setText(fragment.getString(R.string.to_pay_for)
                                        + fragment.getString(R.string.time_remaining, aLong / 60, aLong % 60));
                            }
                        });
            }
        } else {
            if (countdown != null) countdown.unsubscribe();
        }
    }

    @OnClick({R.id.iv_confirm_locate, R.id.lb_carpool_paying, R.id.tv_paying_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                listener.clearMap();
                break;
            case R.id.lb_carpool_paying:
                showPayDialog();
                break;
            // Asks for confirmation before dialing the support number taken from resources.
            case R.id.tv_paying_contract:
                new AlertDialogBuilder(rootView.getContext())
                        .hideTitle()
                        .setMessage(rootView.getContext()
                                .getString(R.string.whether_call,
                                        fragment.getString(R.string.app_config_contact_us_phone)))
                        .setPositiveButton(rootView.getContext().getString(R.string.confirm),
                                (AlertDialogBuilder.OnPositiveListener) (dialog) -> {
                                    PhoneUtils.call(rootView.getContext(),
                                            fragment.getString(R.string.app_config_contact_us_phone));
                                    dialog.dismiss();
                                })
                        .setNegativeButton(rootView.getContext().getString(R.string.cancel),
                                (AlertDialogBuilder.OnNegativeListener) AlertDialogBuilder::dismiss).show();
                break;
        }
    }
}
