/*
 * Drives the waiting panel. It binds its views through ButterKnife, shows a seconds count as
 * mm:ss, and turns locate and cancel taps into presenter calls or dialogs. The no-driver dialog is
 * kept in a field along with an Rx countdown that relabels its cancel button on each tick and, if
 * no button is chosen, cancels the order when the count ends. cancelCountdown() is the shared stop
 * used by both dialog buttons, by a repeated no-driver dialog and by the fragment's onPause.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 等待状态控制
 */
public class TaxiWaitingHolder {

    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    private final View rootView;
    private final HostContext fragment;

    /**
     * Null until the first no-driver dialog; afterwards it holds the latest countdown
     * subscription.
     */
    private Subscription countdown;
    private final TaxiHomePresenter presenter;
    /**
     * Only the no-driver dialog is stored here, so the no-response dialog is never dismissed by
     * other code.
     */
    private AlertDialogBuilder dialog;

    public TaxiWaitingHolder(View rootView, TaxiHomePresenter presenter, HostContext fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(TaxiWaitingHolder.this, rootView);
    }

    /**
     * Needs the fragment to be attached so getContext() returns a context.
     */
    private String getString3(int res) {
        return fragment.getContext().getString(res);
    }

    /**
     * The guard allows calls before any countdown exists and repeated calls after it has stopped.
     */
    public void cancelCountdown() {
        if (countdown != null && !countdown.isUnsubscribed()) {
            countdown.unsubscribe();
        }
    }

    public void setWaitingTime(int waitingTime) {
        // Splits seconds into minutes and seconds with two-digit padding, e.g. 125 gives 2 and 5,
        // shown as "02:05"; 6000 shows "100:00".
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", waitingTime / 60, waitingTime % 60));
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden panel takes no layout space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_confirm_locate, R.id.tv_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.postStateEvent();
                break;
            case R.id.tv_cancel_order:
                // The cancel-order tap does not cancel directly; it opens the confirmation dialog,
                // whose positive button calls presenter.cancelOrder().
                showNoResponseDialog();
                break;
        }
    }

    public void showNoResponseDialog() {
        new AlertDialogBuilder(fragment.getContext())
                .setup()
                .setTitle(getString3(R.string.no_response_title))
                .setMessage(getString3(R.string.no_response_content))
                .setPositiveButton("\u4e0d\u7b49\u4e86", (AlertDialogBuilder.OnPositiveListener) dialog -> {
                    dialog.dismiss();
                    presenter.cancelOrder();
                })
                .setNegativeButton("\u518d\u7b49\u4e00\u4f1a\u513f",
                        (AlertDialogBuilder.OnNegativeListener) AlertDialogBuilder::dismiss)
                .show();
    }

    public void showNoDriverDialog() {

        // Dismissing any earlier dialog and stopping its countdown keeps a stale completion from
        // cancelling the order for the new dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        cancelCountdown();

        // Each button dismisses, calls the presenter, clears the field and stops the countdown.
        // Inside these lambdas, dialog is the parameter, so this.dialog is needed to reach the
        // field.
        dialog = new AlertDialogBuilder(fragment.getContext())
                .setup()
                .setTitle(getString3(R.string.no_driver_response_title))
                .setMessage(getString3(R.string.no_driver_response_content))
                .setNegativeButton("\u53d6\u6d88\u53eb\u8f66(5)", (AlertDialogBuilder.OnNegativeListener) dialog -> {
                    dialog.dismiss();
                    presenter.cancelOrder();
                    this.dialog = null;
                    cancelCountdown();
                })
                .setPositiveButton("\u91cd\u65b0\u53eb\u8f66", (AlertDialogBuilder.OnPositiveListener) dialog -> {
                    dialog.dismiss();
                    presenter.checkOrderStatus();
                    this.dialog = null;
                    cancelCountdown();
                })
                .show();

        // 5 秒倒计时，结束时自动取消叫车
        countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.debounce())
                .take(6)
                .subscribe(integer -> {
                    if (dialog == null || !dialog.isShowing()) {
                        return;
                    }
                    // take(6) lets six ticks through, and tick n labels the button with 5 minus n,
                    // e.g. tick 0 shows 5 and tick 5 shows 0.
                    dialog.setNegativeText(
                            String.format(Locale.CHINA, "\u53d6\u6d88\u53eb\u8f66(%d)", 5L - integer));
                }, com.socks.logger.Logger::error, () -> {
                    // Reached only if all six ticks pass without a button choice, because each
                    // button nulls the field and unsubscribes first; the order is then cancelled
                    // automatically.
                    if (dialog != null) {
                        presenter.cancelOrder();
                        dialog.dismiss();
                        dialog = null;
                    }
                });
    }
}
