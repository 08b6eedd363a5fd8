/*
 * Shows the waiting panel of a booked carpool order, with a countdown of the minutes left before
 * the order is closed. bindOrder stores the order and restarts the countdown if the panel is
 * visible. setCountdownVisible shows or hides the panel and starts or stops a per-minute timer
 * that rewrites mTvContent and asks the presenter to cancel the order when it runs out. The
 * panel's buttons recenter the map, return to the main screen or offer to call support, and
 * showCancelDialog lets the user cancel after confirming.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.SpanUtils;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;
import com.cynemex.yypassenger.util.PhoneUtils;
import com.cynemex.yypassenger.util.ResourceUtils;
import com.socks.logger.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CarpoolSubscribeHolder {
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_subscribe_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subscribe_content)
    TextView mTvContent;
    /**
     * Presenter that receives cancelOrder and clearMap.
     */
    private final CarpoolDetailPresenter listener;
    private final CarpoolDetailFragment fragment;
    private final View rootView;

    /**
     * Set by bindOrder; while it is null, showing the panel starts no timer.
     */
    private CarpoolOrderVO order;
    private Subscription countdown;

    CarpoolSubscribeHolder(View rootView, CarpoolDetailPresenter listener, CarpoolDetailFragment fragment) {
        this.rootView = rootView;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        init();
    }

    private void init() {
    }

    /**
     * Resolves a string resource through the fragment's context.
     */
    private String getStringRes(int res) {
        return fragment.getContext().getString(res);
    }



    /**
     * The negative button carries the cancel action and the positive one only closes the dialog.
     * The dialog is dismissed before cancelOrder runs.
     */
    public void showCancelDialog() {
        new AlertDialogBuilder(fragment.getContext())
                .hideTitle()
                .setTitle("取消叫车")
                .setMessage("确定要取消订单吗")
                .setNegativeButton("确认取消", (AlertDialogBuilder.OnNegativeListener) dialog -> {
                    dialog.dismiss();
                    listener.cancelOrder();
                })
                .setPositiveButton("暂不取消", (AlertDialogBuilder.OnPositiveListener) AlertDialogBuilder::dismiss)
                .show();
    }

    /**
     * Only a visible panel restarts the countdown here, so a new order does not make a hidden
     * panel appear.
     */
    public void bindOrder(CarpoolOrderVO order) {
        this.order = order;
        if (rootView.getVisibility() == View.VISIBLE) setCountdownVisible(true);
    }

    public void setCountdownVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Unlike the pay panel, a running countdown is stopped and replaced here, so each call
            // recomputes the minutes left from the creation time.
            if (countdown != null && !countdown.isUnsubscribed()) countdown.unsubscribe();

            if (order != null) {
                // waiting window: 30 minutes from order creation, counted in minutes
                final int TOTAL_MINUTE = 30;
                int second = (int) ((System.currentTimeMillis() - order.getCreateTime()) / 1000);
                if (second < 0) second = 0;
                int minute = second / 60;
                // Past 30 whole minutes, the order is cancelled at once and no timer starts. At
                // exactly 30 minutes, the timer below runs with a single value.
                if (minute > 30) {
                    Logger.info("onCompleted: 关闭订单 ");
                    listener.cancelOrder();
                    return;
                }

                final int finalSecond = minute;
                // The interval fires at once and then every minute, and take emits TOTAL_MINUTE -
                // minute + 1 values counting down to 0. For example, an order created 5 minutes
                // ago yields 26 values from 25 to 0, and completion 25 minutes later calls
                // cancelOrder. At minute 30 it emits only 0 and completes, cancelling right away.
                countdown = Observable.interval(0, 1, TimeUnit.MINUTES)
                        .take(TOTAL_MINUTE - minute + 1)
                        .map(aLong -> TOTAL_MINUTE - finalSecond - aLong)
                        .doOnUnsubscribe(() -> {

                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                // Called only after the last value, not when hiding the panel
                                // unsubscribes.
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
                                // The minutes left are formatted into subscribe_content and
                                // coloured primary, after the left text coloured text_aid_minor
                                // and before the right text.
                                SpanUtils.create(ResourceUtils.getString(R.string.subscribe_content_left))
                                        .setFontSize(DensityUtils.dp2px(fragment.getContext(), 12.0F), false)
                                        .setForegroundColor(fragment.getContext().getResources().getColor(R.color.text_aid_minor))
                                        .append(ResourceUtils.getString(R.string.subscribe_content, aLong))
                                        .setForegroundColor(fragment.getContext().getResources().getColor(R.color.primary))
                                        .append(ResourceUtils.getString(R.string.subscribe_content_right))
                                        .into(mTvContent);
                            }
                        });
            }
        } else {
            if (countdown != null) countdown.unsubscribe();
        }
    }

    @OnClick({R.id.iv_confirm_locate, R.id.lb_back_home, R.id.lb_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                listener.clearMap();
                break;
            case R.id.lb_back_home:
                // Returns to the main screen through MainActivity.start with the hosting activity.
                MainActivity.start(fragment.getActivity());
                break;
            // Asks for confirmation before dialing the support number from resources.
            case R.id.lb_contract:
                new AlertDialogBuilder(rootView.getContext())
                        .hideTitle()
                        .setMessage(rootView.getContext().getString(R.string.whether_call,
                                getStringRes(R.string.app_config_contact_us_phone)))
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
