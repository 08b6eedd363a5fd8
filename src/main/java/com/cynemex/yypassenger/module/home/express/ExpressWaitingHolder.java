/*
 * Controls the waiting-for-driver panel: elapsed time, a cancel prompt and a locate button.
 * showNoDriverDialog opens a dialog whose cancel button counts down from 5 on the main thread.
 * Both dialog buttons and the countdown's completion can cancel the order, and the dialog field
 * keeps them from acting twice. cancelCountdown stops a running countdown and can be called at any
 * time.
 */
package com.cynemex.yypassenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ExpressWaitingHolder {

    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    private final View rootView;
    private final ExpressHomePresenter listener;
    private final ExpressHost host;

    /**
     * Holds only the no-driver dialog; null means no such dialog is pending, which the countdown
     * checks before updating or cancelling.
     */
    private AlertDialogBuilder dialog;
    /**
     * The running countdown, or null if none was ever started.
     */
    private Subscription subscription;

    public ExpressWaitingHolder(View rootView, ExpressHomePresenter listener, ExpressHost host) {
        this.rootView = rootView;
        this.listener = listener;
        this.host = host;
        ButterKnife.bind(this, rootView);
    }

    private String getResString(int res) {
        return host.getContext().getString(res);
    }

    /**
     * Can be called repeatedly or before any countdown exists, since it only unsubscribes a live
     * subscription.
     */
    public void cancelCountdown() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Splits seconds into minutes and seconds, zero-padded; 125 gives "02:05".
     */
    public void setWaitingTime(int second) {
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60));
    }

    public void setVisible(boolean show) {
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The positive button cancels the order after dismissing, and the negative button only
     * dismisses. This dialog is not kept in the dialog field.
     */
    public void showNoResponseDialog() {
        new AlertDialogBuilder(host.getContext())
                .setup()
                .setTitle(getResString(R.string.no_response_title))
                .setMessage(getResString(R.string.no_response_content))
                .setPositiveButton("不等了", builder -> {
                    builder.dismiss();
                    listener.cancelOrder();
                })
                .setNegativeButton("再等一会儿", AlertDialogBuilder::dismiss)
                .show();
    }

    /**
     * Stops any earlier countdown and dismisses an earlier dialog first, so only one dialog and
     * one timer are live.
     */
    public void showNoDriverDialog() {
        cancelCountdown();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new AlertDialogBuilder(host.getContext())
                .setup()
                .setTitle(getResString(R.string.no_driver_response_title))
                .setMessage(getResString(R.string.no_driver_response_content))
                .setNegativeButton("取消叫车(5)", builder -> {
                    // Both buttons clear dialog and stop the countdown, so the completion handler
                    // cannot cancel the order a second time.
                    builder.dismiss();
                    listener.cancelOrder();
                    dialog = null;
                    cancelCountdown();
                })
                .setPositiveButton("重新叫车", builder -> {
                    builder.dismiss();
                    listener.checkOrderStatus();
                    dialog = null;
                    cancelCountdown();
                })
                .show();
        // Counts down on the cancel button; the order is cancelled when the countdown runs out
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(6)
                .subscribe(time -> {
                    // Ticks that arrive after the dialog was closed by other means change nothing.
                    if (dialog == null || !dialog.isShowing()) {
                        return;
                    }
                    // interval starts at 0 and take(6) allows ticks 0 through 5, so the label
                    // reads 5, 4, 3, 2, 1, 0 at one-second steps.
                    dialog.setNegativeText(String.format(Locale.CHINA, "取消叫车(%d)", 5 - time));
                }, com.socks.logger.Logger::error, () -> {
                    // Runs once the sixth tick has passed, about five seconds in. If no button
                    // cleared dialog, the order is cancelled automatically and the dialog closed.
                    if (dialog != null) {
                        listener.cancelOrder();
                        dialog.dismiss();
                        dialog = null;
                    }
                });
    }

    /**
     * The cancel link asks for confirmation through showNoResponseDialog instead of cancelling at
     * once.
     */
    @OnClick({R.id.tv_cancel_order, R.id.iv_confirm_locate})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel_order:
                showNoResponseDialog();
                break;
            case R.id.iv_confirm_locate:
                listener.postPanelHeight();
                break;
        }
    }
}
